/*
 * Adds places from search text rather than from the map. setUp signs in and gives a location fix
 * before each test. search types into edtSearch and idles until both the adapter and the
 * RecyclerView hold the expected number of rows, because under SearchFilterShadow predictions are
 * filtered on a worker thread and published later. The first test goes from the home row of
 * SearchActivity through a prediction to SaveAPlaceActivity and back to the sheet. The second
 * checks that a query with no matches empties the list and hides the divider.
 */
package Dravoria.zcars.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Dravoria.zcars.GeocoderShadow;
import Dravoria.zcars.R;
import Dravoria.zcars.TestSupport;
import Dravoria.zcars.activities.ride.SearchActivity;
import Dravoria.zcars.activities.ride.SearchActivityTest;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Adding home from the search screen's sheet: the place is found by name in the legacy
 * autocomplete list, named on SaveAPlaceActivity and then shown in the sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GeocoderShadow.class, SearchFilterShadow.class})
public class SearchPlacesActivityTest {

    // Set again for each test in setUp.
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSupport.signIn(app);
        SearchActivityTest.giveFix(app, SearchActivityTest.LAT, SearchActivityTest.LNG);
    }

    /** Types text in the search field and waits for the list to show count rows. */
    static RecyclerView search(SearchPlacesActivity screen, String text, final int count) {
        ((EditText) screen.findViewById(R.id.edtSearch)).setText(text);
        final RecyclerView list = screen.findViewById(R.id.new_places);
        // Both counts must match. The adapter's count changes when results are published, but the
        // child count changes only after layout, so getChildAt works once this returns. With count
        // 0 it waits until the earlier rows are gone.
        TestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == count && list.getChildCount() == count;
            }
        });
        return list;
    }

    @Test
    public void homeFoundByNameIsSavedAndShownInTheSheet() {
        ActivityController<SearchActivity> searchScreen =
                Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup();
        TestSupport.idle();
        // The home row opens SearchPlacesActivity for Type "Home", as the save intent's extra
        // later shows.
        SearchActivityTest.tap(searchScreen.get(), R.id.rlHome);
        Intent add = shadowOf(searchScreen.get()).getNextStartedActivity();
        SearchPlacesActivity screen = Robolectric.buildActivity(SearchPlacesActivity.class, add).setup().get();
        TestSupport.idle();

        // "greenhead" matches exactly one prediction.
        RecyclerView list = search(screen, "greenhead", 1);
        View row = list.getChildAt(0);
        assertEquals("Greenhead Park", ((TextView) row.findViewById(R.id.text1)).getText().toString());
        assertEquals("Park Drive, Huddersfield HD1 4HS, UK", ((TextView) row.findViewById(R.id.text2)).getText().toString());
        // Clicking con_text chooses the prediction, which hands its address and coordinates on to
        // SaveAPlaceActivity.
        assertTrue(row.findViewById(R.id.con_text).performClick());
        TestSupport.idle();

        Intent save = shadowOf(screen).getNextStartedActivity();
        assertEquals(SaveAPlaceActivity.class.getName(), save.getComponent().getClassName());
        assertEquals("Park Drive, Huddersfield HD1 4HS, UK", save.getStringExtra("LocationAddress"));
        assertEquals("53.6497", save.getStringExtra("Latitude"));
        assertEquals("-1.7953", save.getStringExtra("Longitude"));
        assertEquals("Home", save.getStringExtra("Type"));
        // The search screen finishes once it has handed the place on.
        assertTrue(screen.isFinishing());

        SaveAPlaceActivity saveScreen = Robolectric.buildActivity(SaveAPlaceActivity.class, save).setup().get();
        // For Type "Home" the name field starts filled in, so saving needs no typing.
        assertEquals("Home", SearchActivityTest.text(saveScreen, R.id.etName));
        SearchActivityTest.tap(saveScreen, R.id.btnSaveAddress);
        assertTrue(saveScreen.isFinishing());

        // The sheet reads saved places again on resume, which shows the new home.
        searchScreen.pause().resume();
        TestSupport.idle();
        assertEquals("Home", SearchActivityTest.text(searchScreen.get(), R.id.tvhome));
        assertEquals("Park Drive, Huddersfield HD1 4HS, UK", SearchActivityTest.text(searchScreen.get(), R.id.tvhome_address));
    }

    @Test
    public void searchMatchingNothingEmptiesTheList() {
        SearchPlacesActivity screen = Robolectric.buildActivity(SearchPlacesActivity.class,
                new Intent(app, SearchPlacesActivity.class).putExtra("Type", "Work")).setup().get();
        TestSupport.idle();
        // "station" gives two rows, and the divider shows while the list has rows.
        search(screen, "station", 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dividerView).getVisibility());

        // Adding a word with no match brings the count to zero, so the old rows must be cleared
        // rather than kept.
        search(screen, "station zzqx", 0);

        assertEquals(View.GONE, screen.findViewById(R.id.dividerView).getVisibility());
        // No row was chosen, so no screen was started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
