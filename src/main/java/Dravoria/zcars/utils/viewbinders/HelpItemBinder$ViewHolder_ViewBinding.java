/*
 * Connects the reason text and the clickable container of a HelpItemBinder row to the matching
 * views by resource id, and clears both on unbind. After unbind the target is dropped, so calling
 * unbind again throws IllegalStateException.
 */
package Dravoria.zcars.utils.viewbinders;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HelpItemBinder$ViewHolder_ViewBinding implements Unbinder {
  private HelpItemBinder.ViewHolder target;

  @UiThread
  public HelpItemBinder$ViewHolder_ViewBinding(HelpItemBinder.ViewHolder target, View source) {
    this.target = target;

    target.txtReason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'txtReason'", TextView.class);
    target.container_help = Utils.findRequiredViewAsType(source, R.id.container_help, "field 'container_help'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpItemBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtReason = null;
    target.container_help = null;
  }
}
