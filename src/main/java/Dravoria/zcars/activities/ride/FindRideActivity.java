/*
 * Ride search step, with two ways in. With a notes extra, it builds a booking from the intent's
 * trip and the payment and promo preferences and posts it. On success it stores the job number and
 * trip in preferences and starts the Firebase watch. Without notes, it takes the stored job number
 * and watches straight away. Status changes from the watch choose the next screen. The cancel
 * button posts a cancel and, on success, clears the active job and returns to the dashboard.
 */
package Dravoria.zcars.activities.ride;

import Dravoria.zcars.R;
import Dravoria.zcars.models.ContentModel;
import Dravoria.zcars.models.JobBookingRequest;
import Dravoria.zcars.models.JobBookingResponse;
import Dravoria.zcars.models.JobCancelRequest;
import Dravoria.zcars.models.JobCreateModel;
import Dravoria.zcars.utils.ServiceHelper;
import Dravoria.zcars.utils.Utilities;
import Dravoria.zcars.utils.WebServiceResponseListener;
import Dravoria.zcars.utils.retrofit.WebService;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Books the ride requested in AddNotesActivity and waits for a driver, watching the job in
 * Firebase as the dashboard does. Opened by the dashboard for a job still ConfirmPending, it books
 * nothing new and watches the stored job.
 */
public class FindRideActivity extends JobWatchActivity {

    TextView tvFindRideStatus;
    TextView tvPickUp;
    TextView tvDropOff;
    TextView tvCarFare;
    Button btnCancelRide;

    /**
     * Filled by getIntentValues; the same values go to preferences in storeActiveJob and to the
     * next screen in putTrip.
     */
    double pickLat, pickLong, dropLat, dropLong;
    String pickPostal, dropPostal, pickAddress, dropAddress, carName, notes;
    double distance, fare, journeyCost;
    int carId;

    /**
     * Both are created in onCreate before bookRide and before the cancel button can be pressed.
     */
    private WebService webService;
    private ServiceHelper serviceHelper;

