/*
 * Callback told which BottomSheetLayout a dismissal happened on.
 */
package Dravoria.zcars.bottomsheet;

public interface OnSheetDismissedListener {

  void onDismissed(BottomSheetLayout bottomSheetLayout);
}
