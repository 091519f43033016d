/*
 * Shows a message in a long Snackbar anchored to the given view.
 */
package Dravoria.zcars.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

public class UIHelper {

    public static void showSnackBarLong(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
