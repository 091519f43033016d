/*
 * Follows sign-in by phone and password. The phone row of LoginActivity leads to LoginWithPhone,
 * its FAB leads to PasswordActivity, and a correct password leads to DashboardActivity. After that
 * the preferences hold the session and a second launch skips sign-in. The other test checks the
 * empty-field error and the server's alert for a wrong password.
 */
package Dravoria.zcars.activities;

import static Dravoria.zcars.activities.SignInSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.ride.DashboardActivity;
import Dravoria.zcars.utils.BasePreferenceHelper;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** Log in with phone and password; the next start skips sign-in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {

    /** The FAB's progress circle spins for good: frames run only as the clock is moved on. */
    @Before
    public void holdFrames() {
        // Set before any activity is built, so the FAB's progress animation can't keep the looper
        // busy.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void phoneAndPasswordOpenTheDashboardAndAreRemembered() throws Exception {
        // The backend knows this phone with password "password1", and the stored preferences are
        // cleared, so launch shows sign-in rather than the dashboard.
        String phone = registeredPhone();

        LoginActivity login = launch();
        tap(login, R.id.llphone);
        LoginWithPhone phoneScreen = next(login, LoginWithPhone.class);
        type(phoneScreen, R.id.etPhoneNo, phone);
        tap(phoneScreen, R.id.fabProgressCircle);
        PasswordActivity password = next(phoneScreen, PasswordActivity.class);
        type(password, R.id.etPass, "password1");
        tap(password, R.id.fabProgressCircle);
        // The screen waits one second before it calls the server.
        pause(1000);

        nextIntent(password, DashboardActivity.class);
        BasePreferenceHelper stored = preferences();
        assertTrue(stored.getLoginStatus());
        assertTrue(stored.getUserToken().startsWith("bearer "));
        // The user at index 1 of the stored content carries the phone that was typed.
        assertEquals(phone, stored.getUser().getContent().get(1).getUser().getTelephoneNo());
        assertEquals("53.6425 -1.8076", stored.getCompany().getContent().get(0).getBaseLatLong());

        // The stored login flag sends this second launch straight to the dashboard.
        LoginActivity again = launch();
        assertTrue(again.isFinishing());
        nextIntent(again, DashboardActivity.class);
    }

    @Test
    public void emptyOrWrongPasswordKeepsTheRiderHere() throws Exception {
        PasswordActivity password = start(PasswordActivity.class, new Intent().putExtra("phone", registeredPhone()));

        // With the field empty the check fails locally, so no call is made.
        tap(password, R.id.fabProgressCircle);
        TextInputLayout field = (TextInputLayout) password.findViewById(R.id.ilPassword);
        assertEquals("This field is required.", String.valueOf(field.getError()));

        type(password, R.id.etPass, "not-my-password");
        tap(password, R.id.fabProgressCircle);
        pause(1000);
        waitForAlert("Invalid mobile number or password.");
        assertNull(shadowOf(password).getNextStartedActivity());
        // A refused password leaves the login flag false.
        assertEquals(false, preferences().getLoginStatus());
    }
}
