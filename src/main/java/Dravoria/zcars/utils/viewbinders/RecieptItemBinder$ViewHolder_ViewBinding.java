/*
 * Binds the label and value text fields of a RecieptItemBinder row to the views with ids txt_label
 * and txt_value. It fails at once if either view is missing or is not a TextView. unbind clears
 * both fields and the target, and throws IllegalStateException if called a second time.
 */
package Dravoria.zcars.utils.viewbinders;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecieptItemBinder$ViewHolder_ViewBinding implements Unbinder {
  private RecieptItemBinder.ViewHolder target;

  @UiThread
  public RecieptItemBinder$ViewHolder_ViewBinding(RecieptItemBinder.ViewHolder target, View source) {
    this.target = target;

    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'labelTextView'", TextView.class);
    target.valueTextView = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'valueTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecieptItemBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTextView = null;
    target.valueTextView = null;
  }
}
