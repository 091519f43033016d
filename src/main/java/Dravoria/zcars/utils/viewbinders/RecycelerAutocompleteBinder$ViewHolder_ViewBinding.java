/*
 * Attaches the five view fields of an autocomplete row to their views by resource id and type: the
 * icon, two text lines, the clickable text container and the row layout. The itemHolder field is
 * looked up under the id con_text, so the field name and the layout id differ. unbind nulls all
 * five fields and the target, and a second call throws IllegalStateException.
 */
package Dravoria.zcars.utils.viewbinders;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecycelerAutocompleteBinder$ViewHolder_ViewBinding implements Unbinder {
  private RecycelerAutocompleteBinder.ViewHolder target;

  @UiThread
  public RecycelerAutocompleteBinder$ViewHolder_ViewBinding(RecycelerAutocompleteBinder.ViewHolder target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.itemHolder = Utils.findRequiredViewAsType(source, R.id.con_text, "field 'itemHolder'", RelativeLayout.class);
    target.llRow = Utils.findRequiredViewAsType(source, R.id.llRow, "field 'llRow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycelerAutocompleteBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.text1 = null;
    target.text2 = null;
    target.itemHolder = null;
    target.llRow = null;
  }
}
