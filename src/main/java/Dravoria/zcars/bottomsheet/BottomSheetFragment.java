package Dravoria.zcars.bottomsheet;

import android.support.v4.app.Fragment;

/**
 * Base of the place sheets. They are attached with a plain fragment transaction into a
 * BottomSheetBehavior container, so the base needs nothing beyond a support Fragment.
 */
public class BottomSheetFragment extends Fragment {
}