    /**
     * One listener serves both calls; the tag passed to enqueueCall decides which branch runs.
     */
    private WebServiceResponseListener responseListener = new WebServiceResponseListener() {
        @Override
        public void ResponseSuccess(Object result, String tag) {
            if (tag.equals("CAB_JOB_BOOK")) {
                // In booking mode this is the only place jobNumber is set, which is why the cancel
                // button stays disabled until now.
                jobNumber = ((JobBookingResponse) result).getContent().getJobNumber();
                // Stored before watching, so the dashboard can reopen this screen for the job if
                // the app restarts.
                storeActiveJob();
                tvFindRideStatus.setText("Finding your ride...");
                btnCancelRide.setEnabled(true);
                // The watch matches Firebase children by jobNumber, so it can only start once the
                // number is known.
                watchJob();
            } else if (tag.equals("CAB_JOB_CANCEL")) {
                // This removes the Firebase listener and resets the stored job before the screen
                // is left.
                clearActiveJob();
                // Clearing the task first means Back from the new dashboard cannot return to this
                // screen.
                finishAffinity();
                startActivity(new Intent(FindRideActivity.this, DashboardActivity.class));
            }
        }

        @Override
        public void ResponseFailure(Object error, String tag) {
            // Any tag other than the booking tag is treated as a failed cancel.
            if (tag.equals("CAB_JOB_BOOK")) {
                // The cancel button stays disabled and nothing retries the booking from this
                // screen.
                tvFindRideStatus.setText("Your ride could not be booked.");
                Utilities.showCustomDialog(FindRideActivity.this, "Your ride could not be booked. Please try again.");
            } else {
                Utilities.showCustomDialog(FindRideActivity.this, "Your ride could not be cancelled. Please try again.");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_ride);
        tvFindRideStatus = (TextView) findViewById(R.id.tvFindRideStatus);
        tvPickUp = (TextView) findViewById(R.id.tvPickUp);
        tvDropOff = (TextView) findViewById(R.id.tvDropOff);
        tvCarFare = (TextView) findViewById(R.id.tvCarFare);
        btnCancelRide = (Button) findViewById(R.id.btnCancelRide);
        btnCancelRide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In resume mode this is the stored job number read in onCreate.
                serviceHelper.enqueueCall(webService.cancelJob(new JobCancelRequest(jobNumber),
                        preferenceHelper.getUserToken()), "CAB_JOB_CANCEL", true);
            }
        });

        webService = WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(this, "https://webapi.rides.example/api/");
        serviceHelper = new ServiceHelper(this, responseListener);

        // Must come before the texts below and before bookRide, which read these fields.
        getIntentValues();
        tvPickUp.setText(pickAddress);
        tvDropOff.setText(dropAddress);
        // The fare is joined unrounded, so carName "Saloon" with fare 12.5 shows "Saloon  £12.5",
        // and 12.0 shows "12.0".
        tvCarFare.setText(carName + "  \u00a3" + fare);

        // Only AddNotesActivity sends notes: it asks for a new booking. The dashboard reopens this
        // screen for the stored job, which is still waiting for a driver.
        if (getIntent().hasExtra("notes")) {
            tvFindRideStatus.setText("Booking your ride...");
            // Disabled until the booking response supplies a job number to cancel.
            btnCancelRide.setEnabled(false);
            bookRide();
        } else {
            // The value storeActiveJob wrote when the job was booked.
            jobNumber = preferenceHelper.getStringPrefrence("job_number");
            tvFindRideStatus.setText("Finding your ride...");
            watchJob();
        }
    }

    /**
     * Both starters send the trip; the dashboard sends no addresses and car_type_id as text.
     */
    private void getIntentValues() {
        pickLat = getIntent().getDoubleExtra("pickup_latitude", 0.0);
        pickLong = getIntent().getDoubleExtra("pickup_longitude", 0.0);
        pickPostal = getIntent().getStringExtra("pickup_postal_code");
        pickAddress = getIntent().getStringExtra("pick_up_address");
        dropLat = getIntent().getDoubleExtra("dropoff_latitude", 0.0);
        dropLong = getIntent().getDoubleExtra("dropoff_longitude", 0.0);
        dropPostal = getIntent().getStringExtra("dropoff_postal_code");
        dropAddress = getIntent().getStringExtra("drop_off_address");
        distance = getIntent().getDoubleExtra("total_distance", 0.0);
        fare = getIntent().getDoubleExtra("total_fare", 0.0);
        journeyCost = getIntent().getDoubleExtra("journey_cost", 0.0);
        carName = getIntent().getStringExtra("car_type");
        // getIntExtra gives the default when the extra is text, so a job resumed from the
        // dashboard has carId 0.
        carId = getIntent().getIntExtra("car_type_id", 0);
        notes = getIntent().getStringExtra("notes");
        // Missing postcodes become empty text, so they are stored and sent as "" rather than null.
        if (pickPostal == null) pickPostal = "";
        if (dropPostal == null) dropPostal = "";
        if (pickAddress == null) pickAddress = getCurrentAddress(pickLat, pickLong);
        if (dropAddress == null) dropAddress = getCurrentAddress(dropLat, dropLong);
    }

    /**
     * Books with the car, fare and payment choice stored by the car sheet, the promo it validated
     * and the company account when the rider pays by account.
     */
    private void bookRide() {
        // Uses the entry at index 1 of the stored user's content list.
        ContentModel user = preferenceHelper.getUser().getContent().get(1);
        String paymentMode = preferenceHelper.getStringPrefrence("card_type");
        // Only an exact, case-sensitive "Account" selects the company account ids below.
        boolean byAccount = "Account".equals(paymentMode);
        boolean isPromo = preferenceHelper.getBooleanPrefrence("KEY_IS_PROMO");
        // The booking time is the device's current local time, formatted as day/month/year and
        // 24-hour hour:minute.
        String journeyDateTime = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(Calendar.getInstance().getTime());

        // Distance and coordinates go as text through + "" (3.2 becomes "3.2"), while the fare and
        // cost stay numeric.
        JobBookingRequest jobBookingRequest = new JobBookingRequest(
                user.getUser().getUserName(),
                user.getUser().getTelephoneNo(),
                user.getUser().getEmailAddress(),
                pickAddress,
                dropAddress,
                distance + "",
                fare,
                carId,
                pickLat + "",
                pickLong + "",
                dropLat + "",
                dropLong + "",
                journeyDateTime,
                paymentMode,
                preferenceHelper.getIntegerPrefrence("card_id"),
                notes,
                byAccount ? preferenceHelper.getIntegerPrefrence("kPaymentAccount_UserId") : 0,
                byAccount ? preferenceHelper.getLongPrefrence("kPaymentAccount_CustomerId") : 0L,
                isPromo ? floatPreference("KEY_PROMO_DISCOUNT_AMOUNT") : 0.0f,
                isPromo ? floatPreference("KEY_PROMO_DISCOUNT_PERCENT") : 0.0f,
                isPromo ? preferenceHelper.getStringPrefrence("KEY_PROMO_CODE") : null,
                isPromo ? preferenceHelper.getStringPrefrence("KEY_PROMO_TRACKING_ID") : null,
                journeyCost);
        serviceHelper.enqueueCall(webService.jobBook(jobBookingRequest, preferenceHelper.getUserToken()), "CAB_JOB_BOOK", true);
    }

    private float floatPreference(String key) {
        Float value = preferenceHelper.getFloatPrefrence(key);
        // An unset float preference counts as no discount.
        return value == null ? 0.0f : value;
    }

    /**
     * The names and String values DashboardActivity reads when it starts, to resume this job.
     */
    private void storeActiveJob() {
        // The numbers are stored as text, so pickLat 51.5 is saved as "51.5" and must be parsed
        // back by whoever reads it.
        preferenceHelper.setBooleanPrefrence("is_job_active", true);
        preferenceHelper.setStringPrefrence("job_number", jobNumber);
        preferenceHelper.setStringPrefrence("pickup_latitude", pickLat + "");
        preferenceHelper.setStringPrefrence("pickup_longitude", pickLong + "");
        preferenceHelper.setStringPrefrence("pickup_postal_code", pickPostal);
        preferenceHelper.setStringPrefrence("dropoff_latitude", dropLat + "");
        preferenceHelper.setStringPrefrence("dropoff_longitude", dropLong + "");
        preferenceHelper.setStringPrefrence("dropoff_postal_code", dropPostal);
        preferenceHelper.setStringPrefrence("total_distance", distance + "");
        preferenceHelper.setStringPrefrence("fare", fare + "");
        preferenceHelper.setStringPrefrence("car_name", carName);
        preferenceHelper.setStringPrefrence("job_vehicle_id", carId + "");
    }

    /**
     * Accepted opens RideAcceptedActivity, Custonboard OnTripActivity, Canceled shows the alert.
     */
    @Override
    void onJobChanged(JobCreateModel job) {
        // The comparison ignores case. Any other status, including a missing one, leaves the watch
        // running.
        String status = job.getJobStatus();
        if ("Accepted".equalsIgnoreCase(status)) {
            // The listener is removed before leaving, so a later change cannot open a second
            // screen.
            jobRef.removeEventListener(valListener);
            openRideAccepted(job);
        } else if ("Custonboard".equalsIgnoreCase(status)) {
            jobRef.removeEventListener(valListener);
            openOnTrip(job);
        } else if ("Canceled".equalsIgnoreCase(status)) {
            jobRef.removeEventListener(valListener);
            cancelByDesktop();
        }
    }

    private void openRideAccepted(JobCreateModel job) {
        Intent intent = new Intent(this, RideAcceptedActivity.class);
        // A missing driver id is sent as 0.
        intent.putExtra("job_driver_id", job.getDriverID() == null ? 0 : job.getDriverID());
        // Without a driver location, the coordinate extras are left out entirely.
        if (job.getDriverLocation() != null) {
            intent.putExtra("job_driver_latitude", job.getDriverLocation().getLatitude());
            intent.putExtra("job_driver_longitude", job.getDriverLocation().getLongitude());
        }
        intent.putExtra("job_driver_name", job.getDriverName());
        intent.putExtra("job_driver_picture", job.getDriverPicture());
        // Sent as an int parsed from the text number, while onTripIntent sends the same name as
        // text.
        intent.putExtra("job_number", Integer.parseInt(jobNumber));
        intent.putExtra("job_vehicle_color", job.getVehicleColor());
        intent.putExtra("job_vehicle_make", job.getVehicleMake());
        intent.putExtra("job_vehicle_model", job.getVehicleModel());
        intent.putExtra("job_vehicle_reg_id", job.getVehicleRegID());
        putTrip(intent);
        // The vehicle id from the job record wins; this screen's carId is only the fallback.
        intent.putExtra("car_type_id", job.getVehicleID() == null ? carId : job.getVehicleID());
        startActivity(intent);
        finishAffinity();
    }

    private void openOnTrip(JobCreateModel job) {
        // 0 stands in as the driver id when the job record has none.
        Intent intent = onTripIntent(job, 0);
        putTrip(intent);
        intent.putExtra("car_type_id", carId);
        startActivity(intent);
        finishAffinity();
    }

    private void putTrip(Intent intent) {
        intent.putExtra("pickup_latitude", pickLat);
        intent.putExtra("pickup_longitude", pickLong);
        // Both postcodes are sent empty, whatever the intent supplied.
        intent.putExtra("pickup_postal_code", "");
        intent.putExtra("dropoff_latitude", dropLat);
        intent.putExtra("dropoff_longitude", dropLong);
        intent.putExtra("dropoff_postal_code", "");
        intent.putExtra("total_distance", distance);
        intent.putExtra("total_fare", fare);
        intent.putExtra("car_type", carName);
    }
}
