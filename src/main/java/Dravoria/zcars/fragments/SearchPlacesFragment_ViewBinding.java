/*
 * Connects SearchPlacesFragment's @BindView fields and @OnClick method to views in the inflated
 * layout for ButterKnife.bind. The constructor finds each view by id, casts it to the field's type
 * and assigns it on the fragment. The four clickable views also get a click listener that forwards
 * to onViewClicked, and they are remembered in fields. unbind() reverses this by clearing the
 * fragment's fields, detaching the four listeners and dropping the target, so it may run only
 * once.
 */
package Dravoria.zcars.fragments;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchPlacesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second call is detected.
   */
  private SearchPlacesFragment target;

  /**
   * These four are kept only so unbind() can remove the click listeners set on them.
   */
  private View homeClickView;
  private View workClickView;
  private View savedPlacesClickView;
  private View selectMapClickView;

  @UiThread
  public SearchPlacesFragment_ViewBinding(final SearchPlacesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.ivhome = Utils.findRequiredViewAsType(source, R.id.ivhome, "field 'ivhome'", ImageView.class);
    // Clickable views are looked up untyped first so the same view can both fill the field and
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.tvhome, "field 'tvhome' and method 'onViewClicked'");
    target.tvhome = Utils.castView(view, R.id.tvhome, "field 'tvhome'", TextView.class);
    homeClickView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, then passes the
    // clicked view to onViewClicked, whose id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvhomeAddress = Utils.findRequiredViewAsType(source, R.id.tvhome_address, "field 'tvhomeAddress'", TextView.class);
    target.ivwork = Utils.findRequiredViewAsType(source, R.id.ivwork, "field 'ivwork'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvwork, "field 'tvwork' and method 'onViewClicked'");
    target.tvwork = Utils.castView(view, R.id.tvwork, "field 'tvwork'", TextView.class);
    workClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvworkAddress = Utils.findRequiredViewAsType(source, R.id.tvwork_address, "field 'tvworkAddress'", TextView.class);
    target.ivrecent = Utils.findRequiredViewAsType(source, R.id.ivrecent, "field 'ivrecent'", ImageView.class);
    target.tvfavorite = Utils.findRequiredViewAsType(source, R.id.tvfavorite, "field 'tvfavorite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlSavedPlaces, "field 'rlSavedPlaces' and method 'onViewClicked'");
    target.rlSavedPlaces = Utils.castView(view, R.id.rlSavedPlaces, "field 'rlSavedPlaces'", RelativeLayout.class);
    savedPlacesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEnterOnMap = Utils.findRequiredViewAsType(source, R.id.tv_selectMap, "field 'tvEnterOnMap'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlSelectMap, "field 'rlSelectMap' and method 'onViewClicked'");
    target.rlSelectMap = Utils.castView(view, R.id.rlSelectMap, "field 'rlSelectMap'", RelativeLayout.class);
    selectMapClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvfavoriteAddress = Utils.findRequiredViewAsType(source, R.id.tvfavorite_address, "field 'tvfavoriteAddress'", TextView.class);
    target.newPlaces = Utils.findRequiredViewAsType(source, R.id.new_places, "field 'newPlaces'", RecyclerView.class);
    // dividerView and dummySpace are plain View fields, so no cast is needed.
    target.dividerView = Utils.findRequiredView(source, R.id.dividerView, "field 'dividerView'");
    target.ivmap = Utils.findRequiredViewAsType(source, R.id.ivmap, "field 'ivmap'", ImageView.class);
    target.dummySpace = Utils.findRequiredView(source, R.id.dummy_space, "field 'dummySpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPlacesFragment target = this.target;
    // A second call throws here instead of reaching the click views below, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivhome = null;
    target.tvhome = null;
    target.tvhomeAddress = null;
    target.ivwork = null;
    target.tvwork = null;
    target.tvworkAddress = null;
    target.ivrecent = null;
    target.tvfavorite = null;
    target.rlSavedPlaces = null;
    target.tvEnterOnMap = null;
    target.rlSelectMap = null;
    target.tvfavoriteAddress = null;
    target.newPlaces = null;
    target.dividerView = null;
    target.ivmap = null;
    target.dummySpace = null;

    // Removing the listeners stops the views from keeping references to the fragment.
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    workClickView.setOnClickListener(null);
    workClickView = null;
    savedPlacesClickView.setOnClickListener(null);
    savedPlacesClickView = null;
    selectMapClickView.setOnClickListener(null);
    selectMapClickView = null;
  }
}
