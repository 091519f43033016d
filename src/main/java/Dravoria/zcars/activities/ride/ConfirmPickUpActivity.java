/*
 * Lets the rider adjust and confirm the pickup spot on a map, then either books a scheduled ride
 * or hands the trip on to the notes screen. getIntentValues copies the trip details from the
 * launching intent into fields. The map callback onMapReady then runs setLayout, which wires
 * camera listeners that rewrite the pickup coordinates and address whenever the map settles. The
 * confirm button either calls the booking service through ServiceHelper, whose outcome arrives in
 * responseListener keyed by tag, or passes the fields to AddNotesActivity. The fields are shared
 * mutable state: the camera-idle listener overwrites pickLat and pickLong, and both later paths
 * read them at click time.
 */
package Dravoria.zcars.activities.ride;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.base.MasterActivity;
import Dravoria.zcars.models.JobBookingRequest;
import Dravoria.zcars.models.JobBookingResponse;
import Dravoria.zcars.utils.ServiceHelper;
import Dravoria.zcars.utils.Utilities;
import Dravoria.zcars.utils.WebServiceResponseListener;
import Dravoria.zcars.utils.retrofit.WebService;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class ConfirmPickUpActivity extends MasterActivity {
    @BindView(R.id.rootll)
    LinearLayout rootll;
    @BindView(R.id.bottom_sheet)
    NestedScrollView bottomSheet;
    @BindView(R.id.btnbacktoLocation)
    ImageView btnbacktoLocation;
    @BindView(R.id.rlConfirmPickup)
    LinearLayout rlConfirmPickup;
    @BindView(R.id.edt_pickup_spot)
    TextView edt_pickup_spot;
    @BindView(R.id.btn_done)
    Button btnDone;
    /**
     * Created in initializeLayout from bottomSheet, so it is null until onCreate has run; the
     * camera-move listener reads its state.
     */
    public BottomSheetBehavior mBottomSheetBehavior;
    @BindView(R.id.img_position)
    ImageView imgPosition;
    @BindView(R.id.container_address_done)
    FrameLayout containerAddressDone;
    FirebaseDatabase database;

    public ConfirmPickUpActivity() {
    }

    SupportMapFragment mapFragment;

    /**
     * Pickup values start from the launching intent and are replaced by the map centre each time
     * the camera settles elsewhere; the drop-off values never change on this screen.
     */
    double pickLat, pickLong, dropLat, dropLong;
    String pickPostal, dropPostal, pickAddress, dropAddress, carName;
    int carId;
    /**
     * Read from the intent; true sends Confirm straight to the booking call, false hands the trip
     * to AddNotesActivity.
     */
    boolean rideLater = false;
    /**
     * The "" initial values last only until getIntentValues, which stores null for any of these
     * extras the intent lacks.
     */
    String rideLaterDate = "", rideLaterTime = "", rideLaterDateTime = "";


    double distance, fare, journeyCost;
    private WebService webService;
    private ServiceHelper serviceHelper;
    DatabaseReference jobRef;
    ValueEventListener vallistener;
    Handler firebaseEventHandler;
    /**
     * Makes the first camera-idle event after setLayout do nothing but clear this flag, so the
     * initial programmatic camera move does not overwrite the pickup received in the intent.
     */
    boolean isFirstTime = true;
    boolean isFound = false;
    /**
     * A booked ride goes to DashboardActivity with the ride-later extras; a failed booking shows
     * an alert and the user stays on this screen.
     */
    private WebServiceResponseListener responseListener = new WebServiceResponseListener() {
        @Override
        public void ResponseSuccess(Object result, String Tag) {
            try {
                // A null Tag, or a result that is not a JobBookingResponse, throws inside the try
                // and ends in the catch, where it is only printed and the screen stays as it is.
                if (Tag.equals("CAB_JOB_BOOK")) {
                    final JobBookingResponse jobBookingResponse = (JobBookingResponse) result;
                    // The dashboard receives this joined date-and-time text as
                    // ride_later_date_time, not the raw rideLaterDateTime value.
                    String rideScheduledDateTime = rideLaterDate + " at " + rideLaterTime;
                    String rideScheduledDateTimeMili = rideLaterDateTime;
                    Intent i = new Intent(ConfirmPickUpActivity.this, DashboardActivity.class);
                    i.putExtra("is_ride_later", true);
                    i.putExtra("job_number", jobBookingResponse.getContent().getJobNumber());
                    i.putExtra("ride_later_date_time", rideScheduledDateTime);
                    i.putExtra("pick_up_address", pickAddress);
                    i.putExtra("drop_off_address", dropAddress);
                    startActivity(i);
                    // finishAffinity removes this activity and those below it in the task, so Back
                    // from the dashboard cannot return into the booking screens.
                    finishAffinity();

                } else if (Tag.equals("CAB_JOB_CANCEL")) {
                    // A cancel ends on the dashboard whether the call succeeds or fails, as the
                    // failure branch below does the same.
                    finishAffinity();
                    startActivity(new Intent(ConfirmPickUpActivity.this, DashboardActivity.class));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void ResponseFailure(Object error, String Tag) {
            try {
                if (Tag.equals("CAB_JOB_BOOK")) {
                    // Nothing was booked, so the rider stays here and may confirm again.
                    Utilities.showCustomDialog(ConfirmPickUpActivity.this, "Your ride could not be booked. Please try again.");

                } else if (Tag.equals("CAB_JOB_CANCEL")) {
                    finishAffinity();
                    startActivity(new Intent(ConfirmPickUpActivity.this, DashboardActivity.class));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pickup);
        ButterKnife.bind(this);
        if (webService == null) {
            // The null checks keep an existing client and helper; ServiceHelper posts every result
            // to responseListener.
            webService = WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(ConfirmPickUpActivity.this, "https://api.booking.example/api/");
        }
        if (serviceHelper == null)
            serviceHelper = new ServiceHelper(ConfirmPickUpActivity.this, responseListener);

        // The intent values must be read before the map is requested, because onMapReady and
        // setLayout use pickLat, pickLong and the seeded user location.
        getIntentValues();
        initializeLayout();
    }

    private void initializeLayout() {

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives asynchronously in onMapReady, which is where all camera work starts.
        mapFragment.getMapAsync(this);

        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        // getDimension returns pixels as a float; Math.round gives the int peek height.
        mBottomSheetBehavior.setPeekHeight(Math.round(getResources().getDimension(R.dimen.x120)));
        // The sheet starts both hidden in the behavior and GONE as a view; setLayout keeps it
        // GONE.
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        bottomSheet.setVisibility(View.GONE);

        // One params object is captured here and reused by both callbacks, so every margin change
        // goes through this same instance.
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomSheet.getLayoutParams();

        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    // Only expanding and sliding zero the margins; the other states leave the
                    // layout untouched.
                    case BottomSheetBehavior.STATE_EXPANDED:
                        params.setMargins(0, 0, 0, 0);
                        bottomSheet.setLayoutParams(params);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                params.setMargins(0, 0, 0, 0);
                bottomSheet.setLayoutParams(params);
            }
        });

    }

    @OnClick({R.id.btnback, R.id.btn_done, R.id.btnbacktoLocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnback:
                onBackPressed();
                break;
            case R.id.btn_done:
                // The map throws a SecurityException when the my-location layer is toggled without
                // location permission, hence the check.
                if (checkPermission()) {
                    mMap.setMyLocationEnabled(false);
                }
                // The pickup values read here are whatever the last camera idle stored, not
                // necessarily the ones received in the intent.
                if (rideLater) {
                    callJobBook();
                } else {
                    Intent i = new Intent(ConfirmPickUpActivity.this, AddNotesActivity.class);
                    i.putExtra("pickup_latitude", pickLat);
                    i.putExtra("pickup_longitude", pickLong);
                    // Both postal-code extras are sent as empty strings; pickPostal and dropPostal
                    // are not forwarded.
                    i.putExtra("pickup_postal_code", "");
                    i.putExtra("pick_up_address", pickAddress);
                    i.putExtra("dropoff_latitude", dropLat);
                    i.putExtra("dropoff_longitude", dropLong);
                    i.putExtra("dropoff_postal_code", "");
                    i.putExtra("drop_off_address", dropAddress);
                    i.putExtra("total_distance", distance);
                    i.putExtra("total_fare", fare);
                    i.putExtra("journey_cost", journeyCost);
                    i.putExtra("car_type", carName);
                    i.putExtra("car_type_id", carId);
                    startActivity(i);
                    // finish removes this screen, so Back from the notes screen skips it.
                    finish();

                }
                break;
            case R.id.btnbacktoLocation:
                // Back to the device's own position, which the next camera idle takes as pickup.
                if (checkPermission()) {
                    moveToUserLocation(0);
                }
                break;
        }
    }

    /**
     * commitAllowingStateLoss lets the replace run even after the state was saved, at the cost of
     * the change being dropped if the activity is later restored from that state.
     */
    protected void replaceFragment(@NonNull Fragment fragment, @NonNull String TAG, @Nullable String backStackName, boolean addToBackstack) {

        if (addToBackstack) {
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.placeFragment, fragment, TAG).
                    addToBackStack(backStackName).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.placeFragment, fragment, TAG).commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map must be stored before moveToUserLocation and setLayout, because both dereference
        // mMap.
        super.onMapReady(googleMap);
        this.mMap = googleMap;
        if (checkPermission()) {
            moveToUserLocation();
        }
        setLayout();

    }

    private void setLayout() {

        bottomSheet.setVisibility(View.GONE);
        imgPosition.setVisibility(View.VISIBLE);
        rlConfirmPickup.setVisibility(View.VISIBLE);
        btnDone.setVisibility(View.VISIBLE);

        // 120dp converted to pixels as bottom padding for the location button
        int bottomPadding = (int) (getResources().getDisplayMetrics().density * 120.0F + 0.5F);
        // The + 0.5F rounds before the int cast: density 1.33 gives 159.6 + 0.5 = 160.1, so 160
        // pixels; density 2.0 gives 240.5, so 240.
        btnbacktoLocation.setPadding(0, 0, 0, bottomPadding);
        containerAddressDone.setVisibility(View.VISIBLE);
        if (checkPermission()) {
            mMap.setMyLocationEnabled(true);
        }
        // moveToUserLocation answers asynchronously, so its zoom-18 move can land after the
        // zoom-20 moves below; onMapReady has already started one such request.
        moveToUserLocation();

        btnDone.setText("Confirm");

        CameraUpdate zoom = CameraUpdateFactory.zoomTo(20);
        // getUserLocation holds the intent pickup from getIntentValues unless a location callback
        // has already replaced it.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(getUserLocation(), 20));

        mMap.animateCamera(zoom);

        //Hide the bottomsheet when the camera starts moving
        mMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int i) {

                // setHideable(true) comes first because a behavior that is not hideable does not
                // settle into the hidden state.
                if (mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                    mBottomSheetBehavior.setHideable(true);
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        });

        //Change edtpickup and pickup latlong when target change
        mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // Each later idle away from the pickup takes the camera centre as the new pickup
                // and reverse-geocodes it into the text field.
                if (!isFirstTime && !mMap.getCameraPosition().target.equals(new LatLng(pickLat, pickLong))) {
                    setUserLocation(mMap.getCameraPosition().target);
                    edt_pickup_spot.setText(getCurrentAddress(getUserLocation().latitude, getUserLocation().longitude));
                    // The pickup fields are updated after the address lookup, so the next idle
                    // compares against this new centre.
                    pickLat=getUserLocation().latitude;
                    pickLong=getUserLocation().longitude;

                } else {
                    // Reached by the first idle and by any idle whose centre exactly equals the
                    // stored pickup under LatLng equality; both only clear the flag.
                    isFirstTime = false;
                }
            }
        });
        // Shows the address from the intent until the first real camera move replaces it.
        edt_pickup_spot.setText(pickAddress);

    }

    private void getIntentValues() {
        // Missing numeric extras fall back to 0, so absent coordinates place the pickup at 0,0.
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


        // Seeds the user location with the pickup, which setLayout reads back through
        // getUserLocation for its first camera move.
        setUserLocation(new LatLng(pickLat, pickLong));

    }

    private void callJobBook() {

        if (preferenceHelper.getStringPrefrence("card_type") != null) {
            preferenceHelper.getIntegerPrefrence("card_id");
        }

        // Uses the user record at index 1 of the stored user content. Numbers become text by
        // string concatenation, so a distance of 12.5 is sent as "12.5", while fare stays a
        // double.
        JobBookingRequest jobBookingRequest = new JobBookingRequest(
                preferenceHelper.getUser().getContent().get(1).getUser().getUserName(),
                preferenceHelper.getUser().getContent().get(1).getUser().getTelephoneNo(),
                preferenceHelper.getUser().getContent().get(1).getUser().getEmailAddress(),
                pickAddress,
                dropAddress,
                distance + "",
                fare,
                carId,
                pickLat + "",
                pickLong + "",
                dropLat + "",
                dropLong + "",
                rideLaterDateTime,
                preferenceHelper.getStringPrefrence("card_type"),
                preferenceHelper.getIntegerPrefrence("card_id"),
                "",
                0,
                0L);
        // The tag CAB_JOB_BOOK is what routes the reply to the booking branches of
        // responseListener.
        serviceHelper.enqueueCall(webService.jobBook(jobBookingRequest, preferenceHelper.getUserToken()), "CAB_JOB_BOOK", true);

    }

    /**
     * The device fix is only a presence check. The camera always centres on the pickup coordinates
     * at zoom 18. Without a fix the camera stays where it is.
     */
    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    protected void moveToUserLocation() {
        // Returns before touching the location client when permission is missing, so setLayout can
        // call it without a check of its own.
        if (!checkPermission()) return;
        mFusedLocationClient.getLastLocation().
                addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            userLocation = new LatLng(pickLat, pickLong);
                            CameraPosition cameraPosition = new CameraPosition.Builder().target(userLocation).zoom(18).build();
                            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                        } else {
                            // A null fix clears userLocation, so later getUserLocation calls see
                            // null until something sets it again.
                            userLocation = null;
                        }
                    }
                });
    }


}
