/*
 * Opens SaveAPlaceActivity with a place passed in the intent and checks its two local checks. An
 * empty name, then an empty address, each raise the app's alert dialog with its own message. The
 * screen stays open and DatabaseHandler stores no place.
 */
package Dravoria.zcars.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.ride.SearchActivityTest;
import Dravoria.zcars.utils.DatabaseHandler;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Saving a place without a name or an address is refused with the app's dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveAPlaceActivityTest {

    /**
     * Asserts that the latest dialog is still showing before reading its txtMessage, so a
     * dismissed dialog can't pass.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString();
    }

    @Test
    public void emptyNameOrAddressIsNotSaved() {
        Application app = RuntimeEnvironment.getApplication();
        SaveAPlaceActivity screen = Robolectric.buildActivity(SaveAPlaceActivity.class,
                new Intent(app, SaveAPlaceActivity.class)
                        .putExtra("LocationAddress", "Marsh, Huddersfield HD1, UK")
                        .putExtra("Latitude", "53.6494")
                        .putExtra("Longitude", "-1.808")
                        .putExtra("Type", "Others")).setup().get();
        // With Type "Others" the name starts empty, so the first tap fails on the name.
        assertEquals("", SearchActivityTest.text(screen, R.id.etName));

        SearchActivityTest.tap(screen, R.id.btnSaveAddress);
        assertEquals("Please enter a valid name", dialogMessage());

        // Dismisses the name dialog so that only the one raised by the next tap is showing.
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) screen.findViewById(R.id.etName)).setText("Gym");
        ((TextView) screen.findViewById(R.id.etAddress)).setText("");
        SearchActivityTest.tap(screen, R.id.btnSaveAddress);
        assertEquals("Please enter a valid address", dialogMessage());

        assertFalse(screen.isFinishing());
        // Neither refused tap wrote a place to the database.
        assertTrue(new DatabaseHandler(app).getAllPlaces().isEmpty());
    }
}
