/*
 * Binds nine view fields of RideAcceptedActivity to the views with matching ids under a root view,
 * and sets them back to null on unbind. The one-argument constructor passes the activity's window
 * decor view as that root to the two-argument constructor, which does all the lookups. Each lookup
 * throws if its id is missing or the view has a different class, so the layout must hold every id.
 * unbind may be called only once per binding.
 */
package Dravoria.zcars.activities.ride;

import Dravoria.zcars.R;
import Dravoria.zcars.utils.views.RoundImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RideAcceptedActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and cleared by unbind; a null here is how unbind detects a second call.
   */
  private RideAcceptedActivity target;

  @UiThread
  public RideAcceptedActivity_ViewBinding(RideAcceptedActivity target) {
    // The decor view holds the activity's content only after the content view is set, so this must
    // run after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RideAcceptedActivity_ViewBinding(RideAcceptedActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is absent or the view is
    // not a LinearLayout.
    target.rootll = Utils.findRequiredViewAsType(source, R.id.rootll, "field 'rootll'", LinearLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", NestedScrollView.class);
    target.containerDriverAccepted = Utils.findRequiredViewAsType(source, R.id.container_driver_accepted, "field 'containerDriverAccepted'", LinearLayout.class);
    target.driverImg = Utils.findRequiredViewAsType(source, R.id.driverImage, "field 'driverImg'", RoundImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tvCarName, "field 'tvCarName'", TextView.class);
    target.etLicenceNo = Utils.findRequiredViewAsType(source, R.id.etLicenceNo, "field 'etLicenceNo'", Button.class);
    target.btnCancelReq = Utils.findRequiredViewAsType(source, R.id.btnCancelReq, "field 'btnCancelReq'", Button.class);
    target.btnContact = Utils.findRequiredViewAsType(source, R.id.btnContact, "field 'btnContact'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RideAcceptedActivity target = this.target;
    // Fails fast on a repeated unbind instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released with the activity's layout.
    target.rootll = null;
    target.bottomSheet = null;
    target.containerDriverAccepted = null;
    target.driverImg = null;
    target.tvDriverName = null;
    target.tvCarName = null;
    target.etLicenceNo = null;
    target.btnCancelReq = null;
    target.btnContact = null;
  }
}
