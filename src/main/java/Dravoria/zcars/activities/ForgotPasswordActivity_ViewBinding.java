/*
 * Binds the password-reset screen's views to the activity's fields and wires two click handlers,
 * then undoes all of it in unbind. The constructor looks up each view by id, checks its type and
 * stores it on the activity. For the progress button and the back arrow, it also keeps the view
 * here so unbind can remove the listener later. Binding must happen after the layout is set,
 * because every lookup is required and fails if the id is absent, and unbind may run only once.
 */
package Dravoria.zcars.activities;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jorgecastilloprz.FABProgressCircle;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View fabProgressCircleView;

  private View ivbackView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the content hierarchy
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.ilPhone = Utils.findRequiredViewAsType(source, R.id.ilPhone, "field 'ilPhone'", TextInputLayout.class);
    // The description string goes into the exception message if the id is missing, and it names
    // both the field and the method the click reaches.
    view = Utils.findRequiredView(source, R.id.fabProgressCircle, "field 'fabProgressCircle' and method 'nextActivity'");
    target.fabProgressCircle = Utils.castView(view, R.id.fabProgressCircle, "field 'fabProgressCircle'", FABProgressCircle.class);
    // Kept here because unbind nulls the activity's field before it detaches this view's listener.
    fabProgressCircleView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a double tap does not fire nextActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivback, "field 'ivback' and method 'back'");
    target.ivback = Utils.castView(view, R.id.ivback, "field 'ivback'", ImageView.class);
    ivbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.rootFrame = Utils.findRequiredViewAsType(source, R.id.rootFrame, "field 'rootFrame'", FrameLayout.class);
    target.cbForgot = Utils.findRequiredViewAsType(source, R.id.cbForgot, "field 'cbForgot'", CheckBox.class);
    target.placeFragment = Utils.findRequiredViewAsType(source, R.id.placeFragment, "field 'placeFragment'", FrameLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of acting on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.ilPhone = null;
    target.fabProgressCircle = null;
    target.ivback = null;
    target.rootFrame = null;
    target.cbForgot = null;
    target.placeFragment = null;
    target.bottomSheet = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity, after unbinding.
    fabProgressCircleView.setOnClickListener(null);
    fabProgressCircleView = null;
    ivbackView.setOnClickListener(null);
    ivbackView = null;
  }
}
