/*
 * Connects OnTripActivity's annotated view fields to the views with matching ids, and routes
 * clicks on tvContact, tvEmergency and tvCancel to onViewClicked. The constructor looks up each
 * view under the given root and casts it to its field's type. unbind later nulls all those fields
 * and detaches the three click listeners, and it may run only once.
 */
package Dravoria.zcars.activities.ride;

import Dravoria.zcars.R;
import Dravoria.zcars.utils.views.RoundImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OnTripActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private OnTripActivity target;

  /**
   * The three clickable views are kept so unbind can remove the listeners set on them.
   */
  private View tvContactView;
  private View tvEmergencyView;
  private View tvCancelView;

  @UiThread
  public OnTripActivity_ViewBinding(OnTripActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnTripActivity_ViewBinding(final OnTripActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent under source or the view has another type, and
    // the message names the field.
    target.pbOnTrip = Utils.findRequiredViewAsType(source, R.id.pbOnTrip, "field 'pbOnTrip'", ProgressBar.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
    target.tvDriverRating = Utils.findRequiredViewAsType(source, R.id.tvDriverRating, "field 'tvDriverRating'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tvCarName, "field 'tvCarName'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", Button.class);
    view = Utils.findRequiredView(source, R.id.tvContact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = Utils.castView(view, R.id.tvContact, "field 'tvContact'", TextView.class);
    tvContactView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its next queued
    // task, so a quick double tap opens only one sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmergency, "field 'tvEmergency' and method 'onViewClicked'");
    target.tvEmergency = Utils.castView(view, R.id.tvEmergency, "field 'tvEmergency'", TextView.class);
    tvEmergencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cvPropertyView = Utils.findRequiredViewAsType(source, R.id.cvPropertyView, "field 'cvPropertyView'", CardView.class);
    target.llCurrentAddress = Utils.findRequiredViewAsType(source, R.id.llCurrentAddress, "field 'llCurrentAddress'", LinearLayout.class);
    target.llCurrentArrival = Utils.findRequiredViewAsType(source, R.id.llCurrentArrival, "field 'llCurrentArrival'", LinearLayout.class);
    target.cvCurrenTrip = Utils.findRequiredViewAsType(source, R.id.cvCurrenTrip, "field 'cvCurrenTrip'", CardView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tvCardName, "field 'tvCardName'", TextView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", NestedScrollView.class);
    target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tvCurrentAddress, "field 'tvCurrentAddress'", TextView.class);
    target.driverImage = Utils.findRequiredViewAsType(source, R.id.driverImage, "field 'driverImage'", RoundImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvArrivalTime = Utils.findRequiredViewAsType(source, R.id.tvArrivalTime, "field 'tvArrivalTime'", TextView.class);
    // blurBg is a plain View field, so no cast is needed.
    target.blurBg = Utils.findRequiredView(source, R.id.blurBg, "field 'blurBg'");
    target.imgCard = Utils.findRequiredViewAsType(source, R.id.imgCard, "field 'imgCard'", ImageView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tvCardNo, "field 'tvCardNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnTripActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbOnTrip = null;
    target.tvDriverName = null;
    target.tvDriverRating = null;
    target.tvCarName = null;
    target.etEmail = null;
    target.tvContact = null;
    target.tvEmergency = null;
    target.tvCancel = null;
    target.cvPropertyView = null;
    target.llCurrentAddress = null;
    target.llCurrentArrival = null;
    target.cvCurrenTrip = null;
    target.tvCardName = null;
    target.bottomSheet = null;
    target.tvCurrentAddress = null;
    target.driverImage = null;
    target.tvTime = null;
    target.tvArrivalTime = null;
    target.blurBg = null;
    target.imgCard = null;
    target.tvCardNo = null;

    // Clearing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    tvContactView.setOnClickListener(null);
    tvContactView = null;
    tvEmergencyView.setOnClickListener(null);
    tvEmergencyView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
