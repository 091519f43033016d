/*
 * Binds UpcommingTripFragment's list and empty-message views. The constructor finds rv_upcomming
 * and empty_view in the inflated layout, checks their types and stores them in the fragment.
 * unbind clears both fields once and throws if called again.
 */
package Dravoria.zcars.fragments;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UpcommingTripFragment_ViewBinding implements Unbinder {
  private UpcommingTripFragment target;

  @UiThread
  public UpcommingTripFragment_ViewBinding(UpcommingTripFragment target, View source) {
    this.target = target;

    target.rvUpcomming = Utils.findRequiredViewAsType(source, R.id.rv_upcomming, "field 'rvUpcomming'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpcommingTripFragment target = this.target;
    // Nulling target before the fields marks the binding as cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUpcomming = null;
    target.empty_view = null;
  }
}
