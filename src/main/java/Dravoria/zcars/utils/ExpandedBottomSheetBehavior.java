/*
 * Keeps a bottom sheet laid out in the expanded state by overwriting the behavior's state just
 * before each layout pass.
 */
package Dravoria.zcars.utils;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class ExpandedBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public ExpandedBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // force the expanded state before the parent lays the child out
        final SavedState ss = new SavedState(super.onSaveInstanceState(parent, child), BottomSheetBehavior.STATE_EXPANDED);
        // Restoring the synthetic saved state sets the behavior's current state, so the following
        // layout call positions the sheet expanded on every pass, not only the first.
        super.onRestoreInstanceState(parent, child, ss);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

}
