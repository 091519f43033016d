/*
 * Binds the four text views and two buttons of an EmergencyFragmentBottomSheet from its inflated
 * view. Debounced clicks on either button go to the fragment's onViewClicked(View), which switches
 * on the view id. The two clickable views are also kept here so unbind can detach their listeners.
 * unbind clears the six target fields and both listeners, and a second call throws
 * IllegalStateException.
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

public class EmergencyFragmentBottomSheet_ViewBinding implements Unbinder {
  private EmergencyFragmentBottomSheet target;

  private View callPoliceClickView;
  private View dismissClickView;

  @UiThread
  public EmergencyFragmentBottomSheet_ViewBinding(final EmergencyFragmentBottomSheet target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong widget type throws, and the message names
    // the field.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tvVehicleName, "field 'tvVehicleName'", TextView.class);
    target.tvVehcleNumber = Utils.findRequiredViewAsType(source, R.id.tvVehcleNumber, "field 'tvVehcleNumber'", TextView.class);
    // One lookup serves both the field and the listener for each button, and castView checks that
    // it is a Button.
    view = Utils.findRequiredView(source, R.id.btnCallPolice, "field 'btnCallPolice' and method 'onViewClicked'");
    target.btnCallPolice = Utils.castView(view, R.id.btnCallPolice, "field 'btnCallPolice'", Button.class);
    callPoliceClickView = view;
    // The anonymous listener captures the final target parameter, which is why unbind must remove
    // it before the fragment can be released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDismiss, "field 'btnDismiss' and method 'onViewClicked'");
    target.btnDismiss = Utils.castView(view, R.id.btnDismiss, "field 'btnDismiss'", Button.class);
    dismissClickView = view;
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
    // Reading target into a local before nulling the field lets the rest of unbind work on it. Any
    // later call then sees null and throws.
    EmergencyFragmentBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.tvDriverName = null;
    target.tvVehicleName = null;
    target.tvVehcleNumber = null;
    target.btnCallPolice = null;
    target.btnDismiss = null;

    callPoliceClickView.setOnClickListener(null);
    callPoliceClickView = null;
    dismissClickView.setOnClickListener(null);
    dismissClickView = null;
  }
}
