/*
 * Exercises ConfirmPickUpActivity under Robolectric with GeocoderShadow in place of the platform
 * geocoder, so the address for a map position is the one GeocoderShadow.streetAt gives.
 * openFromCarSelection builds the screen from the extras car selection sends, then captures its
 * GoogleMap through getMapAsync into a field. The tests use that map to move the camera and read
 * its target. They then press Done or the locate button and check one of: the next started intent,
 * the job stored in CabServer, a shown alert, or the pick-up text field.
 */
package Dravoria.zcars.activities.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Dravoria.zcars.GeocoderShadow;
import Dravoria.zcars.R;
import Dravoria.zcars.TestSupport;
import Dravoria.zcars.models.JobBookingRequest;
import Dravoria.zcars.utils.BasePreferenceHelper;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cabserver.CabServer;

/**
 * Confirm pick-up as car selection opens it: the map and the pick-up address, then Confirm for a
 * ride now (notes) and for a ride later (booked here).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderShadow.class)
public class ConfirmPickUpActivityTest {

    private ConfirmPickUpActivity activity;
    /**
     * Set by the onMapReady callback, and null until the looper has been idled after getMapAsync.
     */
    private GoogleMap map;

    @Before
    public void signIn() throws Exception {
        // Runs before each test, so every booking is made by a signed-in rider.
        TestSupport.signIn(RuntimeEnvironment.getApplication());
    }

    /** The extras CarSelectionActivity sends when a car type (2: the Estate) is confirmed. */
    private void openFromCarSelection(boolean rideLater, int carTypeId) {
        // Ride-later extras are filled only when rideLater is true; the dd/MM/yyyy HH:mm string is
        // what the job stores, while the date and time strings are what the dashboard shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmPickUpActivity.class)
                .putExtra("pickup_latitude", 53.6485).putExtra("pickup_longitude", -1.7846)
                .putExtra("pickup_postal_code", "").putExtra("pick_up_address", "Huddersfield Station, St George's Square")
                .putExtra("dropoff_latitude", 53.6450).putExtra("dropoff_longitude", -1.7800)
                .putExtra("dropoff_postal_code", "").putExtra("drop_off_address", "Kirkgate, Huddersfield")
                .putExtra("total_distance", 0.31).putExtra("total_fare", 6.0).putExtra("journey_cost", 6.0)
                .putExtra("car_type", "Estate").putExtra("car_type_id", carTypeId)
                .putExtra("is_ride_later", rideLater)
                .putExtra("ride_later_date", rideLater ? "Fri 12 Jun" : "")
                .putExtra("ride_later_time", rideLater ? "10:30" : "")
                .putExtra("ride_later_date_time", rideLater ? "12/06/2099 10:30" : "");
        activity = Robolectric.buildActivity(ConfirmPickUpActivity.class, intent).setup().get();
        // Idled first so the map fragment is attached and findFragmentById can find it.
        TestSupport.idle();
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        map = googleMap;
                    }
                });
        // getMapAsync answers through the looper, so the map field is set only after this idle.
        TestSupport.idle();
    }

    private String pickUpSpot() {
        return ((TextView) activity.findViewById(R.id.edt_pickup_spot)).getText().toString();
    }

    @Test
    public void mapCentresOnThePickUpWhichFollowsTheCameraThenConfirmOpensNotes() {
        openFromCarSelection(false, 2);
        assertEquals(new LatLng(53.6485, -1.7846), map.getCameraPosition().target);
        assertEquals("Huddersfield Station, St George's Square", pickUpSpot());

        // Moving the camera moves the pick-up with it, so the field then reads the street
        // GeocoderShadow gives for the new centre.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(53.6470, -1.7830), 18));
        TestSupport.idle();
        assertEquals(GeocoderShadow.streetAt(53.6470, -1.7830), pickUpSpot());

        activity.findViewById(R.id.btn_done).performClick();
        TestSupport.idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddNotesActivity.class.getName(), next.getComponent().getClassName());
        // The new centre is sent as the pick-up coordinates, while the pick-up address extra is
        // still the one that came in.
        assertEquals(53.6470, next.getDoubleExtra("pickup_latitude", 0), 0);
        assertEquals(-1.7830, next.getDoubleExtra("pickup_longitude", 0), 0);
        assertEquals("Huddersfield Station, St George's Square", next.getStringExtra("pick_up_address"));
        assertEquals("Kirkgate, Huddersfield", next.getStringExtra("drop_off_address"));
        assertEquals(6.0, next.getDoubleExtra("total_fare", 0), 0);
        assertEquals("Estate", next.getStringExtra("car_type"));
        assertEquals(2, next.getIntExtra("car_type_id", 0));
    }

    @Test
    public void confirmingARideLaterBooksItAndOpensTheDashboardWithItsJob() {
        // The payment choice stored by PaymentActivity's card list.
        BasePreferenceHelper preferences = new BasePreferenceHelper(RuntimeEnvironment.getApplication());
        // card_type and card_id end up as the job's payment mode and card number, checked below as
        // Visa and 3.
        preferences.setStringPrefrence("card_type", "Visa");
        preferences.setIntegerPrefrence("card_id", 3);
        openFromCarSelection(true, 2);
        activity.findViewById(R.id.btn_done).performClick();
        // The location permission request is a started intent too, with no component.
        final Intent[] started = new Intent[1];
        TestSupport.idleUntil(() -> {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // getNextStartedActivity removes what it returns, so intents without a component are
            // discarded as they are read.
            if (intent != null && intent.getComponent() != null) started[0] = intent;
            return started[0] != null;
        });
        Intent next = started[0];
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, next.getBooleanExtra("is_ride_later", false));
        // The dashboard gets the date and time display strings joined with " at ", not the
        // dd/MM/yyyy form stored on the job.
        assertEquals("Fri 12 Jun at 10:30", next.getStringExtra("ride_later_date_time"));
        assertEquals("Huddersfield Station, St George's Square", next.getStringExtra("pick_up_address"));
        // The job number from the extra is looked up in CabServer to read what was actually
        // booked.
        JobBookingRequest job = CabServer.job(next.getStringExtra("job_number"));
        assertEquals("12/06/2099 10:30", job.getJourneyDateTime());
        assertEquals(Integer.valueOf(2), job.getCarTypeID());
        assertEquals("Visa", job.getPaymentMode());
        assertEquals(3, job.getCreditCardNo());

        // The same intent then opens DashboardActivity, which must show the job number and
        // date-time it carries.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        TestSupport.idle();
        assertEquals("Booking no. " + next.getStringExtra("job_number"),
                ((TextView) dashboard.findViewById(R.id.tvJobNumber)).getText().toString());
        assertEquals("Fri 12 Jun at 10:30", ((TextView) dashboard.findViewById(R.id.tvRideDateTime)).getText().toString());
    }

    @Test
    public void aRefusedRideLaterBookingShowsAnAlertAndStays() {
        // The Minibus (5) takes no bookings, so the backend refuses the ride.
        openFromCarSelection(true, 5);
        activity.findViewById(R.id.btn_done).performClick();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage) != null);
        assertEquals("Your ride could not be booked. Please try again.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString());
        // No next screen and no finishing, so the rider stays on this screen and can try again.
        assertNull(TestSupport.nextScreen(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void locateMeWaitsForAFixThenTakesItAsThePickUp() {
        openFromCarSelection(false, 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // No fix yet: the screen asks once and waits, rather than asking again at once.
        activity.moveToUserLocation();
        // The looper is stepped one task at a time, at most 100, and must end idle; a screen that
        // kept asking for a fix would keep posting work and never drain.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int task = 0; task < 100 && !looper.isIdle(); task++) {
            looper.runOneTask();
        }
        assertTrue(looper.isIdle());

        // Panned away, then back to the device's own position, which becomes the pick-up.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(53.6470, -1.7830), 18));
        TestSupport.idle();
        // The fix is set only after the pan, so the locate button has to move the camera from the
        // panned point to the fix.
        TestSupport.fix(RuntimeEnvironment.getApplication(), 53.6500, -1.7900);
        activity.findViewById(R.id.btnbacktoLocation).performClick();
        TestSupport.idle();
        assertEquals(new LatLng(53.6500, -1.7900), map.getCameraPosition().target);
        assertEquals(GeocoderShadow.streetAt(53.6500, -1.7900), pickUpSpot());
    }
}
