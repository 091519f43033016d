/*
 * Checks that DashboardActivity follows a booked job through Firebase and sends the rider to the
 * screen its status calls for. Jobs are booked through Dispatch.book and made known to the
 * dashboard either as stored active jobs or as bookings for tomorrow. Dispatch.status writes then
 * move them along, and after each write a new dashboard is built and the test waits for the
 * activity it starts. Further tests check that a past booking is not acted on in the afternoon,
 * and that a cancellation by dispatch shows a single alert that clears the stored job.
 */
package Dravoria.zcars.activities.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import Dravoria.zcars.R;
import Dravoria.zcars.TestSupport;
import Dravoria.zcars.utils.BasePreferenceHelper;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dashboard follows the booked job.
 */
@RunWith(RobolectricTestRunner.class)
public class JobWatchTest {

    private Application app;
    private BasePreferenceHelper preferences;

    /**
     * A fresh Firebase instance and sign-in for each test, so no listener or record carries over.
     */
    @Before
    public void setUp() throws Exception {
        FirebaseDatabase.resetForTests();
        app = RuntimeEnvironment.getApplication();
        TestSupport.signIn(app);
        preferences = new BasePreferenceHelper(app);
    }

    /** Starts the dashboard and waits until it leaves for the screen the job's status calls for. */
    private Intent dashboardOpens(Class<?> next) {
        // Each call builds a new dashboard, so the status written beforehand is read when the
        // dashboard is created.
        return opens(Robolectric.buildActivity(DashboardActivity.class).setup().get(), next);
    }

    private static Intent opens(DashboardActivity dashboard, Class<?> next) {
        // getNextStartedActivity removes each intent it returns, so an intent with no component is
        // consumed and the loop waits for the next one. The array carries the last intent out of
        // the lambda.
        final Intent[] started = new Intent[1];
        // The location permission request the map asks for is not a screen of the app.
        TestSupport.idleUntil(() -> (started[0] = shadowOf(dashboard).getNextStartedActivity()) != null
                && started[0].getComponent() != null);
        assertEquals(next.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    @Test
    public void followsTheActiveJob() throws Exception {
        String job = Dispatch.book(app, false);
        Dispatch.storeActiveJob(app, job);
        // With the job stored as active but no driver assigned yet, the dashboard reopens the
        // finding screen.
        dashboardOpens(FindRideActivity.class);

        Dispatch.status(job, "Accepted");
        Intent accepted = dashboardOpens(RideAcceptedActivity.class);
        // The accepted screen receives the job number as an int extra, so the string from book is
        // parsed before comparing.
        assertEquals(Integer.parseInt(job), accepted.getIntExtra("job_number", 0));
        assertEquals("Dave Driver", accepted.getStringExtra("job_driver_name"));
        assertEquals(Dispatch.PICK_LAT, accepted.getDoubleExtra("pickup_latitude", 0), 1e-9);

        Dispatch.status(job, "Custonboard");
        Intent onTrip = dashboardOpens(OnTripActivity.class);
        assertEquals("YK19 ABC", onTrip.getStringExtra("job_vehicle_reg_id"));
        assertEquals(Dispatch.COMPANY_PHONE, onTrip.getStringExtra("job_company_phone"));
    }

    @Test
    public void followsAnUpcomingJob() throws Exception {
        // Nothing stored: the dashboard learns of the rides booked for tomorrow from GetFutureJobs.
        String job = Dispatch.book(app, true);
        // A second booking for tomorrow stays unassigned, so the dashboard has two upcoming jobs
        // of which only the first is accepted.
        Dispatch.book(app, true);
        Dispatch.status(job, "Accepted");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Intent accepted = opens(dashboard, RideAcceptedActivity.class);
        assertEquals(Integer.parseInt(job), accepted.getIntExtra("job_number", 0));
        assertEquals(Dispatch.DROP_LAT, accepted.getDoubleExtra("dropoff_latitude", 0), 1e-9);
        assertEquals(12.5, accepted.getDoubleExtra("total_fare", 0), 1e-9);

        // The ride accepted screen follows the job now: the dashboard watches neither job any more.
        Dispatch.status(job, "Custonboard");
        assertNull(TestSupport.nextScreen(dashboard));
    }

    @Test
    public void inTheAfternoonWatchesOnlyJobsStillToCome() throws Exception {
        // afternoon returns the default time zone it replaced, and the finally block restores it
        // so later tests run in the usual zone.
        TimeZone zone = TestSupport.afternoon();
        try {
            // Booked for two hours ago: dispatch still has it waiting for a driver.
            Dispatch.book(app, -2);
            Dispatch.book(app, true);
            DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
            // The test waits until vallistener is set, which shows the dashboard has registered
            // its job listener. One more idle then runs its callbacks before the test checks that
            // nothing was started and the dashboard is not finishing.
            TestSupport.idleUntil(() -> dashboard.vallistener != null);
            TestSupport.idle();
            assertNull(TestSupport.nextScreen(dashboard));
            assertFalse(dashboard.isFinishing());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void cancelledJobShowsTheAlert() throws Exception {
        String job = Dispatch.book(app, false);
        Dispatch.storeActiveJob(app, job);
        Dispatch.status(job, "Canceled");
        // Canceled is written before the dashboard exists, so the alert comes from its first read
        // of the stored job.
        Robolectric.buildActivity(DashboardActivity.class).setup();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Your ride has been cancelled!", ((TextView) alert.findViewById(R.id.txtMessage)).getText().toString());
        // Another job changes before the rider answers: no second alert.
        Dispatch.status(Dispatch.book(app, true), "Accepted");
        // Only dialogs that have a message view are counted, so the check covers alerts and
        // nothing else the dashboard shows.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.txtMessage) != null).count());

        alert.findViewById(R.id.btnCancel).performClick();
        TestSupport.idle();
        assertFalse(alert.isShowing());
        assertFalse(preferences.getBooleanPrefrence("is_job_active"));
        assertEquals("", preferences.getStringPrefrence("job_number"));
    }
}
