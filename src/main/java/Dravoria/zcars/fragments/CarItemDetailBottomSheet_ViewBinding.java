/*
 * Connects CarItemDetailBottomSheet's annotated fields to views found under a source view and
 * routes taps on btn_done to the fragment's onViewClicked. The constructor does all the lookups,
 * and unbind clears the fragment's fields and the button's listener; unbind may run only once.
 */
package Dravoria.zcars.fragments;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CarItemDetailBottomSheet_ViewBinding implements Unbinder {
  private CarItemDetailBottomSheet target;

  /**
   * Keeps the done button so unbind can detach its click listener.
   */
  private View view2131230789;

  @UiThread
  public CarItemDetailBottomSheet_ViewBinding(final CarItemDetailBottomSheet target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is absent under source or the view is not of the given
    // type; the quoted text names the field in that error.
    target.tvCarname = Utils.findRequiredViewAsType(source, R.id.tv_carname, "field 'tvCarname'", TextView.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    // The button is found once as a plain View, then that same instance is cast into btnDone and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    view2131230789 = view;
    // The debouncing listener collapses rapid repeated taps, so one call to onViewClicked covers
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.imgCar, "field 'imgCar'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarItemDetailBottomSheet target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarname = null;
    target.tvCapacity = null;
    target.tvPrice = null;
    target.tvDetail = null;
    target.btnDone = null;
    target.imgCar = null;

    // Clearing the listener drops the button's reference back to the fragment.
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
  }
}
