/*
 * ButterKnife binding for the upcoming-trip holder. The constructor finds each view by id in the
 * row and stores it in the holder's field, and unbind clears those fields once.
 */
package Dravoria.zcars.utils.viewbinders;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UpcomingTripBinder$ViewHolder_ViewBinding implements Unbinder {
  private UpcomingTripBinder.ViewHolder target;

  @UiThread
  public UpcomingTripBinder$ViewHolder_ViewBinding(UpcomingTripBinder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.tvTripTime = Utils.findRequiredViewAsType(source, R.id.tvTripTime, "field 'tvTripTime'", TextView.class);
    target.tvTripPrice = Utils.findRequiredViewAsType(source, R.id.tvTripPrice, "field 'tvTripPrice'", TextView.class);
    target.tvTripStart = Utils.findRequiredViewAsType(source, R.id.tvTripStart, "field 'tvTripStart'", TextView.class);
    target.tvTripEnd = Utils.findRequiredViewAsType(source, R.id.tvTripEnd, "field 'tvTripEnd'", TextView.class);
    target.btnCancelTrip = Utils.findRequiredViewAsType(source, R.id.btnCancelTrip, "field 'btnCancelTrip'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpcomingTripBinder.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder let go of the row's views.
    target.tvTripTime = null;
    target.tvTripPrice = null;
    target.tvTripStart = null;
    target.tvTripEnd = null;
    target.btnCancelTrip = null;
  }
}
