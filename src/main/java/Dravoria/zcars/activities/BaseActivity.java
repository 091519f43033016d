package Dravoria.zcars.activities;

import Dravoria.zcars.utils.BasePreferenceHelper;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Base of the app's screens: the preference helper and reverse geocoding.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected BasePreferenceHelper preferenceHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceHelper = new BasePreferenceHelper(this);
    }

    /**
     * Draws the route of the screen's trip on its map, for the screens that show one.
     */
    protected abstract void setUpPolyLine();

    /**
     * The first address line that the platform geocoder gives for the point, or "" when it knows
     * none.
     */
    public String getCurrentAddress(double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return "";
    }
}
