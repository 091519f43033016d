/*
 * Tests RideAcceptedActivity opened with the intent the dashboard uses, after dispatch has
 * accepted a booked and stored job. The tests check the driver and vehicle shown, dialling the
 * company, moving on to the trip when the rider is on board, and cancelling. A successful cancel
 * updates Firebase and clears the stored job, while a refused cancel keeps everything as it was. A
 * cancellation by dispatch brings up the alert that returns the rider to the dashboard.
 */
package Dravoria.zcars.activities.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Dravoria.zcars.R;
import Dravoria.zcars.TestSupport;
import Dravoria.zcars.utils.BasePreferenceHelper;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The ride accepted screen, opened as the dashboard opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class RideAcceptedTest {

    private Application app;
    private BasePreferenceHelper preferences;
    private String job;
    private RideAcceptedActivity screen;

    @Before
    public void setUp() throws Exception {
        FirebaseDatabase.resetForTests();
        app = RuntimeEnvironment.getApplication();
        TestSupport.signIn(app);
        preferences = new BasePreferenceHelper(app);
        job = Dispatch.book(app, false);
        Dispatch.storeActiveJob(app, job);
        Dispatch.status(job, "Accepted");
        // The record already reads Accepted when the screen opens, so it starts with a driver
        // assigned, and later status writes reach its listener.
        screen = Robolectric.buildActivity(RideAcceptedActivity.class, Dispatch.rideAccepted(app, job)).setup().get();
        TestSupport.idle();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDriverAndOpensTheTripOnBoard() {
        assertEquals("Dave Driver", text(R.id.tvDriverName));
        assertEquals("Silver Toyota Prius", text(R.id.tvCarName));
        assertEquals("YK19 ABC", text(R.id.etLicenceNo));

        // Contact uses ACTION_DIAL with the company phone from the record, so the number is only
        // offered for dialling and no call is placed.
        screen.findViewById(R.id.btnContact).performClick();
        Intent dial = TestSupport.nextStarted(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + Dispatch.COMPANY_PHONE, dial.getDataString());

        // The on-board write must start the trip screen with the record's number, phone, time and
        // rating as string extras.
        Dispatch.status(job, "Custonboard");
        Intent onTrip = TestSupport.nextStarted(screen);
        assertEquals(OnTripActivity.class.getName(), onTrip.getComponent().getClassName());
        assertEquals(job, onTrip.getStringExtra("job_number"));
        assertEquals(Dispatch.COMPANY_PHONE, onTrip.getStringExtra("job_company_phone"));
        assertEquals("21/03/2024 14:05:09", onTrip.getStringExtra("job_time_stamp"));
        assertEquals("4.8", onTrip.getStringExtra("job_driver_rating"));
    }

    @Test
    public void cancelReturnsToTheDashboard() {
        // A successful cancel sets the Firebase status to Canceled, clears the active flag and job
        // number, and returns to the dashboard.
        screen.findViewById(R.id.btnCancelReq).performClick();
        assertEquals(DashboardActivity.class.getName(), TestSupport.nextStarted(screen).getComponent().getClassName());
        assertEquals("Canceled", Dispatch.status(job));
        assertFalse(preferences.getBooleanPrefrence("is_job_active"));
        assertEquals("", preferences.getStringPrefrence("job_number"));
    }

    @Test
    public void failedCancelKeepsTheRide() {
        // An unusable token makes the cancel request fail. The screen must then show its failure
        // message, start nothing, and leave the Firebase status and the active flag as they were.
        preferences.putUserToken("bearer expired");
        screen.findViewById(R.id.btnCancelReq).performClick();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage) != null);
        assertEquals("Your ride could not be cancelled. Please try again.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Accepted", Dispatch.status(job));
        assertTrue(preferences.getBooleanPrefrence("is_job_active"));
    }

    @Test
    public void cancelledByDispatchShowsTheAlert() {
        // status idles after its write, so the alert is already showing when it returns.
        Dispatch.status(job, "Canceled");
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Your ride has been cancelled!", ((TextView) alert.findViewById(R.id.txtMessage)).getText().toString());
        alert.findViewById(R.id.btnCancel).performClick();
        assertEquals(DashboardActivity.class.getName(), TestSupport.nextStarted(screen).getComponent().getClassName());
        assertFalse(preferences.getBooleanPrefrence("is_job_active"));
    }
}
