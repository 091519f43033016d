/*
 * Connects the feedback bottom sheet's views to its fields and click handlers. The constructor
 * looks up each required view by id in the source view and assigns it to the target's field. It
 * also attaches debouncing click listeners to the comments field and the done button, and these
 * forward to the target's onViewClicked overloads. unbind reverses all of this by clearing every
 * field and detaching both listeners, and it can run only once per binding.
 */
package Dravoria.zcars.fragments;

import Dravoria.zcars.R;
import Dravoria.zcars.utils.views.CustomRatingBar;
import Dravoria.zcars.utils.views.RoundImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedbackFragmentBottomSheet_ViewBinding implements Unbinder {
  private FeedbackFragmentBottomSheet target;

  /**
   * These two views are kept here so unbind can still detach their listeners after the target's
   * own fields have been set to null.
   */
  private View edtCommentsView;
  private View btnRateDoneView;

  @UiThread
  public FeedbackFragmentBottomSheet_ViewBinding(final FeedbackFragmentBottomSheet target,
      View source) {
    this.target = target;

    View view;
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvTripLoc = Utils.findRequiredViewAsType(source, R.id.tvTripLoc, "field 'tvTripLoc'", TextView.class);
    target.driverImage = Utils.findRequiredViewAsType(source, R.id.driverImage, "field 'driverImage'", RoundImageView.class);
    target.crbAverage = Utils.findRequiredViewAsType(source, R.id.crbAverage, "field 'crbAverage'", CustomRatingBar.class);
    // Required lookups fail when the id is missing from the source layout instead of leaving the
    // field null; the description string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.edtComments, "field 'edtComments' and method 'onViewClicked'");
    target.edtComments = Utils.castView(view, R.id.edtComments, "field 'edtComments'", EditText.class);
    edtCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The comments field passes the clicked view to the one-argument overload, while the done
        // button below calls the no-argument overload.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRateDone, "field 'btnRateDone' and method 'onViewClicked'");
    target.btnRateDone = Utils.castView(view, R.id.btnRateDone, "field 'btnRateDone'", Button.class);
    btnRateDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTripTime = Utils.findRequiredViewAsType(source, R.id.tvTripTime, "field 'tvTripTime'", TextView.class);
    target.tvTripPrice = Utils.findRequiredViewAsType(source, R.id.tvTripPrice, "field 'tvTripPrice'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tvCarName, "field 'tvCarName'", TextView.class);
    target.tvTripStart = Utils.findRequiredViewAsType(source, R.id.tvTripStart, "field 'tvTripStart'", TextView.class);
    target.tvTripEnd = Utils.findRequiredViewAsType(source, R.id.tvTripEnd, "field 'tvTripEnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragmentBottomSheet target = this.target;
    // A null target means unbind has already run once, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.tvTripLoc = null;
    target.driverImage = null;
    target.crbAverage = null;
    target.edtComments = null;
    target.btnRateDone = null;
    target.tvTripTime = null;
    target.tvTripPrice = null;
    target.tvCarName = null;
    target.tvTripStart = null;
    target.tvTripEnd = null;

    // Listeners are removed through the saved views because the target's fields were just cleared
    // and can no longer reach them.
    edtCommentsView.setOnClickListener(null);
    edtCommentsView = null;
    btnRateDoneView.setOnClickListener(null);
    btnRateDoneView = null;
  }
}
