/*
 * Looks up twelve views of a PickupSelectionactivity by resource id, stores them in that
 * activity's fields, and clears them again in unbind. The one-argument constructor searches the
 * activity's whole window, so it only finds the views once the activity's content view has been
 * set. The two-argument form searches any root view it is given. Only views are assigned here and
 * no listeners are attached, so unbind only has to null the fields.
 */
package Dravoria.zcars.activities;

import Dravoria.zcars.R;
import Dravoria.zcars.utils.views.ExpandedListView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PickupSelectionactivity_ViewBinding implements Unbinder {
  /**
   * This reference is held until unbind, which sets it to null; a null value is how a second
   * unbind is detected.
   */
  private PickupSelectionactivity target;

  @UiThread
  public PickupSelectionactivity_ViewBinding(PickupSelectionactivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickupSelectionactivity_ViewBinding(PickupSelectionactivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from the
    // searched tree or the view has another class. A layout change that drops or retypes one of
    // these views therefore fails here at bind time rather than later.
    target.ivPickIcon = Utils.findRequiredViewAsType(source, R.id.iv_pickIcon, "field 'ivPickIcon'", ImageView.class);
    target.edtPickup = Utils.findRequiredViewAsType(source, R.id.edt_pickup, "field 'edtPickup'", EditText.class);
    target.inputLayoutPickup = Utils.findRequiredViewAsType(source, R.id.input_layout_pickup, "field 'inputLayoutPickup'", TextInputLayout.class);
    target.llPickup = Utils.findRequiredViewAsType(source, R.id.ll_pickup, "field 'llPickup'", LinearLayout.class);
    target.ivDestinationIcon = Utils.findRequiredViewAsType(source, R.id.iv_destinationIcon, "field 'ivDestinationIcon'", ImageView.class);
    target.edtDestination = Utils.findRequiredViewAsType(source, R.id.edt_destination, "field 'edtDestination'", EditText.class);
    target.inputLayoutDestination = Utils.findRequiredViewAsType(source, R.id.input_layout_destination, "field 'inputLayoutDestination'", TextInputLayout.class);
    target.llDestination = Utils.findRequiredViewAsType(source, R.id.ll_destination, "field 'llDestination'", RelativeLayout.class);
    target.newPlaces = Utils.findRequiredViewAsType(source, R.id.new_places, "field 'newPlaces'", ExpandedListView.class);
    target.maplayout = Utils.findRequiredViewAsType(source, R.id.layout_map_location, "field 'maplayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // dividerView is stored as a plain View, so no class check is made for it.
    target.dividerView = Utils.findRequiredView(source, R.id.dividerView, "field 'dividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PickupSelectionactivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPickIcon = null;
    target.edtPickup = null;
    target.inputLayoutPickup = null;
    target.llPickup = null;
    target.ivDestinationIcon = null;
    target.edtDestination = null;
    target.inputLayoutDestination = null;
    target.llDestination = null;
    target.newPlaces = null;
    target.maplayout = null;
    target.progressBar = null;
    target.dividerView = null;
  }
}
