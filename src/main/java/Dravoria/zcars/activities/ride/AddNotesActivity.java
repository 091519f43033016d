/*
 * Lets the rider enter free-text notes and forwards them with the trip details. onCreate binds the
 * views, prepares the web service and ServiceHelper, and calls getIntentValues to copy the
 * incoming extras into fields. Pressing btnRequest packs the trip, fare and car values plus the
 * notes into an Intent for FindRideActivity, then closes this screen. When location permission is
 * held, onMapReady and moveToUserLocation centre the map on the pickup point. A successful
 * web-service response also closes the screen.
 */
package Dravoria.zcars.activities.ride;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.base.MasterActivity;
import Dravoria.zcars.utils.ServiceHelper;
import Dravoria.zcars.utils.WebServiceResponseListener;
import Dravoria.zcars.utils.retrofit.WebService;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.RequiresPermission;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;

public class AddNotesActivity extends MasterActivity {


    /**
     * These coordinates are 0.0 when the starting Intent lacked the matching extras.
     */
    double pickLat, pickLong;
    String pickPostal, pickAddress;
    double dropLat, dropLong;
    String dropPostal, dropAddress;
    double distance;
    double fare;
    double journeyCost;
    String carName;
    int carId;
    String strReason = "";
    int jobNumber = 0, driverId = 0;
    String rideLaterDate = "";
    String rideLaterTime = "";
    String rideLaterDateTime = "";
    String notes = "";
    boolean rideLater = false;

    @BindView(R.id.tvHead)
    TextView tvHead;
    @BindView(R.id.etNotes)
    EditText etNotes;
    @BindView(R.id.btnRequest)
    Button btnRequest;


    private WebService webService;
    private ServiceHelper serviceHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.MyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_notes);
        ButterKnife.bind(this);

        getSupportActionBar().setTitle("Write your notes");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvHead.setText("Please provide us details like, I have a dog etc.");

        if (webService == null) {
            webService = WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(this, "https://webapi.taxi-app.example/api/");
        }

        if (serviceHelper == null) {
            serviceHelper = new ServiceHelper(this, responseListener);
        }

        // The fields are filled during creation, before any click, so btnRequest always forwards
        // the values this screen received.
        getIntentValues();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btnRequest)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRequest:
                // The extra keys match the ones read in getIntentValues, so FindRideActivity
                // receives the trip under the same names.
                Intent intent = new Intent(AddNotesActivity.this, FindRideActivity.class);
                intent.putExtra("pickup_latitude", pickLat);
                intent.putExtra("pickup_longitude", pickLong);
                intent.putExtra("pickup_postal_code", "");
                intent.putExtra("pick_up_address", pickAddress);
                intent.putExtra("dropoff_latitude", dropLat);
                intent.putExtra("dropoff_longitude", dropLong);
                intent.putExtra("dropoff_postal_code", "");
                intent.putExtra("drop_off_address", dropAddress);

                intent.putExtra("total_distance", distance);
                intent.putExtra("total_fare", fare);
                intent.putExtra("journey_cost", journeyCost);
                intent.putExtra("car_type", carName);
                intent.putExtra("car_type_id", carId);
                // The notes are read from the text box at click time; an empty box sends an empty
                // string.
                intent.putExtra("notes", etNotes.getText().toString());
                startActivity(intent);
                // Finishing here means pressing back in FindRideActivity skips this screen.
                finish();
                break;
        }
    }

    /**
     * Missing double and int extras become 0, a missing boolean becomes false, and missing strings
     * become null, which replaces the empty-string defaults of the ride-later fields.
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
        carId = getIntent().getIntExtra("car_type_id", 0);
        rideLater = getIntent().getBooleanExtra("is_ride_later", false);
        rideLaterDate = getIntent().getStringExtra("ride_later_date");
        rideLaterTime = getIntent().getStringExtra("ride_later_time");
        rideLaterDateTime = getIntent().getStringExtra("ride_later_date_time");
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        mMap = googleMap;

        // Without location permission the map stays at its default camera.
        if (checkPermission())
            moveToUserLocation();
    }

    @RequiresPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
    protected void moveToUserLocation() {
        // The annotation is only a lint hint, so permission is checked again at runtime before the
        // location client is used.
        if (!checkPermission()) return;
        // getLastLocation can deliver null when no recent fix is cached, which is why the callback
        // tests for it.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    // The camera is centred on the pickup point, not on the device location
                    userLocation = new LatLng(pickLat, pickLong);
                    // Zoom level 18 gives a close, street-level view of the pickup point.
                    CameraPosition camPos = new CameraPosition.Builder().target(userLocation).zoom(18).build();
                    mMap.moveCamera(CameraUpdateFactory.newCameraPosition(camPos));
                } else {
                    // Without a last location the camera stays where it is.
                    userLocation = null;
                }
            }
        });
    }

    private WebServiceResponseListener responseListener = new WebServiceResponseListener() {
        @Override
        public void ResponseSuccess(Object result, String apiName) {
            // Any successful response closes this screen, whatever its apiName.
            finish();
        }

        @Override
        public void ResponseFailure(Object fail, String tag) {
        }
    };

}
