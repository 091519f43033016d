/*
 * Follows a book-now request from the notes screen through FindRideActivity to the driver's
 * acceptance. fromConfirmPickUp builds the incoming intent. request() types notes, taps request
 * and waits until preferences mark the job active. driverRecord builds the job map that a write to
 * the Firebase database delivers to the waiting screen. The test presets payment and promo
 * preferences, then checks the booking on the server, the preferences kept for resuming the job,
 * and the accepted screen's driver and vehicle details.
 */
package Dravoria.zcars.activities.ride;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import Dravoria.zcars.R;
import Dravoria.zcars.TestSupport;
import Dravoria.zcars.models.JobBookingRequest;
import Dravoria.zcars.utils.BasePreferenceHelper;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import cabserver.CabServer;

/**
 * Book now: the notes screen as ConfirmPickUpActivity opens it, its request, the booking made by
 * FindRideActivity and the driver's acceptance written by dispatch.
 */
@RunWith(RobolectricTestRunner.class)
public class AddNotesActivityTest {

    private Context context;
    private BasePreferenceHelper preferences;

    @Before
    public void signIn() throws Exception {
        // Reset before each test so the Firebase database used here starts without earlier tests'
        // values.
        FirebaseDatabase.resetForTests();
        context = RuntimeEnvironment.getApplication();
        TestSupport.signIn(context);
        preferences = new BasePreferenceHelper(context);
    }

    /** The extras ConfirmPickUpActivity sends for a ride now in an Estate. */
    static Intent fromConfirmPickUp(Context context) {
        // total_fare 5.4 and journey_cost 6.0 differ; the booking is expected to carry total_fare.
        return new Intent(context, AddNotesActivity.class)
                .putExtra("pickup_latitude", 53.6485).putExtra("pickup_longitude", -1.7846)
                .putExtra("pickup_postal_code", "").putExtra("pick_up_address", "Huddersfield Station, St George's Square")
                .putExtra("dropoff_latitude", 53.645).putExtra("dropoff_longitude", -1.78)
                .putExtra("dropoff_postal_code", "").putExtra("drop_off_address", "Kirkgate, Huddersfield")
                .putExtra("total_distance", 0.31).putExtra("total_fare", 5.4).putExtra("journey_cost", 6.0)
                .putExtra("car_type", "Estate").putExtra("car_type_id", 2);
    }

    /** Types the notes, requests the ride and returns the FindRideActivity it opens. */
    static FindRideActivity request(Context context, String notes) {
        AddNotesActivity notesScreen = Robolectric.buildActivity(AddNotesActivity.class, fromConfirmPickUp(context)).setup().get();
        ((EditText) notesScreen.findViewById(R.id.etNotes)).setText(notes);
        notesScreen.findViewById(R.id.btnRequest).performClick();
        // Idling lets the click's start be recorded before it is read.
        TestSupport.idle();
        Intent next = shadowOf(notesScreen).getNextStartedActivity();
        assertEquals(FindRideActivity.class.getName(), next.getComponent().getClassName());
        final FindRideActivity findRide = Robolectric.buildActivity(FindRideActivity.class, next).setup().get();
        final BasePreferenceHelper preferences = new BasePreferenceHelper(context);
        // Waited on because callers read job_number from preferences right after this returns.
        TestSupport.idleUntil(() -> preferences.getBooleanPrefrence("is_job_active"));
        return findRide;
    }

    /** What dispatch writes under Jobs/<number> once a driver takes the job. */
    static Map<String, Object> driverRecord(String jobNumber, String status) {
        Map<String, Object> location = new HashMap<>();
        location.put("Latitude", 53.6458);
        location.put("Longitude", -1.785);
        Map<String, Object> job = new HashMap<>();
        job.put("JobStatus", status);
        // The job number goes in as a long parsed from the string the app keeps.
        job.put("JobNumber", Long.parseLong(jobNumber));
        job.put("ActivityTimeStamp", "12/06/2025 10:30:00");
        job.put("CompanyPhoneNumber", Dispatch.COMPANY_PHONE);
        job.put("DriverID", 301L);
        job.put("DriverName", "Amir Khan");
        job.put("DriverRating", "4.8");
        job.put("DriverLocation", location);
        job.put("VehicleID", 2L);
        job.put("VehicleColor", "Silver");
        job.put("VehicleMake", "Toyota");
        job.put("VehicleModel", "Prius");
        job.put("VehicleRegID", "YD19 KPH");
        return job;
    }

