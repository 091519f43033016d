/*
 * Follows one place across four screens. The saved-places row of SearchActivity opens
 * SavedPlacesActivity with Type "Others", and its add row opens SearchPlacesActivity. There,
 * choosing the map and moving the camera fill the search field with the street GeocoderShadow
 * gives for that point. Done opens SaveAPlaceActivity, which stores the place under the typed
 * name. Pausing and resuming the saved list shows the new row, and tapping it starts car selection
 * from the device's fix to the saved point and finishes the list.
 */
package Dravoria.zcars.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Dravoria.zcars.GeocoderShadow;
import Dravoria.zcars.R;
import Dravoria.zcars.TestSupport;
import Dravoria.zcars.activities.ride.SearchActivity;
import Dravoria.zcars.activities.ride.SearchActivityTest;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The sheet's "saved places": a place added with the map pin is listed, and choosing it opens car
 * selection from the pick-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderShadow.class)
public class SavedPlacesActivityTest {

    @Test
    public void placeAddedOnTheMapIsListedAndOpensCarSelection() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.signIn(app);
        // The fix set here is the pickup that car selection is checked against at the end.
        SearchActivityTest.giveFix(app, SearchActivityTest.LAT, SearchActivityTest.LNG);
        SearchActivity search = SearchActivityTest.open(new Intent(app, SearchActivity.class));
        SearchActivityTest.tap(search, R.id.rlSavedPlaces);
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals("Others", open.getStringExtra("Type"));
        // The controller is kept so the same instance can be paused and resumed after the place is
        // saved.
        ActivityController<SavedPlacesActivity> saved = Robolectric.buildActivity(SavedPlacesActivity.class, open).setup();
        LinearLayout rows = saved.get().findViewById(R.id.llNewPlaces);
        // Nothing has been saved yet, so the list starts empty.
        assertEquals(0, rows.getChildCount());

        SearchActivityTest.tap(saved.get(), R.id.savePlaceLayout);
        Intent add = shadowOf(saved.get()).getNextStartedActivity();
        SearchPlacesActivity searchPlaces = Robolectric.buildActivity(SearchPlacesActivity.class, add).setup().get();
        TestSupport.idle();
        SearchActivityTest.tap(searchPlaces, R.id.rlSelectMap);
        // Choosing the map shows the centre pin used to pick the point.
        assertEquals(View.VISIBLE, searchPlaces.findViewById(R.id.img_position).getVisibility());
        // Moving the camera to the point makes the screen reverse-geocode the camera target, which
        // GeocoderShadow answers.
        SearchActivityTest.mapOf(searchPlaces).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(53.6494, -1.808), 17));
        TestSupport.idle();
        String street = GeocoderShadow.streetAt(53.6494, -1.808);
        assertEquals(street, SearchActivityTest.text(searchPlaces, R.id.edtSearch));
        SearchActivityTest.tap(searchPlaces, R.id.btn_done);

        Intent save = shadowOf(searchPlaces).getNextStartedActivity();
        assertEquals(street, save.getStringExtra("LocationAddress"));
        // The coordinates travel as strings in the extras.
        assertEquals("53.6494", save.getStringExtra("Latitude"));
        assertEquals("-1.808", save.getStringExtra("Longitude"));
        assertEquals("Others", save.getStringExtra("Type"));
        SaveAPlaceActivity saveScreen = Robolectric.buildActivity(SaveAPlaceActivity.class, save).setup().get();
        ((EditText) saveScreen.findViewById(R.id.etName)).setText("Gym");
        SearchActivityTest.tap(saveScreen, R.id.btnSaveAddress);
        assertTrue(saveScreen.isFinishing());

        // The list is filled again on resume, into the same container held in rows, which picks up
        // the place just stored.
        saved.pause().resume();
        assertEquals(1, rows.getChildCount());
        View row = rows.getChildAt(0);
        assertEquals("Gym", ((TextView) row.findViewById(R.id.tvwork)).getText().toString());
        assertEquals(street, ((TextView) row.findViewById(R.id.tvwork_address)).getText().toString());
        assertTrue(row.performClick());

        Intent cars = SearchActivityTest.carSelection(saved.get());
        assertEquals(SearchActivityTest.LAT, cars.getDoubleExtra("pickup_latitude", 0), 1e-9);
        assertEquals(SearchActivityTest.LNG, cars.getDoubleExtra("pickup_longitude", 0), 1e-9);
        assertEquals(53.6494, cars.getDoubleExtra("dropoff_latitude", 0), 1e-9);
        assertEquals(-1.808, cars.getDoubleExtra("dropoff_longitude", 0), 1e-9);
        // The default is true, so false here means the screen set a ride-now flag itself.
        assertFalse(cars.getBooleanExtra("is_ride_later", true));
        // Choosing a saved place also closes the list.
        assertTrue(saved.get().isFinishing());
    }
}
