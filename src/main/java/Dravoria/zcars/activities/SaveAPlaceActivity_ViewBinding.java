/*
 * Binds SaveAPlaceActivity's two input fields, its two labels and its save button by id, and
 * routes clicks on the save button to the activity's onViewClicked. unbind nulls these fields and
 * removes the click listener, after which the activity no longer receives save clicks.
 */
package Dravoria.zcars.activities;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SaveAPlaceActivity_ViewBinding implements Unbinder {
  private SaveAPlaceActivity target;

  /**
   * This is kept apart from target.btnSaveAddress so that unbind can still detach the listener
   * after the activity's field has been nulled.
   */
  private View btnSaveAddressClickView;

  @UiThread
  public SaveAPlaceActivity_ViewBinding(SaveAPlaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveAPlaceActivity_ViewBinding(final SaveAPlaceActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // The one looked-up view serves as both the bound field and the click source; castView then
    // checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btnSaveAddress, "field 'btnSaveAddress' and method 'onViewClicked'");
    target.btnSaveAddress = Utils.castView(view, R.id.btnSaveAddress, "field 'btnSaveAddress'", Button.class);
    btnSaveAddressClickView = view;
    // The debouncing listener drops a repeated tap that arrives before the previous one has been
    // handled. This keeps a double tap from running the save path twice.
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
    SaveAPlaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etAddress = null;
    target.tvName = null;
    target.tvAddress = null;
    target.btnSaveAddress = null;

    btnSaveAddressClickView.setOnClickListener(null);
    btnSaveAddressClickView = null;
  }
}
