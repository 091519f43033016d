/*
 * Connects SocialActivity's annotated fields and click handlers to views under a given root, and
 * undoes this on unbind. The constructor looks up each id and fails if a required view is missing.
 * It wraps the clicks on txtGoogle and ivback in debounced listeners that call googleLogin and
 * startReturnTransition. unbind clears the fields and listeners and throws if it is called twice.
 */
package Dravoria.zcars.activities;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;

public class SocialActivity_ViewBinding implements Unbinder {
  private SocialActivity target;

  private View view2131231305;

  private View view2131230976;

  @UiThread
  public SocialActivity_ViewBinding(SocialActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialActivity_ViewBinding(final SocialActivity target, View source) {
    this.target = target;

    View view;
    target.txtFacebook = Utils.findRequiredViewAsType(source, R.id.txtFacebook, "field 'txtFacebook'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtGoogle, "field 'txtGoogle' and method 'googleLogin'");
    target.txtGoogle = Utils.castView(view, R.id.txtGoogle, "field 'txtGoogle'", TextView.class);
    // The clickable views are kept so that unbind can remove their listeners.
    view2131231305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.googleLogin();
      }
    });
    target.login_button = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'login_button'", LoginButton.class);
    view = Utils.findRequiredView(source, R.id.ivback, "method 'startReturnTransition'");
    view2131230976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startReturnTransition();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialActivity target = this.target;
    // target is cleared first, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFacebook = null;
    target.txtGoogle = null;
    target.login_button = null;

    view2131231305.setOnClickListener(null);
    view2131231305 = null;
    view2131230976.setOnClickListener(null);
    view2131230976 = null;
  }
}
