package Dravoria.zcars.bottomsheet;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The layout that the sheet callbacks of this package are given; the app's sheets live in a
 * BottomSheetBehavior container instead, so it holds nothing of its own.
 */
public class BottomSheetLayout extends FrameLayout {

    public BottomSheetLayout(Context context) {
        super(context);
    }
}
