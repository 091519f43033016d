/*
 * Connects PaymentActivity's annotated fields and click handler to the views under a given root.
 * The constructor looks up each required view, stores it on the target, and routes clicks on
 * tvAddPaymentMethod, tvPromoCode and tvCompanyAcc to onViewClicked. unbind clears those fields
 * and listeners, and it may run only once.
 */
package Dravoria.zcars.activities.payment;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View view2131231230;

  private View view2131231262;

  private View view2131231243;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Binds against the window's decor view, so the ids are searched across the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a message naming the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.tvAddPaymentMethod, "field 'tvAddPaymentMethod' and method 'onViewClicked'");
    target.tvAddPaymentMethod = Utils.castView(view, R.id.tvAddPaymentMethod, "field 'tvAddPaymentMethod'", TextView.class);
    view2131231230 = view;
    // The debouncing wrapper suppresses rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPromoCode, "field 'tvPromoCode' and method 'onViewClicked'");
    target.tvPromoCode = Utils.castView(view, R.id.tvPromoCode, "field 'tvPromoCode'", TextView.class);
    view2131231262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvCards = Utils.findRequiredViewAsType(source, R.id.lvCards, "field 'lvCards'", ListView.class);
    // tvCompanyAcc has no field on the activity, so only its click listener is wired and its
    // reference is held here.
    view = Utils.findRequiredView(source, R.id.tvCompanyAcc, "method 'onViewClicked'");
    view2131231243 = view;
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
    PaymentActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddPaymentMethod = null;
    target.tvPromoCode = null;
    target.lvCards = null;

    // Removing the listeners drops their references to the activity.
    view2131231230.setOnClickListener(null);
    view2131231230 = null;
    view2131231262.setOnClickListener(null);
    view2131231262 = null;
    view2131231243.setOnClickListener(null);
    view2131231243 = null;
  }
}
