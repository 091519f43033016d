/*
 * Connects AddNotesActivity's header, notes box and request button to the views under a given
 * root. The request button's clicks are routed through a debouncing listener to onViewClicked.
 * unbind clears the three fields and the listener, and it may run only once.
 */
package Dravoria.zcars.activities.ride;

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

public class AddNotesActivity_ViewBinding implements Unbinder {
  private AddNotesActivity target;

  /**
   * The request button is kept here so that unbind can detach its listener.
   */
  private View view2131230781;

  @UiThread
  public AddNotesActivity_ViewBinding(AddNotesActivity target) {
    // Binds against the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNotesActivity_ViewBinding(final AddNotesActivity target, View source) {
    this.target = target;

    View view;
    // tvHead and etNotes are lookups only; each throws if its id is missing from the layout.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tvHead, "field 'tvHead'", TextView.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.etNotes, "field 'etNotes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnRequest, "field 'btnRequest' and method 'onViewClicked'");
    target.btnRequest = Utils.castView(view, R.id.btnRequest, "field 'btnRequest'", Button.class);
    view2131230781 = view;
    // Rapid repeated taps are suppressed before onViewClicked runs.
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
    AddNotesActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.etNotes = null;
    target.btnRequest = null;

    // Detaching the listener drops the button's reference back to the activity.
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
  }
}
