/*
 * Car-type selection step: reads the trip from the starting intent, marks pickup and, unless the
 * destination comes later, drop-off on the map, and sets up the car sheet before it is attached.
 * When the sheet reports a confirmed car, the trip and the choice are forwarded with the same
 * extra names to ConfirmPickUpActivity. Back presses go to the sheet first.
 */
package Dravoria.zcars.activities.ride;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.base.MasterActivity;
import Dravoria.zcars.fragments.CarSelectionBottomSheet;
import Dravoria.zcars.utils.interfaces.CarSelectionItemSelectListener;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows the trip on the map and hosts CarSelectionBottomSheet, where the user picks a car type.
 * The confirmed car and the trip are handed on to ConfirmPickUpActivity.
 */
public class CarSelectionActivity extends MasterActivity implements CarSelectionItemSelectListener {

    /**
     * Made in onCreate; onBackPressed assumes it exists.
     */
    CarSelectionBottomSheet carSelectionBottomSheet;

    double pickLat, pickLong, dropLat, dropLong;
    String pickPostal, dropPostal, pickAddress, dropAddress;
    boolean destinationLater = false;
    boolean rideLater = false;
    /**
     * These defaults do not survive: getIntentValues overwrites them with getStringExtra, which
     * gives null when an extra is absent.
     */
    String rideLaterDate = "", rideLaterTime = "", rideLaterDateTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_selection);
        // Must run before the sheet is set up and before the map callback, both of which read
        // these fields.
        getIntentValues();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map comes back later in onMapReady; the coordinates are already read by then.
        mapFragment.getMapAsync(this);

        // The sheet reads these values when its view is created, so they are set before it is added.
        carSelectionBottomSheet = CarSelectionBottomSheet.newInstance();
        carSelectionBottomSheet.setCoordinates(pickLat, pickLong, pickPostal, dropLat, dropLong, dropPostal);
        carSelectionBottomSheet.isDestinationLater(destinationLater);
        carSelectionBottomSheet.setIsRideLater(rideLater, rideLaterDate, rideLaterTime, rideLaterDateTime);
        carSelectionBottomSheet.setListener(this);
        // The transaction is committed asynchronously, so the sheet's view is built after onCreate
        // returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.car_selection_sheet, carSelectionBottomSheet)
                .commit();
    }

    /**
     * SavedPlacesActivity sends no addresses and no destination_later; the addresses are then
     * looked up from the coordinates.
     */
    private void getIntentValues() {
        // A missing coordinate becomes 0.0 rather than failing.
        pickLat = getIntent().getDoubleExtra("pickup_latitude", 0.0);
        pickLong = getIntent().getDoubleExtra("pickup_longitude", 0.0);
        pickPostal = getIntent().getStringExtra("pickup_postal_code");
        dropLat = getIntent().getDoubleExtra("dropoff_latitude", 0.0);
        dropLong = getIntent().getDoubleExtra("dropoff_longitude", 0.0);
        dropPostal = getIntent().getStringExtra("dropoff_postal_code");
        pickAddress = getIntent().getStringExtra("pick_up_address");
        dropAddress = getIntent().getStringExtra("drop_off_address");
        destinationLater = getIntent().getBooleanExtra("destination_later", false);
        rideLater = getIntent().getBooleanExtra("is_ride_later", false);
        rideLaterDate = getIntent().getStringExtra("ride_later_date");
        rideLaterTime = getIntent().getStringExtra("ride_later_time");
        rideLaterDateTime = getIntent().getStringExtra("ride_later_date_time");

        if (pickAddress == null) {
            pickAddress = getCurrentAddress(pickLat, pickLong);
        }
        if (dropAddress == null) {
            // With the destination left for later, the drop-off coordinates are not looked up and
            // the address becomes empty text.
            dropAddress = destinationLater ? "" : getCurrentAddress(dropLat, dropLong);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Must come first, because it stores mMap, which the next lines use.
        super.onMapReady(googleMap);
        LatLng pickUp = new LatLng(pickLat, pickLong);
        mMap.addMarker(new MarkerOptions().position(pickUp));
        if (!destinationLater) {
            mMap.addMarker(new MarkerOptions().position(new LatLng(dropLat, dropLong)));
        }
        // The camera centres on pickup at zoom 14 only, so a distant drop-off marker can be off
        // screen.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pickUp, 14));
    }

    @Override
    public void onConfirm(int carTypeId, String carName, double fare, double distance, double journeyCost) {
        // The names match the ones getIntentValues reads. destination_later is not forwarded, and
        // the fare, distance and cost come from the sheet's callback.
        Intent intent = new Intent(this, ConfirmPickUpActivity.class);
        intent.putExtra("pickup_latitude", pickLat);
        intent.putExtra("pickup_longitude", pickLong);
        intent.putExtra("pickup_postal_code", pickPostal);
        intent.putExtra("pick_up_address", pickAddress);
        intent.putExtra("dropoff_latitude", dropLat);
        intent.putExtra("dropoff_longitude", dropLong);
        intent.putExtra("dropoff_postal_code", dropPostal);
        intent.putExtra("drop_off_address", dropAddress);
        intent.putExtra("total_distance", distance);
        intent.putExtra("total_fare", fare);
        intent.putExtra("journey_cost", journeyCost);
        intent.putExtra("car_type", carName);
        intent.putExtra("car_type_id", carTypeId);
        intent.putExtra("is_ride_later", rideLater);
        intent.putExtra("ride_later_date", rideLaterDate);
        intent.putExtra("ride_later_time", rideLaterTime);
        intent.putExtra("ride_later_date_time", rideLaterDateTime);
        startActivity(intent);
    }

    /**
     * A detail or schedule sheet open inside the car sheet closes first.
     */
    @Override
    public void onBackPressed() {
        // A false answer from the sheet means it handled nothing, so the activity's normal back
        // handling runs.
        if (!carSelectionBottomSheet.onbackPressed()) {
            super.onBackPressed();
        }
    }
}
