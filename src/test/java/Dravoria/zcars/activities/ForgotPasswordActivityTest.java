/*
 * Exercises ForgotPasswordActivity against CabServer. With the box ticked and a known phone, the
 * FAB sends the password by SMS and a bottom sheet opens with a resend button. Resend sends a
 * second SMS and adds a fragment, and Okay finishes the screen. With the box unticked a snackbar
 * refuses; with an unknown number the server's alert shows and the screen stays open.
 */
package Dravoria.zcars.activities;

import static Dravoria.zcars.activities.SignInSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Dravoria.zcars.R;
import Dravoria.zcars.TestSupport;

import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import cabserver.CabServer;

/** Forgot password. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    /** The FAB's progress circle spins for good: frames run only as the clock is moved on. */
    @Before
    public void holdFrames() {
        // Set before any activity is built, so its very first frames are already held.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void passwordIsSentAndCanBeSentAgain() throws Exception {
        // The backend knows this phone, and no session is stored on the device.
        final String phone = registeredPhone();
        PasswordActivity password = start(PasswordActivity.class, new Intent().putExtra("phone", phone));
        tap(password, R.id.tvForgotPassword);
        pause(1000);
        ForgotPasswordActivity forgot = next(password, ForgotPasswordActivity.class);

        type(forgot, R.id.etPhone, phone);
        ((CheckBox) forgot.findViewById(R.id.cbForgot)).setChecked(true);
        tap(forgot, R.id.fabProgressCircle);
        pause(1000);
        // btnResend exists only once the sheet's content is in place, so this waits for the
        // server's answer.
        waitFor(() -> forgot.findViewById(R.id.btnResend) != null);
        pause(1000);
        BottomSheetBehavior sheet = BottomSheetBehavior.from(forgot.findViewById(R.id.bottom_sheet));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        // The first SMS carries the password the backend holds for a registered rider.
        assertEquals("Your Kirkgate Private Hire password is password1.", CabServer.smsSentTo(phone).get(0));

        tap(forgot, R.id.btnResend);
        pause(1000);
        // A finished resend shows up as a second back-stack entry, so the test waits on that
        // before counting the SMS.
        waitFor(() -> forgot.getSupportFragmentManager().getBackStackEntryCount() == 2);
        pause(1000);
        assertEquals(2, CabServer.smsSentTo(phone).size());

        tap(forgot, R.id.btnOkay);
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void unknownNumberOrUntickedBoxIsRefused() {
        TestSupport.startServer();
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, new Intent());
        // This number is not registered, so a call reaches the server's refusal.
        type(forgot, R.id.etPhone, "01632 960999");

        // A box ticked, then unticked, is unticked.
        ((CheckBox) forgot.findViewById(R.id.cbForgot)).setChecked(true);
        ((CheckBox) forgot.findViewById(R.id.cbForgot)).setChecked(false);
        tap(forgot, R.id.fabProgressCircle);
        // The checkbox is checked before any call, so the snackbar appears at once.
        assertEquals("Tick the box to have your password sent.", snackbar(forgot));

        ((CheckBox) forgot.findViewById(R.id.cbForgot)).setChecked(true);
        tap(forgot, R.id.fabProgressCircle);
        pause(1000);
        waitForAlert("Your phone number does't exist.");
        // Without btnOkay the success sheet never appeared.
        assertNull(forgot.findViewById(R.id.btnOkay));
        assertFalse(forgot.isFinishing());
    }
}
