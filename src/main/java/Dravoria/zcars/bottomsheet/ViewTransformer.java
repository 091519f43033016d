/*
 * Hooks that take a sheet's position (currentTop, parentHeight, peekedOffset) to transform a view
 * and compute its dim alpha.
 */
package Dravoria.zcars.bottomsheet;

import android.view.View;

public interface ViewTransformer {
  abstract void transformView(float currentTop, float parentHeight, float peekedOffset, BottomSheetLayout parent, View view);

  float getDimAlpha(float currentTop, float parentHeight, float peekedOffset, BottomSheetLayout parent, View view);
}
