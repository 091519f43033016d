/*
 * Fills TripDetailActivity's view fields from a root view and clears them again on unbind. The
 * constructor looks up every id as a required view of the stated type. A layout that lacks any of
 * these ids, or holds one with a different type, therefore fails at binding time instead of
 * leaving a null field. No click listeners are attached, so unbind only has to null the fields and
 * mark the binding as cleared.
 */
package Dravoria.zcars.activities;

import Dravoria.zcars.R;
import Dravoria.zcars.utils.views.CustomRatingBar;
import Dravoria.zcars.utils.views.RoundImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TripDetailActivity_ViewBinding implements Unbinder {
  private TripDetailActivity target;

  /**
   * Uses the window's decor view as the root, which requires setContentView to have run already.
   */
  @UiThread
  public TripDetailActivity_ViewBinding(TripDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripDetailActivity_ViewBinding(TripDetailActivity target, View source) {
    this.target = target;

    // The rating bars and the two round driver images are project view classes, and the cast is
    // checked against those exact types.
    target.crbAverage = Utils.findRequiredViewAsType(source, R.id.crbAverage, "field 'crbAverage'", CustomRatingBar.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", CustomRatingBar.class);
    target.tvTripTime = Utils.findRequiredViewAsType(source, R.id.tvTripTime, "field 'tvTripTime'", TextView.class);
    target.tvTripPrice = Utils.findRequiredViewAsType(source, R.id.tvTripPrice, "field 'tvTripPrice'", TextView.class);
    target.ivTripLocation = Utils.findRequiredViewAsType(source, R.id.ivTripLocation, "field 'ivTripLocation'", TextView.class);
    target.tvTripStart = Utils.findRequiredViewAsType(source, R.id.tvTripStart, "field 'tvTripStart'", TextView.class);
    target.tvTripEnd = Utils.findRequiredViewAsType(source, R.id.tvTripEnd, "field 'tvTripEnd'", TextView.class);
    target.txtDriverName = Utils.findRequiredViewAsType(source, R.id.txtDriverName, "field 'txtDriverName'", TextView.class);
    target.driverNameReceipt = Utils.findRequiredViewAsType(source, R.id.driverNameReceipt, "field 'driverNameReceipt'", TextView.class);
    // Ids with underscores map to camel-case fields, e.g. container_address_details to
    // containerAddressDetails. Renaming an id means changing both the id reference here and the
    // description string.
    target.containerAddressDetails = Utils.findRequiredViewAsType(source, R.id.container_address_details, "field 'containerAddressDetails'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.tablayoutFrame = Utils.findRequiredViewAsType(source, R.id.tablayoutFrame, "field 'tablayoutFrame'", FrameLayout.class);
    target.tvBaseFare = Utils.findRequiredViewAsType(source, R.id.tvBaseFare, "field 'tvBaseFare'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvSubtotal = Utils.findRequiredViewAsType(source, R.id.tvSubtotal, "field 'tvSubtotal'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.containerReciept = Utils.findRequiredViewAsType(source, R.id.container_reciept, "field 'containerReciept'", LinearLayout.class);
    // rvHelp is only found here; its adapter and layout manager must be set elsewhere before it
    // shows anything.
    target.rvHelp = Utils.findRequiredViewAsType(source, R.id.rvHelp, "field 'rvHelp'", RecyclerView.class);
    target.containerDeverReciept = Utils.findRequiredViewAsType(source, R.id.container_dever_reciept, "field 'containerDeverReciept'", LinearLayout.class);
    target.driverImg = Utils.findRequiredViewAsType(source, R.id.driverImg, "field 'driverImg'", RoundImageView.class);
    target.driverImgReceipt = Utils.findRequiredViewAsType(source, R.id.driverImgReceipt, "field 'driverImgReceipt'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 22 fields bound in the constructor is nulled here, so a field added to one list
    // must also be added to the other.
    target.crbAverage = null;
    target.ratingBar = null;
    target.tvTripTime = null;
    target.tvTripPrice = null;
    target.ivTripLocation = null;
    target.tvTripStart = null;
    target.tvTripEnd = null;
    target.txtDriverName = null;
    target.driverNameReceipt = null;
    target.containerAddressDetails = null;
    target.tablayout = null;
    target.tablayoutFrame = null;
    target.tvBaseFare = null;
    target.tvDistance = null;
    target.tvTime = null;
    target.tvSubtotal = null;
    target.tvTotal = null;
    target.containerReciept = null;
    target.rvHelp = null;
    target.containerDeverReciept = null;
    target.driverImg = null;
    target.driverImgReceipt = null;
  }
}
