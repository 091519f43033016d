/*
 * Drives CarSelectionActivity under Robolectric the way the search screen opens it, then reads the
 * car list, promo dialog, payment row and confirm button back out of the view tree. Each test
 * signs in and builds the screen through openFromSearch, which keeps the controller and activity
 * in fields. It then waits with waitForRows until the fare answer has filled the list before
 * acting on it. rows() turns each row into a "name price" string, so a whole list is checked with
 * one equals. Preferences written through BasePreferenceHelper play the part of choices that other
 * screens store.
 */
package Dravoria.zcars.activities.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Dravoria.zcars.R;
import Dravoria.zcars.TestSupport;
import Dravoria.zcars.activities.payment.PaymentActivity;
import Dravoria.zcars.utils.BasePreferenceHelper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Car selection as SearchActivity opens it: car types and fares, promo code, payment shown and
 * confirming the car. The trip is short (about 0.3 miles), so every type costs its minimum fare.
 */
@RunWith(RobolectricTestRunner.class)
public class CarSelectionActivityTest {

    /**
     * PICK_LAT and DROP_LNG are also asserted as extras passed on to ConfirmPickUpActivity, so
     * they must match what openFromSearch sends.
     */
    static final double PICK_LAT = 53.6485, PICK_LNG = -1.7846, DROP_LAT = 53.6450, DROP_LNG = -1.7800;
    /**
     * Expected rows in adapter order with the Saloon first; tapCar positions index this order, so
     * position 1 is the Estate and position 3 the MPV.
     */
    static final List<String> MINIMUM_FARES = Arrays.asList(
            "Saloon Approx £5.0", "Estate Approx £6.0", "Executive Approx £10.0", "MPV Approx £8.0");

    private Context context;
    /**
     * Kept so tests can drive later lifecycle steps (pause, resume, destroy) on the same activity
     * that openFromSearch set up.
     */
    private ActivityController<CarSelectionActivity> controller;
    private CarSelectionActivity activity;

    @Before
    public void signIn() throws Exception {
        // @Before runs ahead of every test, so each test starts signed in; the application context
        // is reused for intents and preferences.
        context = RuntimeEnvironment.getApplication();
        TestSupport.signIn(context);
    }

    /** The extras SearchActivity sends once the destination is chosen, or left for later. */
    private void openFromSearch(boolean destinationLater, double dropLat, double dropLng) {
        // Empty postal codes and ride-later strings describe a ride now; with destinationLater the
        // drop-off address is empty and the coordinates are whatever the caller passes, zeros in
        // that test.
        Intent intent = new Intent(context, CarSelectionActivity.class)
                .putExtra("pickup_latitude", PICK_LAT).putExtra("pickup_longitude", PICK_LNG)
                .putExtra("pickup_postal_code", "")
                .putExtra("dropoff_latitude", dropLat).putExtra("dropoff_longitude", dropLng)
                .putExtra("dropoff_postal_code", "")
                .putExtra("pick_up_address", "Huddersfield Station, St George's Square")
                .putExtra("drop_off_address", destinationLater ? "" : "Kirkgate, Huddersfield")
                .putExtra("destination_later", destinationLater).putExtra("is_ride_later", false)
                .putExtra("ride_later_date", "").putExtra("ride_later_time", "").putExtra("ride_later_date_time", "");
        // setup() takes the activity through create, start and resume before returning; the fare
        // answer is still awaited afterwards with waitForRows.
        controller = Robolectric.buildActivity(CarSelectionActivity.class, intent).setup();
        activity = controller.get();
    }

