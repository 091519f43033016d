/*
 * Connects the views of an inflated car-selection layout to the fields of a
 * CarSelectionBottomSheet, and sends clicks on six of those views to its onViewClicked(View)
 * method. The constructor looks up each id in the source view, casts the view to the field's type
 * and stores it on the target. For each clickable view it also keeps the view in a private field,
 * so unbind can later detach the listener. unbind may run once: it clears every target field it
 * set and removes the six listeners, then lets go of the target.
 */
package Dravoria.zcars.fragments;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CarSelectionBottomSheet_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as cleared, and the guard in unbind relies
   * on that.
   */
  private CarSelectionBottomSheet target;

  /**
   * These views are kept only so unbind can remove their listeners. The target's fields are
   * cleared separately, and the last two views have no target field at all.
   */
  private View paymentClickView;
  private View confirmClickView;
  private View scheduleClickView;
  private View cardImgClickView;
  private View promoCodeClickView;
  private View btnPromoCodeClickView;

  /**
   * Every lookup is required: if an id is missing from source, or a view has the wrong widget
   * type, the Utils call throws. The description strings only name the field and method in that
   * error message, so the layout must contain every listed id.
   */
  @UiThread
  public CarSelectionBottomSheet_ViewBinding(final CarSelectionBottomSheet target, View source) {
    this.target = target;

    View view;
    target.tvCarHeading = Utils.findRequiredViewAsType(source, R.id.tvCarHeading, "field 'tvCarHeading'", TextView.class);
    target.tvCarSubHeading = Utils.findRequiredViewAsType(source, R.id.tvCarSubHeading, "field 'tvCarSubHeading'", TextView.class);
    // One lookup serves both the field and the listener for each clickable view. castView then
    // checks that the view really is a LinearLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.btn_payment, "field 'btnPayment' and method 'onViewClicked'");
    target.btnPayment = Utils.castView(view, R.id.btn_payment, "field 'btnPayment'", LinearLayout.class);
    paymentClickView = view;
    // A DebouncingOnClickListener ignores further debounced clicks until the main thread
    // re-enables them, so a fast double tap on payment calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method and pass the clicked view through, so the target
        // must tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_schedule, "field 'btnSchedule' and method 'onViewClicked'");
    target.btnSchedule = Utils.castView(view, R.id.btn_schedule, "field 'btnSchedule'", ImageView.class);
    scheduleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootPrell = Utils.findRequiredViewAsType(source, R.id.rootPrell, "field 'rootPrell'", RelativeLayout.class);
    target.rvCars = Utils.findRequiredViewAsType(source, R.id.rv_cars, "field 'rvCars'", RecyclerView.class);
    target.tvSeats = Utils.findRequiredViewAsType(source, R.id.tvSeats, "field 'tvSeats'", TextView.class);
    target.conChild = Utils.findRequiredViewAsType(source, R.id.con_child, "field 'conChild'", FrameLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.card_img, "field 'card_img' and method 'onViewClicked'");
    target.card_img = Utils.castView(view, R.id.card_img, "field 'card_img'", ImageView.class);
    cardImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.card_type = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'card_type'", TextView.class);
    target.card_number = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'card_number'", TextView.class);
    target.promoCodeSuccessImageView = Utils.findRequiredViewAsType(source, R.id.promo_code_success_iv, "field 'promoCodeSuccessImageView'", ImageView.class);
    target.promoCodeValue = Utils.findRequiredViewAsType(source, R.id.promo_code_value_tv, "field 'promoCodeValue'", TextView.class);
    // promo_code_iv and btn_promo_code have no field on the target. They are looked up only to
    // attach the click handler, so unbind clears their listeners but nulls no target field for
    // them.
    view = Utils.findRequiredView(source, R.id.promo_code_iv, "method 'onViewClicked'");
    promoCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_promo_code, "method 'onViewClicked'");
    btnPromoCodeClickView = view;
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
    CarSelectionBottomSheet target = this.target;
    // Guards against a second unbind. this.target is nulled just below, so a repeated call throws
    // IllegalStateException rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the view tree, so the views can be
    // collected once the fragment's view is destroyed.
    target.tvCarHeading = null;
    target.tvCarSubHeading = null;
    target.btnPayment = null;
    target.btnConfirm = null;
    target.btnSchedule = null;
    target.rootPrell = null;
    target.rvCars = null;
    target.tvSeats = null;
    target.conChild = null;
    target.imgIcon = null;
    target.card_img = null;
    target.card_type = null;
    target.card_number = null;
    target.promoCodeSuccessImageView = null;
    target.promoCodeValue = null;

    // setOnClickListener(null) removes each anonymous listener, which holds the target through the
    // captured final parameter. Without it the views would keep the fragment reachable.
    paymentClickView.setOnClickListener(null);
    paymentClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    scheduleClickView.setOnClickListener(null);
    scheduleClickView = null;
    cardImgClickView.setOnClickListener(null);
    cardImgClickView = null;
    promoCodeClickView.setOnClickListener(null);
    promoCodeClickView = null;
    btnPromoCodeClickView.setOnClickListener(null);
    btnPromoCodeClickView = null;
  }
}
