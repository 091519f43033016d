/*
 * Static helpers the screens share: time-stamp formatting, blank-text checks, hiding the soft
 * keyboard, and showing messages as a Snackbar or in the app's alert dialog. None of them keeps
 * state, and each works only on what it is given.
 */
package Dravoria.zcars.utils;

import Dravoria.zcars.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utilities {

    public static final int REQUEST_PLACE_PICKER = 1001;

    /**
     * Job time stamps come as "dd/MM/yyyy HH:mm:ss" and are shown as "hh:mm a". Anything else is
     * shown as it is, and null as "".
     */
    public static String getTimeFromTimeStamp(String timeStamp) {
        if (isEmptyOrNull(timeStamp)) {
            return "";
        }
        try {
            // A stamp whose time part is 14:30:00 comes out as 02:30 followed by the afternoon
            // marker.
            Date date = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.UK).parse(timeStamp);
            return new SimpleDateFormat("hh:mm a", Locale.UK).format(date);
        } catch (ParseException e) {
            // parse reads from the start of the text and accepts trailing text after a match, so
            // only text that does not begin with the pattern, such as "now", comes back unchanged.
            return timeStamp;
        }
    }

    public static boolean isEmptyOrNull(String text) {
        // Whitespace-only text counts as empty, so "  " gives true.
        return text == null || text.trim().isEmpty();
    }

    public static void hideKeyboard(Activity activity) {
        // With no focused view, the decor view's window token is used instead, and it still names
        // the activity's window.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Does nothing when no view has focus, whereas hideSoftKeyboards below still tries through the
     * decor view.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            hideKeyboard(activity);
        }
    }

    public static void hideSoftKeyboards(Activity activity) {
        if (activity != null) {
            hideKeyboard(activity);
        }
    }

    public static void msgSnakeBar(View view, Context context, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Shows message in the app's alert dialog, closed by its button.
     */
    public static void showCustomDialog(Context context, String message) {
        // Each call builds a new dialog. The layout must hold txtMessage and btnCancel, or the
        // lookups below return null.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_alert);
        ((TextView) dialog.findViewById(R.id.txtMessage)).setText(message);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
