/*
 * Connects AddCompanyAccountActivity to its layout. The constructor looks up the two text fields
 * and the root layout by id, stores them in the activity, and attaches a listener to the progress
 * button view that calls onViewClicked. unbind undoes this by clearing the activity fields and the
 * listener, and it can succeed only once.
 */
package Dravoria.zcars.activities.payment;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddCompanyAccountActivity_ViewBinding implements Unbinder {
  private AddCompanyAccountActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view.
   */
  private View view2131230908;

  @UiThread
  public AddCompanyAccountActivity_ViewBinding(AddCompanyAccountActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCompanyAccountActivity_ViewBinding(final AddCompanyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.rootFrame = Utils.findRequiredViewAsType(source, R.id.rootFrame, "field 'rootFrame'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fabProgressCircle, "method 'onViewClicked'");
    view2131230908 = view;
    // The debouncing listener forwards each accepted click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCompanyAccountActivity target = this.target;
    // A second call throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPassword = null;
    target.rootFrame = null;

    view2131230908.setOnClickListener(null);
    view2131230908 = null;
  }
}
