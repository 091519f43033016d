/*
 * Binds SavedPlacesActivity's add-place row and its two text views, and forwards clicks on the row
 * to the activity's onViewClicked. unbind nulls the fields and detaches the listener. The
 * saved-place rows are not handled here; the activity inflates them and sets their listeners
 * itself.
 */
package Dravoria.zcars.activities;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SavedPlacesActivity_ViewBinding implements Unbinder {
  private SavedPlacesActivity target;

  private View savePlaceLayoutClickView;

  @UiThread
  public SavedPlacesActivity_ViewBinding(SavedPlacesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SavedPlacesActivity_ViewBinding(final SavedPlacesActivity target, View source) {
    this.target = target;

    View view;
    // The row is looked up once and then cast, so it serves as both the savePlaceLayout field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.savePlaceLayout, "field 'savePlaceLayout' and method 'onViewClicked'");
    target.savePlaceLayout = Utils.castView(view, R.id.savePlaceLayout, "field 'savePlaceLayout'", LinearLayout.class);
    savePlaceLayoutClickView = view;
    // Debouncing drops a second tap that arrives before the first is handled, so one tap opens the
    // search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSavePlace = Utils.findRequiredViewAsType(source, R.id.tvSavePlace, "field 'tvSavePlace'", TextView.class);
    target.tvSave_places_desc = Utils.findRequiredViewAsType(source, R.id.tvSave_places_desc, "field 'tvSave_places_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedPlacesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.savePlaceLayout = null;
    target.tvSavePlace = null;
    target.tvSave_places_desc = null;

    // Removing the listener stops later taps from reaching the activity after unbinding.
    savePlaceLayoutClickView.setOnClickListener(null);
    savePlaceLayoutClickView = null;
  }
}
