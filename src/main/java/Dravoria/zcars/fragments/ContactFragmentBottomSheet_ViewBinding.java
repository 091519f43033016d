/*
 * Binds the call button of a ContactFragmentBottomSheet from its inflated view, and forwards
 * debounced clicks to the fragment's no-argument onViewClicked. The fragment keeps this Unbinder
 * and calls it in onDestroyView. unbind clears the button field and its listener, and throws if
 * called again.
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

public class ContactFragmentBottomSheet_ViewBinding implements Unbinder {
  private ContactFragmentBottomSheet target;

  private View btnCallClickView;

  @UiThread
  public ContactFragmentBottomSheet_ViewBinding(final ContactFragmentBottomSheet target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks btnCall, or if that view is not a Button.
    view = Utils.findRequiredView(source, R.id.btnCall, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = Utils.castView(view, R.id.btnCall, "field 'btnCall'", Button.class);
    btnCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragmentBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCall = null;

    btnCallClickView.setOnClickListener(null);
    btnCallClickView = null;
  }
}
