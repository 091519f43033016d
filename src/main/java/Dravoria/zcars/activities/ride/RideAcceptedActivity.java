/*
 * The screen's data arrives as intent extras: onCreate copies the pick-up and driver coordinates
 * and the job number into fields, fills the driver and car views, wires the two buttons, asks for
 * the map and then calls watchJob. onMapReady draws the pick-up and driver markers from those
 * fields. Each job record given to onJobChanged refreshes companyPhone, which the dial button
 * reads later. On a boarded or cancelled status, onJobChanged stops listening and leaves the
 * screen. isCancelling is shared by the cancel button, responseListener and onJobChanged, so a
 * cancellation the rider starts is settled by the server reply rather than by the status alert.
 */
package Dravoria.zcars.activities.ride;

import Dravoria.zcars.R;
import Dravoria.zcars.models.JobCancelRequest;
import Dravoria.zcars.models.JobCreateModel;
import Dravoria.zcars.utils.ServiceHelper;
import Dravoria.zcars.utils.Utilities;
import Dravoria.zcars.utils.WebServiceResponseListener;
import Dravoria.zcars.utils.retrofit.WebService;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;
import Dravoria.zcars.utils.views.RoundImageView;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shown once a driver has accepted the job: the driver, the car and its registration, with the
 * driver and the pick-up on the map. It watches the job as the dashboard does until the rider is
 * on board (OnTripActivity) or the job is cancelled.
 */
public class RideAcceptedActivity extends JobWatchActivity {

    @BindView(R.id.rootll)
    LinearLayout rootll;
    @BindView(R.id.bottom_sheet)
    NestedScrollView bottomSheet;
    @BindView(R.id.container_driver_accepted)
    LinearLayout containerDriverAccepted;
    @BindView(R.id.driverImage)
    RoundImageView driverImg;
    @BindView(R.id.tvDriverName)
    TextView tvDriverName;
    @BindView(R.id.tvCarName)
    TextView tvCarName;
    @BindView(R.id.etLicenceNo)
    Button etLicenceNo;
    @BindView(R.id.btnCancelReq)
    Button btnCancelReq;
    @BindView(R.id.btnContact)
    Button btnContact;

    /**
     * Filled once in onCreate from the intent and read by onMapReady and openOnTrip. Missing
     * pick-up extras give 0.0, and missing driver extras fall back to the pick-up point, so both
     * markers then sit on one position.
     */
    double pickLat, pickLong, driverLat, driverLong;
    /**
     * The company's phone from the latest job record; the intent carries none.
     */
    String companyPhone;
    /**
     * Set while the rider's own cancel call runs, so the Canceled status it causes opens no alert.
     */
    boolean isCancelling = false;

    /**
     * Both are made in onCreate; serviceHelper hands each reply to responseListener, and here only
     * the cancel call goes through it.
     */
    private WebService webService;
    private ServiceHelper serviceHelper;

    /**
     * Handles the reply to the cancel request started by btnCancelReq.
     */
    private WebServiceResponseListener responseListener = new WebServiceResponseListener() {
        @Override
        public void ResponseSuccess(Object result, String tag) {
            // On success the stored job is cleared, this activity and those below it in the task
            // are finished, and the dashboard opens as the new screen.
            clearActiveJob();
            finishAffinity();
            startActivity(new Intent(RideAcceptedActivity.this, DashboardActivity.class));
        }

        @Override
        public void ResponseFailure(Object error, String tag) {
            // Resetting the flag lets a later Canceled status, raised elsewhere, show its alert
            // again.
            isCancelling = false;
            Utilities.showCustomDialog(RideAcceptedActivity.this, "Your ride could not be cancelled. Please try again.");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_accepted);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("Your ride");

        webService = WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(this, "https://webapi.rides.example/api/");
        serviceHelper = new ServiceHelper(this, responseListener);

        pickLat = getIntent().getDoubleExtra("pickup_latitude", 0.0);
        pickLong = getIntent().getDoubleExtra("pickup_longitude", 0.0);
        driverLat = getIntent().getDoubleExtra("job_driver_latitude", pickLat);
        driverLong = getIntent().getDoubleExtra("job_driver_longitude", pickLong);
        // jobNumber is held as text: an extra of 4512 becomes "4512", and a missing one becomes
        // "0".
        jobNumber = getIntent().getIntExtra("job_number", 0) + "";

        tvDriverName.setText(getIntent().getStringExtra("job_driver_name"));
        tvCarName.setText(getIntent().getStringExtra("job_vehicle_color") + " " + getIntent().getStringExtra("job_vehicle_make") + " " + getIntent().getStringExtra("job_vehicle_model"));
        etLicenceNo.setText(getIntent().getStringExtra("job_vehicle_reg_id"));
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("job_driver_picture"), driverImg);

        btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // companyPhone is null until the first job record arrives, so an early tap opens
                // the dialer with no number.
                intent.setData(Uri.parse("tel:" + (companyPhone == null ? "" : companyPhone)));
                startActivity(intent);
            }
        });
        btnCancelReq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the request goes out, so onJobChanged ignores a Canceled status that
                // arrives ahead of the reply.
                isCancelling = true;
                serviceHelper.enqueueCall(webService.cancelJob(new JobCancelRequest(jobNumber),
                        preferenceHelper.getUserToken()), "CAB_JOB_CANCEL", true);
            }
        });

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Once the map is ready, onMapReady is called back on this activity.
        mapFragment.getMapAsync(this);

        watchJob();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The super call comes first because the markers below are drawn on mMap, which this class
        // never assigns.
        super.onMapReady(googleMap);
        LatLng driver = new LatLng(driverLat, driverLong);
        mMap.addMarker(new MarkerOptions().position(new LatLng(pickLat, pickLong)));
        mMap.addMarker(new MarkerOptions().position(driver).icon(BitmapDescriptorFactory.fromResource(R.drawable.car)));
        // Zoom level 15, centred on the driver rather than on the pick-up.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(driver, 15));
    }

    /**
     * Custonboard opens OnTripActivity, Canceled shows the alert.
     */
    @Override
    void onJobChanged(JobCreateModel job) {
        // Taken from every record, whatever its status, so the dial button uses the latest number.
        companyPhone = job.getCompanyPhoneNumber();
        String status = job.getJobStatus();
        // Comparing from the literal side means a null status matches neither branch. The listener
        // is removed before leaving, so no later update reaches this method once the screen is
        // gone.
        if ("Custonboard".equalsIgnoreCase(status)) {
            jobRef.removeEventListener(valListener);
            openOnTrip(job);
        } else if ("Canceled".equalsIgnoreCase(status) && !isCancelling) {
            jobRef.removeEventListener(valListener);
            cancelByDesktop();
        }
    }

    /**
     * The extras OnTripActivity reads: the driver, car, rating, time stamp and company phone from
     * the job record, the route from this screen's intent, and the job number as text.
     */
    private void openOnTrip(JobCreateModel job) {
        // onTripIntent is given the driver id from this screen's intent, or 0 when it is absent.
        Intent intent = onTripIntent(job, getIntent().getIntExtra("job_driver_id", 0));
        intent.putExtra("pickup_latitude", pickLat);
        intent.putExtra("pickup_longitude", pickLong);
        // The postal codes are sent empty; the route travels as coordinates only.
        intent.putExtra("pickup_postal_code", "");
        intent.putExtra("dropoff_latitude", getIntent().getDoubleExtra("dropoff_latitude", 0.0));
        intent.putExtra("dropoff_longitude", getIntent().getDoubleExtra("dropoff_longitude", 0.0));
        intent.putExtra("dropoff_postal_code", "");
        intent.putExtra("total_distance", getIntent().getDoubleExtra("total_distance", 0.0));
        intent.putExtra("total_fare", getIntent().getDoubleExtra("total_fare", 0.0));
        intent.putExtra("car_type", getIntent().getStringExtra("car_type"));
        intent.putExtra("car_type_id", getIntent().getIntExtra("car_type_id", 0));
        // The job number is saved as a preference before OnTripActivity starts.
        preferenceHelper.setStringPrefrence("job_number", jobNumber);
        startActivity(intent);
        // Called after startActivity, it finishes this activity and those below it in the task,
        // leaving OnTripActivity on top.
        finishAffinity();
    }
}
