/*
 * Binds seventeen view fields of SearchActivity to views by id and attaches click listeners to
 * three of them: back, current location and done. All three listeners call target.onViewClicked
 * with the clicked view, so that one method must tell the views apart. The binding keeps its own
 * references to those three views, because unbind nulls the activity's fields before it removes
 * the listeners. As with any binding of this shape, construction needs every id present with the
 * stated class, and unbind may run only once.
 */
package Dravoria.zcars.activities.ride;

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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept apart from target.btnback so unbind can still reach the view after that field is nulled;
   * the next two fields play the same role.
   */
  private View btnbackView;

  private View currentLocationButtonView;

  private View btnDoneView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window decor view as the lookup root, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", NestedScrollView.class);
    View view;
    // Looked up untyped first because the same View is both cast into the field and given the
    // listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.btnback, "field 'btnback' and method 'onViewClicked'");
    target.btnback = Utils.castView(view, R.id.btnback, "field 'btnback'", ImageView.class);
    btnbackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final in the constructor so the anonymous listener can capture it; the
        // listener keeps a reference to the activity until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    target.containerBack = Utils.findRequiredViewAsType(source, R.id.container_back, "field 'containerBack'", FrameLayout.class);
    target.ivPickIcon = Utils.findRequiredViewAsType(source, R.id.iv_pickIcon, "field 'ivPickIcon'", ImageView.class);
    target.edtPickup = Utils.findRequiredViewAsType(source, R.id.edt_pickup, "field 'edtPickup'", EditText.class);
    target.llPickup = Utils.findRequiredViewAsType(source, R.id.ll_pickup, "field 'llPickup'", LinearLayout.class);
    target.ll_rideLater = Utils.findRequiredViewAsType(source, R.id.ll_rideLater, "field 'll_rideLater'", LinearLayout.class);
    target.ivDestinationIcon = Utils.findRequiredViewAsType(source, R.id.iv_destinationIcon, "field 'ivDestinationIcon'", ImageView.class);
    target.edtDestination = Utils.findRequiredViewAsType(source, R.id.edt_destination, "field 'edtDestination'", EditText.class);
    target.edt_rideLater = Utils.findRequiredViewAsType(source, R.id.edt_rideLater, "field 'edt_rideLater'", EditText.class);
    target.llDestination = Utils.findRequiredViewAsType(source, R.id.ll_destination, "field 'llDestination'", RelativeLayout.class);
    target.containerAddress = Utils.findRequiredViewAsType(source, R.id.container_address, "field 'containerAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.current_location_button, "field 'currentLocationButton' and method 'onViewClicked'");
    target.currentLocationButton = Utils.castView(view, R.id.current_location_button, "field 'currentLocationButton'", ImageView.class);
    currentLocationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchProgressBar = Utils.findRequiredViewAsType(source, R.id.search_places_pb, "field 'searchProgressBar'", ProgressBar.class);
    // Bound as a plain View with no class check, so any view type with this id is accepted.
    target.searchPlacesLL = Utils.findRequiredView(source, R.id.search_places_ll, "field 'searchPlacesLL'");
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; a failure anywhere above throws before this line, leaving later fields unset
    // and listeners already attached to earlier views.
    target.imgPosition = Utils.findRequiredViewAsType(source, R.id.img_position, "field 'imgPosition'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomSheet = null;
    target.btnback = null;
    target.containerBack = null;
    target.ivPickIcon = null;
    target.edtPickup = null;
    target.llPickup = null;
    target.ll_rideLater = null;
    target.ivDestinationIcon = null;
    target.edtDestination = null;
    target.edt_rideLater = null;
    target.llDestination = null;
    target.containerAddress = null;
    target.currentLocationButton = null;
    target.searchProgressBar = null;
    target.searchPlacesLL = null;
    target.btnDone = null;
    target.imgPosition = null;

    // Removing the listeners breaks the link from each view back to the activity; this must follow
    // the null check, since these fields are nulled just below.
    btnbackView.setOnClickListener(null);
    btnbackView = null;
    currentLocationButtonView.setOnClickListener(null);
    currentLocationButtonView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
