/*
 * Opens CarSelectionActivity with a full set of trip extras and waits for the car list. It then
 * opens the schedule picker inside the selection sheet and sets a time. Finally it checks that the
 * picker has left the sheet's child container and that the activity keeps running.
 */
package Dravoria.zcars.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Dravoria.zcars.R;
import Dravoria.zcars.TestSupport;
import Dravoria.zcars.activities.ride.CarSelectionActivity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScheduledPickerBottomSheetTest {

    /** Car selection opens the picker without a listener: setting a time just closes it. */
    @Test
    public void pickerInsideCarSelectionClosesWithoutFailing() throws Exception {
        TestSupport.signIn(RuntimeEnvironment.getApplication());
        // Every extra car selection is given here is present, with ride later switched off.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarSelectionActivity.class)
                .putExtra("pickup_latitude", 53.6485).putExtra("pickup_longitude", -1.7845)
                .putExtra("pickup_postal_code", "").putExtra("pick_up_address", "Huddersfield Station")
                .putExtra("dropoff_latitude", 53.6437).putExtra("dropoff_longitude", -1.7780)
                .putExtra("dropoff_postal_code", "").putExtra("drop_off_address", "Huddersfield University")
                .putExtra("destination_later", false).putExtra("is_ride_later", false)
                .putExtra("ride_later_date", "").putExtra("ride_later_time", "").putExtra("ride_later_date_time", "");
        final CarSelectionActivity cars = Robolectric.buildActivity(CarSelectionActivity.class, intent).setup().get();
        // Waits until the car list has an adapter, which the test treats as the screen having
        // loaded before any button is pressed.
        TestSupport.idleUntil(() -> ((RecyclerView) cars.findViewById(R.id.rv_cars)).getAdapter() != null);
        final Fragment sheet = cars.getSupportFragmentManager().findFragmentById(R.id.car_selection_sheet);

        cars.findViewById(R.id.btn_schedule).performClick();
        TestSupport.idle();
        // The picker is shown as a child fragment of the selection sheet, in con_child, not as a
        // dialog of the activity.
        assertTrue(sheet.getChildFragmentManager().findFragmentById(R.id.con_child) instanceof ScheduledPickerBottomSheet);

        cars.findViewById(R.id.btnSetTime).performClick();
        TestSupport.idle();
        // Setting the time must empty the container without finishing the activity, even though no
        // listener was given.
        assertNull(sheet.getChildFragmentManager().findFragmentById(R.id.con_child));
        assertFalse(cars.isFinishing());
    }
}
