/*
 * Robolectric tests that open SearchActivity signed in, with location granted and a last known GPS
 * location at LAT, LNG. Each test then chooses the pick-up and destination in one way: by name
 * through the autocomplete screen, on the map, from saved home and work, or with the destination
 * left for later. It checks the extras of the car-selection intent the activity starts, and
 * whether the activity finishes. GeocoderShadow turns coordinates into the street addresses the
 * tests compare against. setUp runs before each test's open, so the permission and the location
 * are in place when the activity starts. The public static helpers keep no state of their own.
 */
package Dravoria.zcars.activities.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Dravoria.zcars.GeocoderShadow;
import Dravoria.zcars.R;
import Dravoria.zcars.TestSupport;
import Dravoria.zcars.activities.SearchPlacesActivity;
import Dravoria.zcars.models.SavedPlacesModel;
import Dravoria.zcars.utils.DatabaseHandler;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Finding the pick-up and destination from the dashboard's "where to" row, by name, on the map,
 * from home and work, or with the destination left for later.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderShadow.class)
public class SearchActivityTest {

    /**
     * The last known location every test starts from. When the pick-up stays "Current Location",
     * the tests expect exactly these values in pickup_latitude and pickup_longitude.
     */
    public static final double LAT = 53.6425;
    public static final double LNG = -1.8076;
    /**
     * Computed once, when the class loads, from GeocoderShadow.streetAt. The tests expect it as
     * pick_up_address whenever the pick-up stays the current location.
     */
    static final String HERE = GeocoderShadow.streetAt(LAT, LNG);
    private Application app;

    @Before
    public void setUp() throws Exception {
        // RobolectricTestRunner gives each test a fresh application, so sign-in and location are
        // set again every time, before any activity is built.
        app = RuntimeEnvironment.getApplication();
        TestSupport.signIn(app);
        giveFix(app, LAT, LNG);
    }

