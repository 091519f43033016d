/*
 * Checks the two share actions of FreeRidesActivity. With no WhatsApp app installed, the WhatsApp
 * button shows a message. The copy row puts the referral code on the clipboard and shows a toast.
 * shows searches the whole view tree for the message text, because the message view is not looked
 * up by id.
 */
package Dravoria.zcars.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Dravoria.zcars.R;
import Dravoria.zcars.TestSupport;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FreeRidesActivityTest {

    @Test
    public void shareWithoutWhatsAppShowsSnackbarAndCopyPutsCodeOnClipboard() {
        Application app = RuntimeEnvironment.getApplication();
        // checkActivities(true) makes starting an intent that no activity resolves throw, which is
        // how the app-missing branch is reached.
        shadowOf(app).checkActivities(true);
        Activity activity = Robolectric.buildActivity(FreeRidesActivity.class).setup().get();

        activity.findViewById(R.id.btnWhatsapp).performClick();
        TestSupport.idle();
        assertTrue(shows(activity.getWindow().getDecorView(), "Watsapp Application Not Found"));

        activity.findViewById(R.id.rlCopy).performClick();
        TestSupport.idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text copied must be exactly this code, read back from the first clip item.
        assertEquals("mablep4302ue", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code copied", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Searches depth-first: it checks the view itself, then recurses into each child of a
     * ViewGroup and stops at the first TextView whose text matches exactly. A leaf that is not a
     * TextView, or an empty group, gives false.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
