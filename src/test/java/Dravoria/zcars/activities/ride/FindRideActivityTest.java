/*
 * Tests the screen that waits for a driver after a booking. Each test signs in on a fresh Firebase
 * instance, and AddNotesActivityTest.request books a job and stores its number in preferences. The
 * test then plays dispatch by writing the job node and waits for the screen to react: it moves on
 * to the trip once the rider is on board, or shows the cancel alert that clears the stored job.
 */
package Dravoria.zcars.activities.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import Dravoria.zcars.R;
import Dravoria.zcars.TestSupport;
import Dravoria.zcars.utils.BasePreferenceHelper;

import android.app.Dialog;
import android.content.Context;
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

import cabserver.CabServer;

/**
 * Finding a ride for a booked job: reopened by the dashboard, and cancelled by dispatch.
 */
@RunWith(RobolectricTestRunner.class)
public class FindRideActivityTest {

    private Context context;
    private BasePreferenceHelper preferences;

    /**
     * Resetting Firebase first keeps records and listeners from earlier tests out of this one.
     * Signing in gives the booking a user and token.
     */
    @Before
    public void signIn() throws Exception {
        FirebaseDatabase.resetForTests();
        context = RuntimeEnvironment.getApplication();
        TestSupport.signIn(context);
        preferences = new BasePreferenceHelper(context);
    }

    /**
     * Writes the record built by AddNotesActivityTest.driverRecord rather than Dispatch.status, so
     * the driver name asserted below comes from that record. No idle follows the write, so callers
     * wait for the effect themselves.
     */
    private void dispatch(String jobNumber, String status) {
        FirebaseDatabase.getInstance().getReference().child("Jobs").child(jobNumber)
                .setValue(AddNotesActivityTest.driverRecord(jobNumber, status));
    }

    @Test
    public void reopenedByTheDashboardBooksNothingAndFollowsTheStoredJobOnBoard() {
        // Booking through the notes screen stores the job number that the next line reads.
        AddNotesActivityTest.request(context, "");
        String jobNumber = preferences.getStringPrefrence("job_number");

        // The extras DashboardActivity sends for a job still ConfirmPending.
        Intent fromDashboard = new Intent(context, FindRideActivity.class)
                .putExtra("pickup_latitude", 53.6485).putExtra("pickup_longitude", -1.7846).putExtra("pickup_postal_code", "")
                .putExtra("dropoff_latitude", 53.645).putExtra("dropoff_longitude", -1.78).putExtra("dropoff_postal_code", "")
                .putExtra("total_distance", 0.31).putExtra("total_fare", 5.4)
                .putExtra("car_type", "Estate").putExtra("car_type_id", "2");
        // The dashboard's extras describe a different route and car. The next assertion checks
        // that the job number one above the stored job does not exist on the server, which shows
        // the reopened screen booked nothing new.
        final FindRideActivity findRide = Robolectric.buildActivity(FindRideActivity.class, fromDashboard).setup().get();
        TestSupport.idle();
        assertNull(CabServer.job(String.valueOf(Integer.parseInt(jobNumber) + 1)));

        dispatch(jobNumber, "Custonboard");
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line returns the same intent once the on-board write has reached the screen.
        TestSupport.idleUntil(() -> shadowOf(findRide).peekNextStartedActivity() != null);
        Intent onTrip = shadowOf(findRide).getNextStartedActivity();
        assertEquals(OnTripActivity.class.getName(), onTrip.getComponent().getClassName());
        assertEquals(jobNumber, onTrip.getStringExtra("job_number"));
        assertEquals(Dispatch.COMPANY_PHONE, onTrip.getStringExtra("job_company_phone"));
        assertEquals("Amir Khan", onTrip.getStringExtra("job_driver_name"));
    }

    @Test
    public void cancelledByDispatchShowsTheAlertThatClearsTheJob() {
        final FindRideActivity findRide = AddNotesActivityTest.request(context, "");
        dispatch(preferences.getStringPrefrence("job_number"), "Canceled");
        // The condition requires both a dialog and its message view, so the text read below is
        // present.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage) != null);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Your ride has been cancelled!", ((TextView) alert.findViewById(R.id.txtMessage)).getText().toString());

        // Dismissing the alert must clear the active flag and job number and send the rider back
        // to the dashboard.
        alert.findViewById(R.id.btnCancel).performClick();
        TestSupport.idle();
        assertFalse(preferences.getBooleanPrefrence("is_job_active"));
        assertEquals("", preferences.getStringPrefrence("job_number"));
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(findRide).getNextStartedActivity().getComponent().getClassName());
    }
}
