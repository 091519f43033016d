/*
 * Sets up the trip tests from both sides of a ride. book posts a job through the app's own web
 * service to the test server and returns its number, and storeActiveJob writes the preferences a
 * booked job leaves behind. status(jobNumber, status) plays dispatch by writing a full
 * driver-assigned record under Jobs/<number> in Firebase, which the activities under test listen
 * to, and status(jobNumber) reads the status back. rideAccepted builds the intent the accepted
 * screen expects. Coordinates, fare, distance, driver and vehicle values are shared by these
 * methods, so what is booked, stored, dispatched and passed as extras describes one trip, and
 * tests assert against the same constants.
 */
package Dravoria.zcars.activities.ride;

import Dravoria.zcars.TestSupport;
import Dravoria.zcars.models.JobBookingRequest;
import Dravoria.zcars.utils.BasePreferenceHelper;
import Dravoria.zcars.utils.retrofit.WebService;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The trip tests' setup: a booked job, and the driver's side written as dispatch would write it.
 */
public final class Dispatch {

    /**
     * Pickup and drop-off coordinates used by the booking request, the stored preferences and the
     * accepted-screen intent alike; tests compare double extras against them with a 1e-9
     * tolerance.
     */
    static final double PICK_LAT = 53.6458, PICK_LNG = -1.7850, DROP_LAT = 53.6501, DROP_LNG = -1.7797;
    /** A UK number: eleven digits with a leading zero. */
    static final String COMPANY_PHONE = "01632960123";

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private Dispatch() {
    }

    /** Books a Saloon for the signed-in rider, now or the next day, with the journey time the app sends; returns the job number. */
    public static String book(Context context, boolean tomorrow) throws Exception {
        // true maps to 24 hours ahead, so a booking made at 23:30 is sent for 23:30 on the next
        // calendar day.
        return book(context, tomorrow ? 24 : 0);
    }

