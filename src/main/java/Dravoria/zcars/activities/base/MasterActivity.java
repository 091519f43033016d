/*
 * Base for the map screens: it keeps the map once it is ready, the user's last known position and
 * a destination, and offers permission, connectivity and location-setting checks that subclasses
 * call as needed. The location client is made in onCreate, and the map arrives later in
 * onMapReady. Map work is skipped until that map exists. The location helpers read the permission
 * directly and never wait for a pending request.
 */
package Dravoria.zcars.activities.base;

import Dravoria.zcars.activities.BaseActivity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Base of the map screens: the map, the device's location and the location permission, asked
 * with request code 858.
 */
public class MasterActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * The permission result callback gets this code back, so it can tell this request from any
     * other the screen makes.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 858;

    /**
     * Null until onMapReady runs; onLocationPermissionGranted and the location callback check it
     * before touching the map.
     */
    protected GoogleMap mMap;
    /**
     * Null until a last-known fix arrives in moveToUserLocation or a subclass calls
     * setUserLocation.
     */
    protected LatLng userLocation;
    protected LatLng destination;
    /**
     * Created in onCreate, so moveToUserLocation must not run before super.onCreate.
     */
    protected FusedLocationProviderClient mFusedLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
    }

    @Override
    protected void setUpPolyLine() {
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
    }

    /**
     * True when location may be used; otherwise asks for it and answers false.
     */
    public boolean checkPermission() {
        // Only fine location counts; a device that granted coarse location alone gets false and is
        // asked again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The answer comes back asynchronously, so false means "not granted yet", not "denied".
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
        return false;
    }

    public boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (!connected) {
            // Every offline call shows the toast on the given context, so repeated checks repeat
            // it.
            Toast.makeText(context, "No internet connection.", Toast.LENGTH_SHORT).show();
        }
        return connected;
    }

    /**
     * Offers the location settings when neither GPS nor the network gives a position.
     */
    public void checkLocationEnabled() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Either provider being on is enough; the dialog is shown only when both are off.
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage("Location is turned off. Turn it on to find your position.")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No result is awaited, so the caller has to check again when the user
                        // comes back.
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    public void onLocationPermissionGranted() {
        if (mMap == null) {
            return;
        }
        // The Maps SDK throws a SecurityException here without location permission, so callers
        // must hold it.
        mMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        // Zero padding centres the camera on the whole map.
        moveToUserLocation(0);
    }

    /**
     * Takes the device's last fix as the user's location and centres the map on it, keeping
     * bottomPadding pixels of the map clear below it.
     */
    public void moveToUserLocation(final int bottomPadding) {
        // Without fine location this returns quietly and does not request it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The last location can be null when the device has no cached fix. Binding the listener to
        // this activity removes it when the activity stops.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location == null) {
                    return;
                }
                userLocation = new LatLng(location.getLatitude(), location.getLongitude());
                if (mMap != null) {
                    // The padding stays for later camera moves; with 300, the fix is centred in
                    // the part of the map above the bottom 300 pixels.
                    mMap.setPadding(0, 0, 0, bottomPadding);
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(userLocation, 16));
                }
            }
        });
    }

    public LatLng getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(LatLng userLocation) {
        this.userLocation = userLocation;
    }

    /**
     * Returns whatever setDestination stored, or null if it was never called.
     */
    public LatLng getDestinationLatLong() {
        return destination;
    }

    public void setDestination(LatLng destination) {
        this.destination = destination;
    }
}
