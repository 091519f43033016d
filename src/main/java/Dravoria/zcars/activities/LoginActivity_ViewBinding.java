/*
 * Binds the login screen's views and wires their clicks: the phone row, the phone-number text and
 * the flag image all call startTransition, and the social text calls connectWithSocial. Each
 * clickable view is stored here as well as on the activity, because unbind nulls the activity's
 * fields before it detaches the listeners. Lookups are required, so a missing id or a wrong view
 * type throws while the activity is being bound, and unbind may run only once.
 */
package Dravoria.zcars.activities;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View llphoneView;

  private View tvPhoneNoView;

  private View ivFlagView;

  private View tvSocialView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searching from the decor view covers the whole window, so this constructor must be called
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Three separate views share the startTransition handler, so a tap on any part of the phone
    // entry area starts the same transition.
    view = Utils.findRequiredView(source, R.id.llphone, "field 'llphone' and method 'startTransition'");
    target.llphone = Utils.castView(view, R.id.llphone, "field 'llphone'", LinearLayout.class);
    llphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTransition();
      }
    });
    // The description uses the field name rather than the id name, which differs here.
    target.uber = Utils.findRequiredViewAsType(source, R.id.ivUberLogo, "field 'uber'", ImageView.class);
    target.tvMoving = Utils.findRequiredViewAsType(source, R.id.tvMoving, "field 'tvMoving'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPhoneNo, "field 'tvPhoneNo' and method 'startTransition'");
    target.tvPhoneNo = Utils.castView(view, R.id.tvPhoneNo, "field 'tvPhoneNo'", TextView.class);
    tvPhoneNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTransition();
      }
    });
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    // Each clickable view gets its own listener instance, but ButterKnife's debounce flag is
    // shared, so a fast tap on a second view right after the first is also dropped.
    view = Utils.findRequiredView(source, R.id.ivFlag, "field 'ivFlag' and method 'startTransition'");
    target.ivFlag = Utils.castView(view, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    ivFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTransition();
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    // ivBack is bound here without a click listener.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivback, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvSocial, "field 'tvSocial' and method 'connectWithSocial'");
    target.tvSocial = Utils.castView(view, R.id.tvSocial, "field 'tvSocial'", TextView.class);
    tvSocialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectWithSocial();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Nulling target before clearing the fields makes a repeat call throw rather than clear them
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llphone = null;
    target.uber = null;
    target.tvMoving = null;
    target.tvPhoneNo = null;
    target.llInfo = null;
    target.ivFlag = null;
    target.tvCode = null;
    target.ivBack = null;
    target.tvSocial = null;

    // Each kept view's listener is removed; the four kept views are exactly the four views given
    // click handlers.
    llphoneView.setOnClickListener(null);
    llphoneView = null;
    tvPhoneNoView.setOnClickListener(null);
    tvPhoneNoView = null;
    ivFlagView.setOnClickListener(null);
    ivFlagView = null;
    tvSocialView.setOnClickListener(null);
    tvSocialView = null;
  }
}