    /** Books as above for the given number of hours from now. */
    public static String book(Context context, int hours) throws Exception {
        // The service is built with the address TestSupport.startServer returns, so the booking
        // goes to the test server.
        WebService service = WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(context, TestSupport.startServer());
        // The UK day-first pattern matches the journey time the app sends. Because 3600000L is a
        // long, hours is widened before multiplying; hours = -2 gives a time two hours in the
        // past, which the afternoon test relies on.
        String when = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.UK)
                .format(new Date(System.currentTimeMillis() + hours * 3600000L));
        // Distance 1.2, fare 12.5 and vehicle id 1 match what storeActiveJob writes. Coordinates
        // become strings by concatenation with an empty string.
        JobBookingRequest request = new JobBookingRequest("Test Rider", "07000000000", "rider@mail.example",
                "Kirkgate, Huddersfield", "Huddersfield Station", "1.2", 12.5, 1, PICK_LAT + "", PICK_LNG + "",
                DROP_LAT + "", DROP_LNG + "", when);
        // The call runs synchronously. Retrofit leaves body() null on a non-successful response,
        // so in that case this chain throws instead of returning a job number.
        return service.jobBook(request, new BasePreferenceHelper(context).getUserToken()).execute().body()
                .getContent().getJobNumber();
    }

    /** The preferences FindRideActivity stores for the job it booked. */
    public static void storeActiveJob(Context context, String jobNumber) {
        // Marks the job active and records its number, route, fare and car, so a dashboard started
        // afterwards follows this job. Postal codes are empty, and fare and distance are stored as
        // text.
        BasePreferenceHelper preferences = new BasePreferenceHelper(context);
        preferences.setBooleanPrefrence("is_job_active", true);
        preferences.setStringPrefrence("job_number", jobNumber);
        preferences.setStringPrefrence("pickup_latitude", PICK_LAT + "");
        preferences.setStringPrefrence("pickup_longitude", PICK_LNG + "");
        preferences.setStringPrefrence("pickup_postal_code", "");
        preferences.setStringPrefrence("dropoff_latitude", DROP_LAT + "");
        preferences.setStringPrefrence("dropoff_longitude", DROP_LNG + "");
        preferences.setStringPrefrence("dropoff_postal_code", "");
        preferences.setStringPrefrence("total_distance", "1.2");
        preferences.setStringPrefrence("fare", "12.5");
        preferences.setStringPrefrence("car_name", "Saloon");
        preferences.setStringPrefrence("job_vehicle_id", "1");
    }

    /** Writes Jobs/<number> with a driver assigned and the given status. */
    public static void status(String jobNumber, String status) {
        // The driver's location is a nested map, so it becomes a DriverLocation child node with
        // its own Latitude and Longitude.
        Map<String, Object> location = new HashMap<>();
        location.put("Latitude", 53.6440);
        location.put("Longitude", -1.7830);
        Map<String, Object> job = new HashMap<>();
        job.put("JobStatus", status);
        // The activity time is a fixed string rather than the current time. RideAcceptedTest
        // expects it back verbatim, and OnTripTest expects its time of day to show as 02:05 pm.
        job.put("ActivityTimeStamp", "21/03/2024 14:05:09");
        job.put("CompanyID", 215L);
        job.put("CompanyName", "Kirkgate Private Hire");
        job.put("CompanyPhoneNumber", COMPANY_PHONE);
        job.put("DriverID", 77L);
        job.put("DriverLocation", location);
        job.put("DriverName", "Dave Driver");
        job.put("DriverPicture", "");
        job.put("DriverRating", "4.8");
        job.put("DriverRatingID", 5L);
        job.put("DriverStatus", "Busy");
        // JobNumber is stored as a number, so a non-numeric jobNumber makes Long.parseLong throw
        // before anything is written.
        job.put("JobNumber", Long.parseLong(jobNumber));
        job.put("VehicleColor", "Silver");
        job.put("VehicleID", 9L);
        job.put("VehicleMake", "Toyota");
        job.put("VehicleModel", "Prius");
        job.put("VehicleRegID", "YK19 ABC");
        job.put("VehicleSeats", 4L);
        job.put("VehicleType", "Saloon");
        job.put("VehicleTypeID", 1L);
        job.put("ETA", 4L);
        // setValue replaces the whole node, so each call overwrites any earlier status and every
        // other field of the job. The idle that follows lets the activities' listeners see the
        // change before the caller goes on.
        FirebaseDatabase.getInstance().getReference().child("Jobs").child(jobNumber).setValue(job);
        TestSupport.idle();
    }

    /** The job's status as dispatch sees it now. */
    public static String status(String jobNumber) {
        // A one-element array lets the anonymous listener hand its value out. It stays null if no
        // callback arrives before the listener is removed.
        final String[] status = new String[1];
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("Jobs").child(jobNumber).child("JobStatus");
        ValueEventListener listener = ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // String.valueOf turns a missing node into the text "null" rather than a null
                // reference.
                status[0] = String.valueOf(snapshot.getValue());
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Idling delivers the listener's first callback with the current value. Removing the
        // listener afterwards keeps later writes from changing what this call saw.
        TestSupport.idle();
        ref.removeEventListener(listener);
        return status[0];
    }

    /** The intent DashboardActivity starts RideAcceptedActivity with. */
    public static Intent rideAccepted(Context context, String jobNumber) {
        // The extras repeat the record status writes: driver id 77, the driver's location, name
        // and vehicle. That way the screen and the Firebase record agree.
        Intent intent = new Intent(context, RideAcceptedActivity.class);
        intent.putExtra("job_driver_id", 77);
        intent.putExtra("job_driver_latitude", 53.6440);
        intent.putExtra("job_driver_longitude", -1.7830);
        intent.putExtra("job_driver_name", "Dave Driver");
        intent.putExtra("job_driver_picture", "");
        // Integer.parseInt needs the job number to fit in an int, although the Firebase record
        // stores the same value as a long.
        intent.putExtra("job_number", Integer.parseInt(jobNumber));
        intent.putExtra("job_vehicle_color", "Silver");
        intent.putExtra("job_vehicle_make", "Toyota");
        intent.putExtra("job_vehicle_model", "Prius");
        intent.putExtra("job_vehicle_reg_id", "YK19 ABC");
        intent.putExtra("pickup_latitude", PICK_LAT);
        intent.putExtra("pickup_longitude", PICK_LNG);
        intent.putExtra("pickup_postal_code", "");
        intent.putExtra("dropoff_latitude", DROP_LAT);
        intent.putExtra("dropoff_longitude", DROP_LNG);
        intent.putExtra("dropoff_postal_code", "");
        intent.putExtra("total_distance", 1.2);
        intent.putExtra("total_fare", 12.5);
        intent.putExtra("car_type", "Saloon");
        intent.putExtra("car_type_id", 9);
        return intent;
    }
}
