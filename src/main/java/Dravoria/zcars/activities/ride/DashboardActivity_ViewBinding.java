/*
 * Connects DashboardActivity to its layout: each required view is found under the source view and
 * stored in the activity's fields, and the clickable ones get a listener that forwards to
 * onViewClicked. The clickable views are also kept here, so unbind can detach their listeners even
 * for btn_pickup, which has no field. Binding happens once in the constructor. unbind reverses it
 * once, clearing the fields and listeners and dropping the target.
 */
package Dravoria.zcars.activities.ride;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the dashboard's views and routes the eight clicks named in onViewClicked's annotation
 * (btn_menu, btnSchedule, rlwhere, ivrecent1, ivHome, ivrecent2, btnbacktoLocation, btn_pickup)
 * to it.
 */
public class DashboardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private DashboardActivity target;

  /**
   * Each of these fields holds one clickable view from the constructor, kept only so unbind can
   * remove its listener.
   */
  private View view2131230790;
  private View view2131230784;
  private View view2131231141;
  private View view2131230981;
  private View view2131230965;
  private View view2131230982;
  private View view2131230798;
  private View view2131230792;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's Utils throws an IllegalStateException naming the field text given here when a
    // required view is missing or has another type.
    target.rootll = Utils.findRequiredViewAsType(source, R.id.rootll, "field 'rootll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_menu, "field 'btnMenu' and method 'onViewClicked'");
    target.btnMenu = Utils.castView(view, R.id.btn_menu, "field 'btnMenu'", ImageView.class);
    view2131230790 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes before the main thread
    // re-enables clicks after an earlier one; the flag is shared by every such listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method, so onViewClicked must tell them apart by the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvWhereto = Utils.findRequiredViewAsType(source, R.id.tvWhereTo, "field 'tvWhereto'", TextView.class);
    target.rootFrame = Utils.findRequiredViewAsType(source, R.id.rootFrame, "field 'rootFrame'", DrawerLayout.class);
    // Kept as a plain View, so no cast is checked.
    target.blurBg = Utils.findRequiredView(source, R.id.blurBg, "field 'blurBg'");
    target.containerRecents = Utils.findRequiredViewAsType(source, R.id.container_recents, "field 'containerRecents'", LinearLayout.class);
    target.containerLocation = Utils.findRequiredViewAsType(source, R.id.container_location, "field 'containerLocation'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnbacktoLocation, "field 'btnbacktoLocation' and method 'onViewClicked'");
    target.btnbacktoLocation = Utils.castView(view, R.id.btnbacktoLocation, "field 'btnbacktoLocation'", ImageView.class);
    view2131230798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlwhere, "field 'rlWhere' and method 'onViewClicked'");
    target.rlWhere = Utils.castView(view, R.id.rlwhere, "field 'rlWhere'", RelativeLayout.class);
    view2131231141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSchedule, "field 'btnSchedule' and method 'onViewClicked'");
    target.btnSchedule = Utils.castView(view, R.id.btnSchedule, "field 'btnSchedule'", LinearLayout.class);
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sideMneuFragmentContainer = Utils.findRequiredViewAsType(source, R.id.sidemenu, "field 'sideMneuFragmentContainer'", FrameLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", ImageView.class);
    view2131230965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivrecent1, "field 'ivrecent1' and method 'onViewClicked'");
    target.ivrecent1 = Utils.castView(view, R.id.ivrecent1, "field 'ivrecent1'", ImageView.class);
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivrecent2, "field 'ivrecent2' and method 'onViewClicked'");
    target.ivrecent2 = Utils.castView(view, R.id.ivrecent2, "field 'ivrecent2'", ImageView.class);
    view2131230982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_pickup is only looked up for its click; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.btn_pickup, "method 'onViewClicked'");
    view2131230792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared.
    this.target = null;

    // From here on, the activity's view fields read null, so code that runs after unbinding must
    // not use them.
    target.rootll = null;
    target.btnMenu = null;
    target.tvWhereto = null;
    target.rootFrame = null;
    target.blurBg = null;
    target.containerRecents = null;
    target.containerLocation = null;
    target.btnbacktoLocation = null;
    target.rlWhere = null;
    target.btnSchedule = null;
    target.sideMneuFragmentContainer = null;
    target.bottomSheet = null;
    target.ivHome = null;
    target.ivrecent1 = null;
    target.ivrecent2 = null;

    // Removing each listener also drops the anonymous listener's reference to the activity.
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
    view2131230982.setOnClickListener(null);
    view2131230982 = null;
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
  }
}
