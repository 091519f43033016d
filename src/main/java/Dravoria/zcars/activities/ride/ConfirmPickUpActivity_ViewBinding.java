/*
 * Connects ConfirmPickUpActivity to its layout. The constructor looks up each view by id, casts it
 * into the activity's fields, and routes clicks on the back, confirm and return-to-location views
 * to onViewClicked. unbind undoes this by clearing the fields and detaching the listeners, and it
 * may run only once per binding.
 */
package Dravoria.zcars.activities.ride;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfirmPickUpActivity_ViewBinding implements Unbinder {
  private ConfirmPickUpActivity target;

  private View btnbacktoLocationClick;
  private View btnDoneClick;
  private View btnBackClick;

  @UiThread
  public ConfirmPickUpActivity_ViewBinding(ConfirmPickUpActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmPickUpActivity_ViewBinding(final ConfirmPickUpActivity target, View source) {
    this.target = target;

    View view;
    target.rootll = Utils.findRequiredViewAsType(source, R.id.rootll, "field 'rootll'", LinearLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", NestedScrollView.class);
    // findRequiredView throws when the id is absent, so a layout lacking any of these views fails
    // at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.btnbacktoLocation, "field 'btnbacktoLocation' and method 'onViewClicked'");
    target.btnbacktoLocation = Utils.castView(view, R.id.btnbacktoLocation, "field 'btnbacktoLocation'", ImageView.class);
    btnbacktoLocationClick = view;
    // DebouncingOnClickListener drops further taps until the current one has been dispatched, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlConfirmPickup = Utils.findRequiredViewAsType(source, R.id.rlConfirmPickup, "field 'rlConfirmPickup'", LinearLayout.class);
    target.edt_pickup_spot = Utils.findRequiredViewAsType(source, R.id.edt_pickup_spot, "field 'edt_pickup_spot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    btnDoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPosition = Utils.findRequiredViewAsType(source, R.id.img_position, "field 'imgPosition'", ImageView.class);
    target.containerAddressDone = Utils.findRequiredViewAsType(source, R.id.container_address_done, "field 'containerAddressDone'", FrameLayout.class);
    // The back button has only a click binding and no field, so only its view is kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btnback, "method 'onViewClicked'");
    btnBackClick = view;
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
    ConfirmPickUpActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootll = null;
    target.bottomSheet = null;
    target.btnbacktoLocation = null;
    target.rlConfirmPickup = null;
    target.edt_pickup_spot = null;
    target.btnDone = null;
    target.imgPosition = null;
    target.containerAddressDone = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the activity.
    btnbacktoLocationClick.setOnClickListener(null);
    btnbacktoLocationClick = null;
    btnDoneClick.setOnClickListener(null);
    btnDoneClick = null;
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
  }
}
