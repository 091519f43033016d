/*
 * Fills the fragment's date and time picker fields from the layout and hooks up the set button.
 * unbind reverses both and throws if it is called a second time.
 */
package Dravoria.zcars.fragments;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the two pickers and routes the set button's tap to onViewClicked.
 */
public class ScheduledPickerBottomSheet_ViewBinding implements Unbinder {
  private ScheduledPickerBottomSheet target;

  /**
   * The button is held only here, so unbind can remove its listener.
   */
  private View btnSetTimeView;

  @UiThread
  public ScheduledPickerBottomSheet_ViewBinding(final ScheduledPickerBottomSheet target,
      View source) {
    this.target = target;

    View view;
    // Both lookups throw when the id is absent or the view is not the expected picker type.
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", DatePicker.class);
    target.timePicker = Utils.findRequiredViewAsType(source, R.id.timePicker, "field 'timePicker'", TimePicker.class);
    view = Utils.findRequiredView(source, R.id.btnSetTime, "method 'onViewClicked'");
    btnSetTimeView = view;
    // The debouncing listener turns a quick double tap into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduledPickerBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datePicker = null;
    target.timePicker = null;

    btnSetTimeView.setOnClickListener(null);
    btnSetTimeView = null;
  }
}
