/*
 * The constructor looks up each view of the places sheet in the inflated layout and stores it in
 * the fragment's fields. Taps on five of those views go to the fragment's onViewClicked along with
 * the tapped view, so the fragment tells them apart by id. unbind undoes this: it clears the
 * fragment's fields, then detaches the listeners through the views kept here. It may run only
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

public class PlacesFragmentBottomSheet_ViewBinding implements Unbinder {
  private PlacesFragmentBottomSheet target;

  /**
   * Kept only so unbind can remove these listeners after the fragment's own fields have been
   * cleared.
   */
  private View tvhomeClickView;
  private View tvworkClickView;
  private View rlSavedPlacesClickView;
  private View rlSelectMapClickView;
  private View rlLaterClickView;

  /**
   * Each findRequired call throws when the id is missing from source or the view has another type,
   * naming the field in its message. The layout must therefore hold every one of these ids.
   */
  @UiThread
  public PlacesFragmentBottomSheet_ViewBinding(final PlacesFragmentBottomSheet target, View source) {
    this.target = target;

    View view;
    target.ivhome = Utils.findRequiredViewAsType(source, R.id.ivhome, "field 'ivhome'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvhome, "field 'tvhome' and method 'onViewClicked'");
    target.tvhome = Utils.castView(view, R.id.tvhome, "field 'tvhome'", TextView.class);
    tvhomeClickView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvhomeAddress = Utils.findRequiredViewAsType(source, R.id.tvhome_address, "field 'tvhomeAddress'", TextView.class);
    target.rlHome = Utils.findRequiredViewAsType(source, R.id.rlHome, "field 'rlHome'", RelativeLayout.class);
    target.ivwork = Utils.findRequiredViewAsType(source, R.id.ivwork, "field 'ivwork'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvwork, "field 'tvwork' and method 'onViewClicked'");
    target.tvwork = Utils.castView(view, R.id.tvwork, "field 'tvwork'", TextView.class);
    tvworkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvworkAddress = Utils.findRequiredViewAsType(source, R.id.tvwork_address, "field 'tvworkAddress'", TextView.class);
    target.rlWork = Utils.findRequiredViewAsType(source, R.id.rlWork, "field 'rlWork'", RelativeLayout.class);
    target.ivdest = Utils.findRequiredViewAsType(source, R.id.ivdest, "field 'ivdest'", ImageView.class);
    target.tvfavorite = Utils.findRequiredViewAsType(source, R.id.tvfavorite, "field 'tvfavorite'", TextView.class);
    target.tvfavoriteAddress = Utils.findRequiredViewAsType(source, R.id.tvfavorite_address, "field 'tvfavoriteAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlSavedPlaces, "field 'rlSavedPlaces' and method 'onViewClicked'");
    target.rlSavedPlaces = Utils.castView(view, R.id.rlSavedPlaces, "field 'rlSavedPlaces'", RelativeLayout.class);
    rlSavedPlacesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivmap = Utils.findRequiredViewAsType(source, R.id.ivmap, "field 'ivmap'", ImageView.class);
    // The field name and the id differ here: tvEnterOnMap is the view with id tv_selectMap.
    target.tvEnterOnMap = Utils.findRequiredViewAsType(source, R.id.tv_selectMap, "field 'tvEnterOnMap'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlSelectMap, "field 'rlSelectMap' and method 'onViewClicked'");
    target.rlSelectMap = Utils.castView(view, R.id.rlSelectMap, "field 'rlSelectMap'", RelativeLayout.class);
    rlSelectMapClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnterDest = Utils.findRequiredViewAsType(source, R.id.tv_enterDest, "field 'tvEnterDest'", TextView.class);
    // dividerView and dummySpace are bound as plain Views, with no type check.
    target.dividerView = Utils.findRequiredView(source, R.id.dividerView, "field 'dividerView'");
    target.dummySpace = Utils.findRequiredView(source, R.id.dummy_space, "field 'dummySpace'");
    target.newPlaces = Utils.findRequiredViewAsType(source, R.id.new_places, "field 'newPlaces'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlLater, "field 'rlLater' and method 'onViewClicked'");
    target.rlLater = Utils.castView(view, R.id.rlLater, "field 'rlLater'", RelativeLayout.class);
    rlLaterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivrecent = Utils.findRequiredViewAsType(source, R.id.ivrecent, "field 'ivrecent'", ImageView.class);
    target.firstView = Utils.findRequiredView(source, R.id.firstView, "field 'firstView'");
  }

  /**
   * A second call finds target null and throws, so the binding is unbound exactly once and cannot
   * be reused afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlacesFragmentBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the fragment no longer holds its views; any use of them after
    // this throws NullPointerException.
    target.ivhome = null;
    target.tvhome = null;
    target.tvhomeAddress = null;
    target.rlHome = null;
    target.ivwork = null;
    target.tvwork = null;
    target.tvworkAddress = null;
    target.rlWork = null;
    target.ivdest = null;
    target.tvfavorite = null;
    target.tvfavoriteAddress = null;
    target.rlSavedPlaces = null;
    target.ivmap = null;
    target.tvEnterOnMap = null;
    target.rlSelectMap = null;
    target.tvEnterDest = null;
    target.dividerView = null;
    target.dummySpace = null;
    target.newPlaces = null;
    target.rlLater = null;
    target.ivrecent = null;
    target.firstView = null;

    // The listeners are removed through the saved views, since the fragment's fields were nulled
    // above.
    tvhomeClickView.setOnClickListener(null);
    tvhomeClickView = null;
    tvworkClickView.setOnClickListener(null);
    tvworkClickView = null;
    rlSavedPlacesClickView.setOnClickListener(null);
    rlSavedPlacesClickView = null;
    rlSelectMapClickView.setOnClickListener(null);
    rlSelectMapClickView = null;
    rlLaterClickView.setOnClickListener(null);
    rlLaterClickView = null;
  }
}
