/*
 * Assigns SideMenuFragment's four @BindView fields from the inflated layout for ButterKnife.bind,
 * throwing if an id is missing or has the wrong type, and clears them again in unbind(). No click
 * listeners are installed here; the list's item clicks are set in the fragment itself.
 */
package Dravoria.zcars.fragments;

import Dravoria.zcars.R;
import Dravoria.zcars.utils.views.RoundImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SideMenuFragment_ViewBinding implements Unbinder {
  private SideMenuFragment target;

  @UiThread
  public SideMenuFragment_ViewBinding(SideMenuFragment target, View source) {
    this.target = target;

    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tvAppVersion, "field 'tvAppVersion'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.rivProfilePic = Utils.findRequiredViewAsType(source, R.id.rivProfilePic, "field 'rivProfilePic'", RoundImageView.class);
    target.lvLeftDrawer = Utils.findRequiredViewAsType(source, R.id.lvLeftDrawer, "field 'lvLeftDrawer'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SideMenuFragment target = this.target;
    // A second unbind() throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppVersion = null;
    target.tvUsername = null;
    target.rivProfilePic = null;
    target.lvLeftDrawer = null;
  }
}
