/*
 * Binds PastTripFragment's RecyclerView field from the source view by id and clears it again in
 * unbind. Because unbind nulls its stored target, a second call throws instead of clearing twice.
 */
package Dravoria.zcars.fragments;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PastTripFragment_ViewBinding implements Unbinder {
  private PastTripFragment target;

  @UiThread
  public PastTripFragment_ViewBinding(PastTripFragment target, View source) {
    this.target = target;

    target.rvPast = Utils.findRequiredViewAsType(source, R.id.rv_past, "field 'rvPast'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastTripFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPast = null;
  }
}
