/*
 * Looks up the resend and OK buttons in an EmailFragmentBottomSheet's inflated view and stores
 * them on its fields, without attaching any click handler, since the fragment wires its own.
 * unbind nulls both fields and the target reference, and throws IllegalStateException on a second
 * call.
 */
package Dravoria.zcars.fragments;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EmailFragmentBottomSheet_ViewBinding implements Unbinder {
  private EmailFragmentBottomSheet target;

  @UiThread
  public EmailFragmentBottomSheet_ViewBinding(EmailFragmentBottomSheet target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a Button, so the layout must hold
    // both buttons.
    target.btnResend = Utils.findRequiredViewAsType(source, R.id.btnResend, "field 'btnResend'", Button.class);
    target.btnOkay = Utils.findRequiredViewAsType(source, R.id.btnOkay, "field 'btnOkay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailFragmentBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnResend = null;
    target.btnOkay = null;
  }
}
