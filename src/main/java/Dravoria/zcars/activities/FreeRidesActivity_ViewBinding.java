/*
 * Connects FreeRidesActivity's four view fields to the layout and sends clicks on three of them to
 * the single onViewClicked method, which branches on the clicked view's id. Each clickable view is
 * also held here so unbind can detach its listener after clearing the activity's fields.
 */
package Dravoria.zcars.activities;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FreeRidesActivity_ViewBinding implements Unbinder {
  private FreeRidesActivity target;

  private View howInvitesView;

  private View btnWhatsappView;

  private View rlCopyView;

  @UiThread
  public FreeRidesActivity_ViewBinding(FreeRidesActivity target) {
    // Searches from the decor view, so setContentView must already have run for the required
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeRidesActivity_ViewBinding(final FreeRidesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.howInvites, "field 'howInvites' and method 'onViewClicked'");
    target.howInvites = Utils.castView(view, R.id.howInvites, "field 'howInvites'", TextView.class);
    howInvitesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, which lets one handler tell the three views apart.
        target.onViewClicked(p0);
      }
    });
    // etShare gets no listener, so it is only looked up and type-checked, not kept for unbind.
    target.etShare = Utils.findRequiredViewAsType(source, R.id.etShare, "field 'etShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnWhatsapp, "field 'btnWhatsapp' and method 'onViewClicked'");
    target.btnWhatsapp = Utils.castView(view, R.id.btnWhatsapp, "field 'btnWhatsapp'", Button.class);
    btnWhatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCopy, "field 'rlCopy' and method 'onViewClicked'");
    target.rlCopy = Utils.castView(view, R.id.rlCopy, "field 'rlCopy'", RelativeLayout.class);
    rlCopyView = view;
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
    FreeRidesActivity target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.howInvites = null;
    target.etShare = null;
    target.btnWhatsapp = null;
    target.rlCopy = null;

    // Listeners are cleared through the kept views, since the activity's own fields were nulled
    // just above.
    howInvitesView.setOnClickListener(null);
    howInvitesView = null;
    btnWhatsappView.setOnClickListener(null);
    btnWhatsappView = null;
    rlCopyView.setOnClickListener(null);
    rlCopyView = null;
  }
}
