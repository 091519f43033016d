/*
 * Contract for a fragment shown as a bottom sheet: it supplies its ViewTransformer, can be shown
 * into a container view by ID, and can be dismissed.
 */
package Dravoria.zcars.bottomsheet;

import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public interface BottomSheetFragmentInterface {
  ViewTransformer getViewTransformer();

  int show(FragmentTransaction transaction, @IdRes int contentViewResourceID);

  void show(FragmentManager manager, @IdRes int contentViewResourceID);

  void dismiss();

  void dismissAllowingStateLoss();
}
