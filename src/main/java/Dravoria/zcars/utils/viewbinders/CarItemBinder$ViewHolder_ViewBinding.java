/*
 * Wires the view fields of a CarItemBinder row to the views in its inflated layout, and clears
 * them again. The constructor looks up each field by resource id under the given source view and
 * casts it to the field's type. unbind nulls the same four fields and forgets the target, so it
 * can run only once per binding.
 */
package Dravoria.zcars.utils.viewbinders;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CarItemBinder$ViewHolder_ViewBinding implements Unbinder {
  private CarItemBinder.ViewHolder target;

  @UiThread
  public CarItemBinder$ViewHolder_ViewBinding(CarItemBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or holds a view of another type, and
    // names the quoted field in that error.
    target.ivCar1 = Utils.findRequiredViewAsType(source, R.id.iv_car1, "field 'ivCar1'", CircleImageView.class);
    target.ivSelectCar1 = Utils.findRequiredViewAsType(source, R.id.iv_select_car1, "field 'ivSelectCar1'", ImageView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarItemBinder.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCar1 = null;
    target.ivSelectCar1 = null;
    target.tvCar = null;
    target.tvPrice = null;
  }
}
