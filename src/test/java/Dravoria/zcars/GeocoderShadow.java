/*
 * Robolectric shadow for Geocoder. For any point, getFromLocation returns one address whose line
 * is streetAt's, so tests can predict the address text a screen shows.
 */
package Dravoria.zcars;

import android.location.Address;
import android.location.Geocoder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's geocoder for the tests: Robolectric's answers nothing, so every point gets the
 * street line streetAt gives.
 */
@Implements(Geocoder.class)
public class GeocoderShadow {

    public static String streetAt(double latitude, double longitude) {
        // Four decimals with a UK decimal point, so 53.64583, -1.78491 gives "53.6458 -1.7849
        // Road, Huddersfield".
        return String.format(Locale.UK, "%.4f %.4f Road, Huddersfield", latitude, longitude);
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // maxResults is ignored, and the list always holds one address.
        Address address = new Address(Locale.UK);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setAddressLine(0, streetAt(latitude, longitude));
        return Collections.singletonList(address);
    }
}
