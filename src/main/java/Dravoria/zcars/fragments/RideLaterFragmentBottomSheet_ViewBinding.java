/*
 * The constructor fills the fragment's four text fields from the layout and hooks up the done
 * button. unbind clears those fields and the button's listener, and throws if it is run twice.
 */
package Dravoria.zcars.fragments;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the scheduled ride's texts and routes the done button's tap to onViewClicked.
 */
public class RideLaterFragmentBottomSheet_ViewBinding implements Unbinder {
  private RideLaterFragmentBottomSheet target;

  /**
   * The button has no field on the fragment, so its view is kept here for unbind.
   */
  private View btnRideDoneView;

  @UiThread
  public RideLaterFragmentBottomSheet_ViewBinding(final RideLaterFragmentBottomSheet target,
      View source) {
    this.target = target;

    View view;
    target.tvJobNumber = Utils.findRequiredViewAsType(source, R.id.tvJobNumber, "field 'tvJobNumber'", TextView.class);
    target.tvRideDateTime = Utils.findRequiredViewAsType(source, R.id.tvRideDateTime, "field 'tvRideDateTime'", TextView.class);
    target.tvRidePickUp = Utils.findRequiredViewAsType(source, R.id.tvRidePickUp, "field 'tvRidePickUp'", TextView.class);
    target.tvRideDropOff = Utils.findRequiredViewAsType(source, R.id.tvRideDropOff, "field 'tvRideDropOff'", TextView.class);
    // The lookup is still required even though no field stores the view: a layout without
    // btnRideDone throws here.
    view = Utils.findRequiredView(source, R.id.btnRideDone, "method 'onViewClicked'");
    btnRideDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped, since onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RideLaterFragmentBottomSheet target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJobNumber = null;
    target.tvRideDateTime = null;
    target.tvRidePickUp = null;
    target.tvRideDropOff = null;

    btnRideDoneView.setOnClickListener(null);
    btnRideDoneView = null;
  }
}
