/*
 * Connects CreditCardDetailActivity to its layout. The progress button is looked up once, cast to
 * FABProgressCircle for the activity field, and given a listener that calls onViewClicked. The
 * other six views are looked up as typed views and assigned directly to the activity fields.
 * unbind sets all seven fields to null, removes the listener, and throws IllegalStateException if
 * the bindings were already cleared.
 */
package Dravoria.zcars.activities.payment;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jorgecastilloprz.FABProgressCircle;

public class CreditCardDetailActivity_ViewBinding implements Unbinder {
  private CreditCardDetailActivity target;

  /**
   * The same view as fabProgressCircle, held separately so that unbind can remove its listener
   * after the field is set to null.
   */
  private View view2131230908;

  @UiThread
  public CreditCardDetailActivity_ViewBinding(CreditCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditCardDetailActivity_ViewBinding(final CreditCardDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so its description names both.
    view = Utils.findRequiredView(source, R.id.fabProgressCircle, "field 'fabProgressCircle' and method 'onViewClicked'");
    target.fabProgressCircle = Utils.castView(view, R.id.fabProgressCircle, "field 'fabProgressCircle'", FABProgressCircle.class);
    view2131230908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rootFrame = Utils.findRequiredViewAsType(source, R.id.rootFrame, "field 'rootFrame'", LinearLayout.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.etCardNo, "field 'etCardNo'", EditText.class);
    target.etExpiry = Utils.findRequiredViewAsType(source, R.id.etExpiry, "field 'etExpiry'", EditText.class);
    target.etExpiryMonth = Utils.findRequiredViewAsType(source, R.id.etExpiryMonth, "field 'etExpiryMonth'", EditText.class);
    target.etCvv = Utils.findRequiredViewAsType(source, R.id.etCvv, "field 'etCvv'", EditText.class);
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.etCardName, "field 'etCardName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails the check above.
    this.target = null;

    target.fabProgressCircle = null;
    target.rootFrame = null;
    target.etCardNo = null;
    target.etExpiry = null;
    target.etExpiryMonth = null;
    target.etCvv = null;
    target.etCardName = null;

    // Removing the listener stops later clicks from reaching the released activity.
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
  }
}
