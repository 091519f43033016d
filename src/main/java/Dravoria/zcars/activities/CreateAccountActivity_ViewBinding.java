/*
 * Connects CreateAccountActivity's annotated fields to views in the inflated layout and wires the
 * create-account button to onViewClicked. The constructor looks each view up by id under a root
 * view and assigns it directly into the activity's package-visible fields, and unbind reverses
 * every assignment. Construction must happen after the activity's content view is set, and unbind
 * may be called only once.
 */
package Dravoria.zcars.activities;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateAccountActivity_ViewBinding implements Unbinder {
  private CreateAccountActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view after the activity's field is
   * cleared.
   */
  private View btnCreateAccView;

  @UiThread
  public CreateAccountActivity_ViewBinding(CreateAccountActivity target) {
    // Uses the window's decor view as the search root, which contains the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAccountActivity_ViewBinding(final CreateAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the
    // description string names the field in that error.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNo, "field 'etPhoneNumber'", EditText.class);
    // The button is found first as a plain View so the same reference can be cast into the field
    // and also given the click listener.
    view = Utils.findRequiredView(source, R.id.btnCreateAcc, "field 'btnCreateAcc' and method 'onViewClicked'");
    target.btnCreateAcc = Utils.castView(view, R.id.btnCreateAcc, "field 'btnCreateAcc'", Button.class);
    btnCreateAccView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.llCreateAcc = Utils.findRequiredViewAsType(source, R.id.llCreateAcc, "field 'llCreateAcc'", RelativeLayout.class);
    target.ilPassword = Utils.findRequiredViewAsType(source, R.id.ilPassword, "field 'ilPassword'", TextInputLayout.class);
    target.ilConfirmPwd = Utils.findRequiredViewAsType(source, R.id.ilConfirmPassowrd, "field 'ilConfirmPwd'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAccountActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etEmail = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.etPhoneNumber = null;
    target.btnCreateAcc = null;
    target.llCreateAcc = null;
    target.ilPassword = null;
    target.ilConfirmPwd = null;

    btnCreateAccView.setOnClickListener(null);
    btnCreateAccView = null;
  }
}