    @Test
    public void requestBooksWithNotesPromoAndAccountStoresTheJobAndFollowsItToAcceptance() {
        // As the car sheet and the payment screens stored them.
        preferences.setStringPrefrence("card_type", "Account");
        preferences.setIntegerPrefrence("kPaymentAccount_UserId", 501);
        preferences.setLongPrefrence("kPaymentAccount_CustomerId", 9001L);
        preferences.setBooleanPrefrence("KEY_IS_PROMO", true);
        // Percent 10 with amount 0 marks a percentage promo; the booking is checked for the
        // percent.
        preferences.setFloatPrefrence("KEY_PROMO_DISCOUNT_PERCENT", 10f);
        preferences.setFloatPrefrence("KEY_PROMO_DISCOUNT_AMOUNT", 0f);
        preferences.setStringPrefrence("KEY_PROMO_CODE", "WELCOME10");
        preferences.setStringPrefrence("KEY_PROMO_TRACKING_ID", "trk_0001");

        FindRideActivity findRide = request(context, "I have a dog");
        String jobNumber = preferences.getStringPrefrence("job_number");
        JobBookingRequest job = CabServer.job(jobNumber);
        assertEquals("I have a dog", job.getNotes());
        assertEquals("WELCOME10", job.getPromoCode());
        assertEquals("trk_0001", job.getTrackingId());
        assertEquals(10f, job.getPromoDiscountPercentage(), 0);
        assertEquals(501, job.getAccUserId());
        assertEquals(9001L, job.getAccCustomerId());
        assertEquals("Account", job.getPaymentMode());
        // 5.4 is the total_fare extra, not the 6.0 journey_cost.
        assertEquals(5.4, job.getTotalFare(), 0);
        assertEquals(Integer.valueOf(2), job.getCarTypeID());
        // A fresh booking waits in dispatch for a driver.
        assertEquals("ConfirmPending", Dispatch.status(jobNumber));

        // Exactly what DashboardActivity reads to resume the job.
        assertEquals("53.6485", preferences.getStringPrefrence("pickup_latitude"));
        assertEquals("-1.7846", preferences.getStringPrefrence("pickup_longitude"));
        assertEquals("", preferences.getStringPrefrence("pickup_postal_code"));
        assertEquals("53.645", preferences.getStringPrefrence("dropoff_latitude"));
        assertEquals("-1.78", preferences.getStringPrefrence("dropoff_longitude"));
        assertEquals("", preferences.getStringPrefrence("dropoff_postal_code"));
        // Numbers are kept in their string forms: 0.31 becomes "0.31", 5.4 becomes "5.4",
        // car_type_id 2 becomes "2".
        assertEquals("0.31", preferences.getStringPrefrence("total_distance"));
        assertEquals("5.4", preferences.getStringPrefrence("fare"));
        assertEquals("Estate", preferences.getStringPrefrence("car_name"));
        assertEquals("2", preferences.getStringPrefrence("job_vehicle_id"));
        assertEquals("Finding your ride...", ((TextView) findRide.findViewById(R.id.tvFindRideStatus)).getText().toString());

        // Writing the accepted record under Jobs/<number> is what FindRideActivity listens for.
        FirebaseDatabase.getInstance().getReference().child("Jobs").child(jobNumber)
                .setValue(driverRecord(jobNumber, "Accepted"));
        // The listener fires on the looper, so wait until a start is queued; peek leaves it for
        // the next line to take.
        TestSupport.idleUntil(() -> shadowOf(findRide).peekNextStartedActivity() != null);
        Intent accepted = shadowOf(findRide).getNextStartedActivity();
        assertEquals(RideAcceptedActivity.class.getName(), accepted.getComponent().getClassName());
        // The job number travels as an int extra, parsed from the stored string.
        assertEquals(Integer.parseInt(jobNumber), accepted.getIntExtra("job_number", 0));

        RideAcceptedActivity rideAccepted = Robolectric.buildActivity(RideAcceptedActivity.class, accepted).setup().get();
        assertEquals("Amir Khan", ((TextView) rideAccepted.findViewById(R.id.tvDriverName)).getText().toString());
        // Colour, make and model are joined with single spaces into one label; the registration
        // goes into etLicenceNo.
        assertEquals("Silver Toyota Prius", ((TextView) rideAccepted.findViewById(R.id.tvCarName)).getText().toString());
        assertEquals("YD19 KPH", ((TextView) rideAccepted.findViewById(R.id.etLicenceNo)).getText().toString());
    }
}
