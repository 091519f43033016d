/*
 * Connects the password screen's views to a PasswordActivity. The constructor looks up each view
 * by id, stores four of them in the activity's fields, and attaches debounced click listeners that
 * call the activity's handlers; unbind reverses all of that. The binding keeps its own references
 * to the four clickable views so that unbind can still detach their listeners after the activity
 * fields are cleared. unbind may succeed only once per binding.
 */
package Dravoria.zcars.activities;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jorgecastilloprz.FABProgressCircle;

public class PasswordActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is what makes a second unbind call fail.
   */
  private PasswordActivity target;

  private View fabProgressCircleView;

  private View tvCreateAccView;

  private View tvForgotPasswordView;

  private View ivBackView;

  @UiThread
  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is missing, rather than leaving a null field;
    // the description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.fabProgressCircle, "field 'fabProgressCircle' and method 'nextActivity'");
    target.fabProgressCircle = Utils.castView(view, R.id.fabProgressCircle, "field 'fabProgressCircle'", FABProgressCircle.class);
    fabProgressCircleView = view;
    // The debouncing listener drops repeat clicks until the main thread re-enables it, so a double
    // tap does not call nextActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextActivity();
      }
    });
    target.rootFrame = Utils.findRequiredViewAsType(source, R.id.rootFrame, "field 'rootFrame'", FrameLayout.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.etPass, "field 'etPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCreateAcc, "field 'tvCreateAcc' and method 'moveToCreateAccount'");
    target.tvCreateAcc = Utils.castView(view, R.id.tvCreateAcc, "field 'tvCreateAcc'", TextView.class);
    tvCreateAccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToCreateAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "field 'tvForgotPassword' and method 'moveToForgot'");
    target.tvForgotPassword = Utils.castView(view, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    tvForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToForgot();
      }
    });
    // The back arrow only gets a click handler; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.ivback, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordActivity target = this.target;
    // Reading target and then clearing it first makes a repeat unbind throw instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabProgressCircle = null;
    target.rootFrame = null;
    target.etPass = null;
    target.tvCreateAcc = null;
    target.tvForgotPassword = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    fabProgressCircleView.setOnClickListener(null);
    fabProgressCircleView = null;
    tvCreateAccView.setOnClickListener(null);
    tvCreateAccView = null;
    tvForgotPasswordView.setOnClickListener(null);
    tvForgotPasswordView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
