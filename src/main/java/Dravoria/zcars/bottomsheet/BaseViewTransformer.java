/*
 * Base transformer whose dim alpha is 0.7 times currentTop over parentHeight, so a top of 500 in a
 * height of 1000 gives 0.35.
 */
package Dravoria.zcars.bottomsheet;

import android.view.View;

public abstract class BaseViewTransformer implements ViewTransformer {
  public static final float MAX_DIM_ALPHA = .7f;

  @Override
  public float getDimAlpha(float currentTop, float parentHeight, float peekedOffset, BottomSheetLayout parent, View view) {
    return MAX_DIM_ALPHA * (currentTop / parentHeight);
  }
}
