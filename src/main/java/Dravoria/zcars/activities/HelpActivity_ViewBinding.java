/*
 * Binds HelpActivity's heading, text box and send button to the layout and routes button clicks to
 * onViewClicked. unbind clears the three fields and the button's listener, and it may run only
 * once.
 */
package Dravoria.zcars.activities;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View btnHelpView;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tvHead, "field 'tvHead'", TextView.class);
    target.etHelp = Utils.findRequiredViewAsType(source, R.id.etHelp, "field 'etHelp'", EditText.class);
    // This is a required lookup: a missing btnHelp id throws, and this string names the field and
    // the handler in the message.
    view = Utils.findRequiredView(source, R.id.btnHelp, "field 'btnHelp' and method 'onViewClicked'");
    target.btnHelp = Utils.castView(view, R.id.btnHelp, "field 'btnHelp'", Button.class);
    btnHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.etHelp = null;
    target.btnHelp = null;

    // Detaching the listener ends the button's reference to the activity through the anonymous
    // listener.
    btnHelpView.setOnClickListener(null);
    btnHelpView = null;
  }
}
