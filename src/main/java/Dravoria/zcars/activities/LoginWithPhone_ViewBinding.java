/*
 * Binds the views of a LoginWithPhone screen to its fields and sends clicks on three of them to
 * its methods. Unbinding later undoes all of this. The one-argument constructor searches under the
 * window's decor view and passes it to the two-argument constructor. That constructor fills each
 * field with a required lookup and keeps the three clickable views so that unbind can detach their
 * listeners. unbind may run only once, because a second call finds target null and throws.
 */
package Dravoria.zcars.activities;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jorgecastilloprz.FABProgressCircle;

public class LoginWithPhone_ViewBinding implements Unbinder {
  private LoginWithPhone target;

  /**
   * These hold the three views that got click listeners, so unbind can still reach them after the
   * target's own fields are nulled.
   */
  private View view2131230976;
  private View view2131230964;
  private View view2131230908;

  @UiThread
  public LoginWithPhone_ViewBinding(LoginWithPhone target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginWithPhone_ViewBinding(final LoginWithPhone target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so binding stops at
    // the first missing view.
    view = Utils.findRequiredView(source, R.id.ivback, "field 'ivBack' and method 'startReturnTransition'");
    target.ivBack = Utils.castView(view, R.id.ivback, "field 'ivBack'", ImageView.class);
    view2131230976 = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, so one tap calls
    // startReturnTransition once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startReturnTransition();
      }
    });
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.etPhoneNo, "field 'etPhoneNo'", EditText.class);
    target.tvMoving = Utils.findRequiredViewAsType(source, R.id.tvMoving, "field 'tvMoving'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivFlag, "field 'ivFlag' and method 'onViewClicked'");
    target.ivFlag = Utils.castView(view, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fabProgressCircle, "field 'fabProgressCircle' and method 'nextPager'");
    target.fabProgressCircle = Utils.castView(view, R.id.fabProgressCircle, "field 'fabProgressCircle'", FABProgressCircle.class);
    view2131230908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextPager();
      }
    });
    target.rootFrame = Utils.findRequiredViewAsType(source, R.id.rootFrame, "field 'rootFrame'", FrameLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llphone, "field 'llPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginWithPhone target = this.target;
    // Nulling target right after this check makes any later call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etPhoneNo = null;
    target.tvMoving = null;
    target.ivFlag = null;
    target.tvCode = null;
    target.fabProgressCircle = null;
    target.rootFrame = null;
    target.llPhone = null;

    // Listeners are detached so the views no longer call back into the unbound activity.
    view2131230976.setOnClickListener(null);
    view2131230976 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
  }
}
