/*
 * Binds the views SearchPlacesActivity uses by id and connects four clickable views to its single
 * onViewClicked method. That method therefore has to tell them apart by view id. Nine views are
 * stored in activity fields; btn_pickup is only given a click listener and has no field. unbind
 * nulls the fields, detaches all four listeners, and throws if it is called a second time.
 */
package Dravoria.zcars.activities;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchPlacesActivity_ViewBinding implements Unbinder {
  private SearchPlacesActivity target;

  /**
   * There is one field per clickable view so that unbind can remove each listener.
   * btnPickupClickView is the only reference kept to btn_pickup.
   */
  private View btnDoneClickView;
  private View btnbacktoLocationClickView;
  private View btnBackClickView;
  private View btnPickupClickView;

  @UiThread
  public SearchPlacesActivity_ViewBinding(SearchPlacesActivity target) {
    // This searches the activity's whole window, so the content view must already be set when it
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPlacesActivity_ViewBinding(final SearchPlacesActivity target, View source) {
    this.target = target;

    View view;
    target.rootll = Utils.findRequiredViewAsType(source, R.id.rootll, "field 'rootll'", LinearLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", NestedScrollView.class);
    target.imgPosition = Utils.findRequiredViewAsType(source, R.id.img_position, "field 'imgPosition'", ImageView.class);
    // Finding the view throws if R.id.btn_done is missing, and castView then throws if it is not a
    // Button. The description string names both the field and the click method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    btnDoneClickView = view;
    // Each listener debounces, so a second tap that lands before the first has been dispatched is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerAddressDone = Utils.findRequiredViewAsType(source, R.id.container_address_done, "field 'containerAddressDone'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnbacktoLocation, "field 'btnbacktoLocation' and method 'onViewClicked'");
    target.btnbacktoLocation = Utils.castView(view, R.id.btnbacktoLocation, "field 'btnbacktoLocation'", ImageView.class);
    btnbacktoLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerLocation = Utils.findRequiredViewAsType(source, R.id.container_location, "field 'containerLocation'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    // btn_pickup must exist in the layout even though no field holds it, and its class is never
    // checked.
    view = Utils.findRequiredView(source, R.id.btn_pickup, "method 'onViewClicked'");
    btnPickupClickView = view;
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
    SearchPlacesActivity target = this.target;
    // target is cleared before anything else, so this check makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootll = null;
    target.bottomSheet = null;
    target.imgPosition = null;
    target.btnDone = null;
    target.containerAddressDone = null;
    target.btnbacktoLocation = null;
    target.containerLocation = null;
    target.btnBack = null;
    target.edtSearch = null;

    btnDoneClickView.setOnClickListener(null);
    btnDoneClickView = null;
    btnbacktoLocationClickView.setOnClickListener(null);
    btnbacktoLocationClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    // btn_pickup's listener can only be removed through this saved reference, because the activity
    // has no field for that view.
    btnPickupClickView.setOnClickListener(null);
    btnPickupClickView = null;
  }
}
