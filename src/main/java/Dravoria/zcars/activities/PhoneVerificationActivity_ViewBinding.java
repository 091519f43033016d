/*
 * Connects the verification screen's pin field, verify button and container to a
 * PhoneVerificationActivity, with the button calling onViewClicked through a debounced listener.
 * unbind clears those fields and the button listener, and a second call throws.
 */
package Dravoria.zcars.activities;

import Dravoria.zcars.R;
import Dravoria.zcars.utils.views.PinEntryEditText;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhoneVerificationActivity_ViewBinding implements Unbinder {
  private PhoneVerificationActivity target;

  private View btnVerifyCodeView;

  @UiThread
  public PhoneVerificationActivity_ViewBinding(PhoneVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneVerificationActivity_ViewBinding(final PhoneVerificationActivity target, View source) {
    this.target = target;

    View view;
    // The pin field must be a PinEntryEditText; otherwise the type check fails at bind time.
    target.peetMobilePinCode = Utils.findRequiredViewAsType(source, R.id.peetMobilePinCode, "field 'peetMobilePinCode'", PinEntryEditText.class);
    view = Utils.findRequiredView(source, R.id.btnVerifyCode, "field 'btnVerifyCode' and method 'onViewClicked'");
    target.btnVerifyCode = Utils.castView(view, R.id.btnVerifyCode, "field 'btnVerifyCode'", Button.class);
    // Kept separately so unbind can detach the listener after target.btnVerifyCode is cleared.
    btnVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llVerification = Utils.findRequiredViewAsType(source, R.id.llVerification, "field 'llVerification'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneVerificationActivity target = this.target;
    // Clearing target before the views means a repeat unbind fails here instead of on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peetMobilePinCode = null;
    target.btnVerifyCode = null;
    target.llVerification = null;

    btnVerifyCodeView.setOnClickListener(null);
    btnVerifyCodeView = null;
  }
}
