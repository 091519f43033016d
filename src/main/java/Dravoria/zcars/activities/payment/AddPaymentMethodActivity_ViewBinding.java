/*
 * Connects AddPaymentMethodActivity to its layout. tvCash is looked up, cast to TextView and
 * stored in the activity, while tv_company is only looked up. Both views get listeners that pass
 * the clicked view to onViewClicked, which chooses the action by its id. unbind clears the stored
 * field and both listeners, and throws if it is called a second time.
 */
package Dravoria.zcars.activities.payment;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddPaymentMethodActivity_ViewBinding implements Unbinder {
  private AddPaymentMethodActivity target;

  /**
   * Held so that unbind can remove this view's listener.
   */
  private View tvCashView;

  /**
   * No activity field receives this view; it is held only so that unbind can remove its listener.
   */
  private View tvCompanyView;

  @UiThread
  public AddPaymentMethodActivity_ViewBinding(AddPaymentMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPaymentMethodActivity_ViewBinding(final AddPaymentMethodActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCash, "field 'tvCash' and method 'onViewClicked'");
    // castView checks that the view is a TextView before it is assigned to the field.
    target.tvCash = Utils.castView(view, R.id.tvCash, "field 'tvCash'", TextView.class);
    tvCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which the id switch in onViewClicked needs.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "method 'onViewClicked'");
    tvCompanyView = view;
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
    AddPaymentMethodActivity target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCash = null;

    tvCashView.setOnClickListener(null);
    tvCashView = null;
    tvCompanyView.setOnClickListener(null);
    tvCompanyView = null;
  }
}
