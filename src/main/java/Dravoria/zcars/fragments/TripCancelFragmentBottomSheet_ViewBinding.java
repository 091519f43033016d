/*
 * Binds the two buttons of TripCancelFragmentBottomSheet. The constructor finds btnNo and
 * btnCancel in the inflated view, stores them in the fragment's fields and sends clicks on either
 * to onViewClicked through a debouncing listener. unbind undoes this by nulling the fields and
 * detaching the listeners, and a second call throws.
 */
package Dravoria.zcars.fragments;

import Dravoria.zcars.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TripCancelFragmentBottomSheet_ViewBinding implements Unbinder {
  private TripCancelFragmentBottomSheet target;

  private View btnNoView;
  private View btnCancelView;

  @UiThread
  public TripCancelFragmentBottomSheet_ViewBinding(final TripCancelFragmentBottomSheet target,
      View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the layout lacks this id, so the layout
    // must contain both buttons.
    view = Utils.findRequiredView(source, R.id.btnNo, "field 'btnNo' and method 'onViewClicked'");
    target.btnNo = Utils.castView(view, R.id.btnNo, "field 'btnNo'", Button.class);
    // The view is kept here so unbind can remove its click listener even after the fragment's
    // field is cleared.
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TripCancelFragmentBottomSheet target = this.target;
    // Nulling target before the rest makes a repeated unbind fail at once instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNo = null;
    target.btnCancel = null;

    btnNoView.setOnClickListener(null);
    btnNoView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
