/*
 * Links the seven view fields of a PastTripBinder row to their views by resource id, each cast to
 * the type named in the call. The fields are the map image, time, price, location, start, end and
 * the card. unbind sets all seven back to null and drops the target. A repeated unbind throws
 * IllegalStateException because the target is already gone.
 */
package Dravoria.zcars.utils.viewbinders;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PastTripBinder$ViewHolder_ViewBinding implements Unbinder {
  private PastTripBinder.ViewHolder target;

  @UiThread
  public PastTripBinder$ViewHolder_ViewBinding(PastTripBinder.ViewHolder target, View source) {
    this.target = target;

    // Every lookup throws if its id is absent under source or holds a view of another type.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", ImageView.class);
    target.tvTripTime = Utils.findRequiredViewAsType(source, R.id.tvTripTime, "field 'tvTripTime'", TextView.class);
    target.tvTripPrice = Utils.findRequiredViewAsType(source, R.id.tvTripPrice, "field 'tvTripPrice'", TextView.class);
    target.ivTripLocation = Utils.findRequiredViewAsType(source, R.id.ivTripLocation, "field 'ivTripLocation'", TextView.class);
    target.tvTripStart = Utils.findRequiredViewAsType(source, R.id.tvTripStart, "field 'tvTripStart'", TextView.class);
    target.tvTripEnd = Utils.findRequiredViewAsType(source, R.id.tvTripEnd, "field 'tvTripEnd'", TextView.class);
    target.cvPropertyView = Utils.findRequiredViewAsType(source, R.id.cvPropertyView, "field 'cvPropertyView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastTripBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.tvTripTime = null;
    target.tvTripPrice = null;
    target.ivTripLocation = null;
    target.tvTripStart = null;
    target.tvTripEnd = null;
    target.cvPropertyView = null;
  }
}
