/*
 * Starts LoginActivity through the manifest's launcher intent and checks its two branches. With
 * nothing stored, it stays open, shows the sign-in choices and starts nothing. Once
 * TestSupport.signIn has stored a session, it finishes at once and starts DashboardActivity, which
 * the test builds from that intent to check that it stays open with its map fragment.
 */
package Dravoria.zcars.activities;

import static Dravoria.zcars.activities.SignInSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Dravoria.zcars.R;
import Dravoria.zcars.TestSupport;
import Dravoria.zcars.activities.ride.DashboardActivity;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher: the sign-in choices, or the dashboard for a signed-in rider. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void launcherShowsTheSignInChoices() {
        // launch also asserts that the launcher intent resolves to LoginActivity.
        LoginActivity login = launch();

        assertFalse(login.isFinishing());
        assertEquals("Enter your mobile number", text(login, R.id.tvPhoneNo));
        assertEquals("Or connect with social", text(login, R.id.tvSocial));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signedInRiderGoesStraightToTheDashboard() throws Exception {
        // The session must be stored before launch, because LoginActivity makes its choice while
        // starting up.
        TestSupport.signIn(app());

        LoginActivity login = launch();

        assertTrue(login.isFinishing());
        Intent intent = nextIntent(login, DashboardActivity.class);
        // Builds the dashboard from the exact intent the launcher sent, so any extras it passed
        // are used.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        TestSupport.idle();
        assertFalse(dashboard.isFinishing());
        assertNotNull(dashboard.getSupportFragmentManager().findFragmentById(R.id.map));
    }
}