    /** Each car row as "name price", the price left out when it is hidden. */
    private List<String> rows() {
        RecyclerView list = activity.findViewById(R.id.rv_cars);
        List<String> rows = new ArrayList<>();
        // With no adapter yet the list reads as empty, so waitForRows can poll before the first
        // answer without failing.
        if (list.getAdapter() == null) return rows;
        // The list is measured and laid out by hand so that its adapter binds child rows; rows
        // that would fall beyond the 400-pixel height limit are not created and so are not read.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 2000, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView price = row.findViewById(R.id.tv_price);
            // An MPV row with a visible price gives "MPV Approx £8.0"; with the price hidden it
            // gives just "MPV".
            rows.add(text(row, R.id.tv_car) + (price.getVisibility() == View.VISIBLE ? " " + price.getText() : ""));
        }
        return rows;
    }

    private void waitForRows(final List<String> expected) {
        // The condition is equality of the whole list, so the order and every fare must match
        // before the wait ends.
        TestSupport.idleUntil(() -> expected.equals(rows()));
    }

    private static String text(View root, int id) {
        // Throws if the id is missing under root (NullPointerException) or is not a TextView
        // (ClassCastException).
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void tapCar(int position) {
        RecyclerView list = activity.findViewById(R.id.rv_cars);
        // The position is a child index of the laid-out list, so it matches adapter order only
        // while the list starts at its first row; the click goes to the car image, not the row
        // itself.
        list.getChildAt(position).findViewById(R.id.iv_car1).performClick();
        TestSupport.idle();
    }

    private void enterPromo(String code) {
        // enterPromo idles once more after the positive click; the leaving test calls sendPromo
        // alone, so nothing is processed before destroy.
        sendPromo(code);
        TestSupport.idle();
    }

    private void sendPromo(String code) {
        // The dialog only exists after this idle, so getLatestAlertDialog can return it.
        activity.findViewById(R.id.btn_promo_code).performClick();
        TestSupport.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextInputLayout) dialog.findViewById(R.id.ilPromo)).getEditText().setText(code);
        // The code is typed into the layout's EditText first, so the positive button sees it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Runs the main looper for about half a second, long enough for any answer still coming. */
    private static void settle() throws InterruptedException {
        // 25 rounds of idling with a 20 ms sleep between them is about 500 ms, which gives an
        // answer from another thread time to post to the main looper.
        for (int i = 0; i < 25; i++) {
            TestSupport.idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void showsActiveTypesWithFaresAndOpensTheSelectedOnesDetails() {
        openFromSearch(false, DROP_LAT, DROP_LNG);
        waitForRows(MINIMUM_FARES);
        // Before any tap the heading and seats describe the first type: Saloon, 1-4.
        assertEquals("Saloon", text(activity.getWindow().getDecorView(), R.id.tvCarHeading));
        assertEquals("1-4", text(activity.getWindow().getDecorView(), R.id.tvSeats));

        // The first tap on the MPV only selects it, changing the confirm label and the seats to
        // 1-6.
        tapCar(3);
        assertEquals("Request MPV", text(activity.getWindow().getDecorView(), R.id.btn_confirm));
        assertEquals("1-6", text(activity.getWindow().getDecorView(), R.id.tvSeats));

        // A second tap on the type that is already selected opens its detail view inside
        // con_child; Done empties that container, so its child count falls to zero.
        tapCar(3);
        View detail = activity.findViewById(R.id.con_child);
        assertEquals("MPV", text(detail, R.id.tv_carname));
        assertEquals("6 people", text(detail, R.id.tv_capacity));
        assertEquals("£8.0", text(detail, R.id.tv_price));
        detail.findViewById(R.id.btn_done).performClick();
        TestSupport.idle();
        assertEquals(0, ((android.view.ViewGroup) detail).getChildCount());
    }

    @Test
    public void destinationLaterShowsTypesWithoutFares() {
        openFromSearch(true, 0.0, 0.0);
        // With destination_later set every price is hidden, so each row is the bare type name.
        waitForRows(Arrays.asList("Saloon", "Estate", "Executive", "MPV"));
    }

    @Test
    public void failedFareCallShowsServerError() {
        // A drop-off the backend cannot price: it answers the fare call with an error.
        openFromSearch(false, 123.0, DROP_LNG);
        // Both checks are needed: the latest dialog can still be null, and a dialog without the
        // message view is not the error alert.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Server error please contact support", text(dialog.getWindow().getDecorView(), R.id.txtMessage));
        // The failed answer leaves the list without an adapter or rows, so rows() is empty.
        assertTrue(rows().isEmpty());
    }

    @Test
    public void validPromoCodeShowsTheCodeAndDiscountedFares() {
        openFromSearch(false, DROP_LAT, DROP_LNG);
        waitForRows(MINIMUM_FARES);
        // welcome10 takes 10% off each fare: £5.0 becomes £4.5, £6.0 becomes £5.4, £10.0 becomes
        // £9.0 and £8.0 becomes £7.2.
        enterPromo("welcome10");
        waitForRows(Arrays.asList("Saloon Approx £4.5", "Estate Approx £5.4", "Executive Approx £9.0", "MPV Approx £7.2"));
        // The code is shown upper-cased although it was typed in lower case.
        assertEquals("WELCOME10", text(activity.getWindow().getDecorView(), R.id.promo_code_value_tv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.promo_code_success_iv).getVisibility());
    }

    @Test
    public void invalidPromoCodeShowsItsReasonAndUndiscountedFares() {
        openFromSearch(false, DROP_LAT, DROP_LNG);
        waitForRows(MINIMUM_FARES);
        enterPromo("SUMMER2020");
        // No null check here, because the promo dialog is already the latest dialog, so
        // getLatestDialog cannot be null.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage) != null);
        assertEquals("This promo code expired on 30/09/2020.",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txtMessage));
        // A rejected code leaves the minimum fares, the default promo label and the tick hidden.
        waitForRows(MINIMUM_FARES);
        assertEquals("Get Promo Discount", text(activity.getWindow().getDecorView(), R.id.promo_code_value_tv));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.promo_code_success_iv).getVisibility());
    }

    @Test
    public void answersThatArriveAfterLeavingAreDropped() throws Exception {
        openFromSearch(false, DROP_LAT, DROP_LNG);
        waitForRows(MINIMUM_FARES);
        sendPromo("welcome10");
        // The screen is destroyed before idling, so a promo answer still pending is handled after
        // the views are gone; the test passes only if settle() throws nothing.
        controller.pause().stop().destroy();
        // The promo answer reaches a sheet whose views are gone: dropped, with no crash.
        settle();
    }

    @Test
    public void paymentRowOpensPaymentAndTheSheetShowsTheStoredChoice() {
        openFromSearch(false, DROP_LAT, DROP_LNG);
        waitForRows(MINIMUM_FARES);
        // With no payment stored, the row reads Cash.
        assertEquals("Cash", text(activity.getWindow().getDecorView(), R.id.card_number));

        activity.findViewById(R.id.btn_payment).performClick();
        TestSupport.idle();
        assertEquals(PaymentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The choice PaymentActivity's card list stores when a Visa card is tapped.
        BasePreferenceHelper preferences = new BasePreferenceHelper(context);
        // The choice is written before pause and resume, so the sheet picks it up when it resumes;
        // the number shows as "**** " followed by the stored digits, and Visa selects the ic_visa
        // background.
        preferences.setIntegerPrefrence("card_id", 3);
        preferences.setStringPrefrence("card_type", "Visa");
        preferences.setStringPrefrence("card_number", "4242");
        controller.pause().resume();
        TestSupport.idle();
        assertEquals("**** 4242", text(activity.getWindow().getDecorView(), R.id.card_number));
        assertEquals("Visa", text(activity.getWindow().getDecorView(), R.id.card_type));
        assertEquals(R.drawable.ic_visa,
                shadowOf(activity.findViewById(R.id.card_img).getBackground()).getCreatedFromResId());

        // The company account's row stores its customer's name.
        preferences.setIntegerPrefrence("card_id", -1);
        // With card_id -1 and type Account, the stored text is shown as it is, with no mask.
        preferences.setStringPrefrence("card_type", "Account");
        preferences.setStringPrefrence("card_number", "Acme Widgets Ltd");
        controller.pause().resume();
        TestSupport.idle();
        assertEquals("Acme Widgets Ltd", text(activity.getWindow().getDecorView(), R.id.card_number));
        assertEquals("Account", text(activity.getWindow().getDecorView(), R.id.card_type));
    }

    @Test
    public void confirmStoresTheFareAndOpensConfirmPickUpWithTheTrip() {
        openFromSearch(false, DROP_LAT, DROP_LNG);
        waitForRows(MINIMUM_FARES);
        // Position 1 is the Estate: minimum fare £6.0, type id 2.
        tapCar(1);
        activity.findViewById(R.id.btn_confirm).performClick();
        TestSupport.idle();

        BasePreferenceHelper preferences = new BasePreferenceHelper(context);
        // Fare, type and id are all stored as strings, the id as "2".
        assertEquals("6.0", preferences.getStringPrefrence("total_fare"));
        assertEquals("Estate", preferences.getStringPrefrence("car_type"));
        assertEquals("2", preferences.getStringPrefrence("car_type_id"));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmPickUpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PICK_LAT, next.getDoubleExtra("pickup_latitude", 0), 0);
        assertEquals(DROP_LNG, next.getDoubleExtra("dropoff_longitude", 0), 0);
        assertEquals("Huddersfield Station, St George's Square", next.getStringExtra("pick_up_address"));
        assertEquals("Kirkgate, Huddersfield", next.getStringExtra("drop_off_address"));
        assertEquals(6.0, next.getDoubleExtra("total_fare", 0), 0);
        assertEquals(6.0, next.getDoubleExtra("journey_cost", 0), 0);
        // The distance is only checked to be above 0.2, not for an exact value.
        assertTrue(next.getDoubleExtra("total_distance", 0) > 0.2);
        assertEquals("Estate", next.getStringExtra("car_type"));
        assertEquals(2, next.getIntExtra("car_type_id", 0));
        // The default of true makes the check fail if the extra is missing.
        assertEquals(false, next.getBooleanExtra("is_ride_later", true));
    }
}