    /** Location allowed and the device's last fix at lat, lng. */
    public static void giveFix(Application app, double lat, double lng) {
        // Both fine and coarse are granted, so a check for either permission passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // Stamped with the current time; a Location left at time 0 would date from 1970.
        fix.setTime(System.currentTimeMillis());
        // The shadowed LocationManager hands this object back from getLastKnownLocation for the
        // GPS provider only; no other provider is given a location here.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** SearchActivity as the dashboard starts it, with the map ready and the fix taken. */
    public static SearchActivity open(Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible. Only
        // then is TestSupport.idle called, after which the doc comment above expects the map and
        // the location to be ready.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        TestSupport.idle();
        return search;
    }

    public static GoogleMap mapOf(FragmentActivity activity) {
        // A one-element array, because the anonymous callback may only capture effectively final
        // locals. It is still null if onMapReady has not run by the time idle returns.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        map[0] = googleMap;
                    }
                });
        TestSupport.idle();
        return map[0];
    }

    public static void tap(Activity activity, int id) {
        // performClick returns true only when a click listener ran, so tapping a view without one
        // fails the test. An id missing from the layout throws a NullPointerException instead.
        assertTrue(activity.findViewById(id).performClick());
        TestSupport.idle();
    }

    public static String text(Activity activity, int id) {
        // The cast also suits the EditText fields, since EditText extends TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The next screen started is car selection; its intent. */
    public static Intent carSelection(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen is seen once. With nothing started it gives null, and getComponent then throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarSelectionActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Taps the field, types query in the autocomplete screen it opens and picks the first place. */
    private void choose(SearchActivity search, int field, String query) {
        tap(search, field);
        // The tap must have started a screen for a result. picker keeps that intent so
        // receiveResult below can be matched to it.
        ShadowActivity.IntentForResult picker = shadowOf(search).getNextStartedActivityForResult();
        AutocompleteActivity screen = Robolectric.buildActivity(AutocompleteActivity.class, picker.intent).setup().get();
        ((EditText) screen.findViewById(android.R.id.edit)).setText(query);
        ListView list = screen.findViewById(android.R.id.list);
        // A click on position 0 with no view and id 0, so the first place the list offers for the
        // query is picked.
        list.performItemClick(null, 0, 0);
        // Only a finishing screen has a result to hand back.
        assertTrue(screen.isFinishing());
        // Delivers the screen's result code and data to SearchActivity as an activity result, then
        // lets the activity act on it.
        shadowOf(search).receiveResult(picker.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        TestSupport.idle();
    }

    /** Taps the field and comes back from the autocomplete screen without a place. */
    private void editWithoutPicking(SearchActivity search, int field) {
        tap(search, field);
        ShadowActivity.IntentForResult picker = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(AutocompleteActivity.class.getName(), picker.intent.getComponent().getClassName());
        // RESULT_CANCELED with no data is what the activity gets when the person backs out of the
        // autocomplete screen.
        shadowOf(search).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        TestSupport.idle();
    }

    @Test
    public void destinationFoundByNameOpensCarSelectionFromCurrentLocation() {
        SearchActivity search = open(new Intent(app, SearchActivity.class));
        // With nothing chosen the pick-up shows this label, and the location given in setUp stands
        // behind it.
        assertEquals("Current Location", text(search, R.id.edt_pickup));

        // Nothing else is tapped after this, so the test expects car selection to start as soon as
        // the destination is chosen.
        choose(search, R.id.edt_destination, "huddersfield station");

        String station = "Huddersfield Railway Station, St George's Square, Huddersfield HD1 1JB, UK";
        assertEquals(station, text(search, R.id.edt_destination));
        Intent cars = carSelection(search);
        // A tolerance of 1e-9 degrees means the coordinates must pass through unchanged, not
        // rounded.
        assertEquals(LAT, cars.getDoubleExtra("pickup_latitude", 0), 1e-9);
        assertEquals(LNG, cars.getDoubleExtra("pickup_longitude", 0), 1e-9);
        assertEquals(53.64857, cars.getDoubleExtra("dropoff_latitude", 0), 1e-9);
        assertEquals(-1.78480, cars.getDoubleExtra("dropoff_longitude", 0), 1e-9);
        assertEquals(HERE, cars.getStringExtra("pick_up_address"));
        assertEquals(station, cars.getStringExtra("drop_off_address"));
        // getStringExtra gives null for a missing extra, so expecting "" also checks that the
        // extra was written.
        assertEquals("", cars.getStringExtra("pickup_postal_code"));
        // The default passed is the opposite of the expected value, so the assertion fails if the
        // extra is missing. The same pattern recurs below.
        assertFalse(cars.getBooleanExtra("destination_later", true));
        assertFalse(cars.getBooleanExtra("is_ride_later", true));
        assertEquals("", cars.getStringExtra("ride_later_date_time"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void rideLaterCarriesDateAndTimeWithPickUpAndDestinationByName() {
        // All four ride-later extras are expected unchanged in the car-selection intent.
        SearchActivity search = open(new Intent(app, SearchActivity.class)
                .putExtra("is_ride_later", true)
                .putExtra("ride_later_date", "Mon, 12 May")
                .putExtra("ride_later_time", "10:30 AM")
                .putExtra("ride_later_date_time", "12/05/2025 10:30"));
        // The label joins the date and the time with " at ".
        assertEquals("Mon, 12 May at 10:30 AM", text(search, R.id.edt_rideLater));

        // The pick-up is replaced by a chosen place, so the pickup extras below are the town
        // hall's, not LAT, LNG.
        choose(search, R.id.edt_pickup, "town hall");
        String hall = "Huddersfield Town Hall, Ramsden Street, Huddersfield HD1 2TA, UK";
        assertEquals(hall, text(search, R.id.edt_pickup));
        choose(search, R.id.edt_destination, "leeds bradford");

        Intent cars = carSelection(search);
        assertEquals(53.64570, cars.getDoubleExtra("pickup_latitude", 0), 1e-9);
        assertEquals(-1.78220, cars.getDoubleExtra("pickup_longitude", 0), 1e-9);
        assertEquals(53.86590, cars.getDoubleExtra("dropoff_latitude", 0), 1e-9);
        assertEquals(hall, cars.getStringExtra("pick_up_address"));
        assertEquals("Leeds Bradford Airport, Whitehouse Lane, Yeadon, Leeds LS19 7TU, UK", cars.getStringExtra("drop_off_address"));
        assertTrue(cars.getBooleanExtra("is_ride_later", false));
        assertEquals("Mon, 12 May", cars.getStringExtra("ride_later_date"));
        assertEquals("10:30 AM", cars.getStringExtra("ride_later_time"));
        assertEquals("12/05/2025 10:30", cars.getStringExtra("ride_later_date_time"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void pickUpAndDestinationSetOnTheMap() {
        SearchActivity search = open(new Intent(app, SearchActivity.class));
        GoogleMap map = mapOf(search);
        // Backing out of the pick-up field leaves it as the field the first map selection fills,
        // as the check on edt_pickup below shows.
        editWithoutPicking(search, R.id.edt_pickup);

        tap(search, R.id.rlSelectMap);
        // Map mode shows the centre pin and turns the action button into Done.
        assertEquals(View.VISIBLE, search.findViewById(R.id.img_position).getVisibility());
        assertEquals("Done", text(search, R.id.btn_done));
        // Only the camera target counts. After idle, the pick-up text is whatever GeocoderShadow
        // gives for 53.65, -1.79.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(53.65, -1.79), 16));
        TestSupport.idle();
        assertEquals(GeocoderShadow.streetAt(53.65, -1.79), text(search, R.id.edt_pickup));

        // Done on the pick-up moves focus to the destination and hides the pin without leaving the
        // screen.
        tap(search, R.id.btn_done);
        assertTrue(search.findViewById(R.id.edt_destination).hasFocus());
        assertEquals(View.GONE, search.findViewById(R.id.img_position).getVisibility());
        assertFalse(search.isFinishing());

        // The second map selection fills the destination. Its Done starts car selection with both
        // camera targets as exact coordinates.
        tap(search, R.id.rlSelectMap);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(53.66, -1.82), 16));
        TestSupport.idle();
        assertEquals(GeocoderShadow.streetAt(53.66, -1.82), text(search, R.id.edt_destination));
        tap(search, R.id.btn_done);

        Intent cars = carSelection(search);
        assertEquals(53.65, cars.getDoubleExtra("pickup_latitude", 0), 1e-9);
        assertEquals(-1.79, cars.getDoubleExtra("pickup_longitude", 0), 1e-9);
        assertEquals(53.66, cars.getDoubleExtra("dropoff_latitude", 0), 1e-9);
        assertEquals(-1.82, cars.getDoubleExtra("dropoff_longitude", 0), 1e-9);
        assertEquals(GeocoderShadow.streetAt(53.65, -1.79), cars.getStringExtra("pick_up_address"));
        assertEquals(GeocoderShadow.streetAt(53.66, -1.82), cars.getStringExtra("drop_off_address"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void homeAndWorkRowsAddThePlaceWhenNoneIsSaved() {
        SearchActivity search = open(new Intent(app, SearchActivity.class));
        // With no places saved, both rows offer to add one.
        assertEquals("Add home", text(search, R.id.tvhome));
        assertEquals("Add work", text(search, R.id.tvwork));

        // Both the whole home row and the work label alone start SearchPlacesActivity, with Type
        // "Home" or "Work", and the screen stays open.
        tap(search, R.id.rlHome);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchPlacesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Home", next.getStringExtra("Type"));
        tap(search, R.id.tvwork);
        assertEquals("Work", shadowOf(search).getNextStartedActivity().getStringExtra("Type"));
        assertFalse(search.isFinishing());
    }

    @Test
    public void savedHomeAndWorkBecomePickUpAndDestination() {
        // Places are saved before the activity is built. Their coordinates are stored as strings,
        // and the test expects them back as doubles in the intent.
        DatabaseHandler db = new DatabaseHandler(app);
        db.addPlace(new SavedPlacesModel("Home", "Lindley, Huddersfield HD3, UK", "53.6587", "-1.8245", "Home"));
        db.addPlace(new SavedPlacesModel("Work", "Queensgate, Huddersfield HD1 3DH, UK", "53.64307", "-1.7779", "Work"));
        db.close();
        SearchActivity search = open(new Intent(app, SearchActivity.class));
        assertEquals("Lindley, Huddersfield HD3, UK", text(search, R.id.tvhome_address));
        assertEquals("Queensgate, Huddersfield HD1 3DH, UK", text(search, R.id.tvwork_address));

        // The first saved-place tap sets the pick-up. The second sets the destination, and that
        // alone starts car selection.
        tap(search, R.id.rlHome);
        assertEquals("Lindley, Huddersfield HD3, UK", text(search, R.id.edt_pickup));
        tap(search, R.id.rlWork);

        Intent cars = carSelection(search);
        assertEquals(53.6587, cars.getDoubleExtra("pickup_latitude", 0), 1e-9);
        assertEquals(-1.8245, cars.getDoubleExtra("pickup_longitude", 0), 1e-9);
        assertEquals(53.64307, cars.getDoubleExtra("dropoff_latitude", 0), 1e-9);
        assertEquals(-1.7779, cars.getDoubleExtra("dropoff_longitude", 0), 1e-9);
        assertEquals("Lindley, Huddersfield HD3, UK", cars.getStringExtra("pick_up_address"));
        assertEquals("Queensgate, Huddersfield HD1 3DH, UK", cars.getStringExtra("drop_off_address"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void destinationLaterOpensCarSelectionWithoutDropOff() {
        SearchActivity search = open(new Intent(app, SearchActivity.class));
        // Backing out of the destination field must reveal the "later" row.
        editWithoutPicking(search, R.id.edt_destination);
        assertEquals(View.VISIBLE, search.findViewById(R.id.rlLater).getVisibility());

        tap(search, R.id.rlLater);

        Intent cars = carSelection(search);
        assertTrue(cars.getBooleanExtra("destination_later", false));
        // With a default of 1 and an exact match, the extra must be present and exactly 0.0, while
        // drop_off_address is empty.
        assertEquals(0.0, cars.getDoubleExtra("dropoff_latitude", 1), 0);
        assertEquals(0.0, cars.getDoubleExtra("dropoff_longitude", 1), 0);
        assertEquals(LAT, cars.getDoubleExtra("pickup_latitude", 0), 1e-9);
        assertEquals(HERE, cars.getStringExtra("pick_up_address"));
        assertEquals("", cars.getStringExtra("drop_off_address"));
        assertTrue(search.isFinishing());
    }
}
