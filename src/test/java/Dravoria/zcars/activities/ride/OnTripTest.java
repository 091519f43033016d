/*
 * Tests OnTripActivity opened the way the app reaches it. setUp books and activates a job, has
 * dispatch accept it, and opens RideAcceptedActivity with the dashboard's intent. It then writes
 * the on-board status and builds the trip screen from the intent the accepted screen starts. The
 * tests read the trip's views, tap through the contact, emergency and cancel sheets, and write
 * dispatch statuses to check arrival, a recreated screen and a cancellation by dispatch.
 * GeocoderShadow supplies street names, so address views are compared with GeocoderShadow.streetAt
 * at the pickup point.
 */
package Dravoria.zcars.activities.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import Dravoria.zcars.GeocoderShadow;
import Dravoria.zcars.R;
import Dravoria.zcars.TestSupport;
import Dravoria.zcars.utils.BasePreferenceHelper;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/**
 * The trip in progress, opened as the ride accepted screen opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderShadow.class)
public class OnTripTest {

    private Application app;
    private BasePreferenceHelper preferences;
    private String job;
    /**
     * The controller is kept so a test can recreate the activity. trip keeps pointing at the first
     * instance.
     */
    private ActivityController<OnTripActivity> controller;
    private OnTripActivity trip;

    @Before
    public void setUp() throws Exception {
        FirebaseDatabase.resetForTests();
        app = RuntimeEnvironment.getApplication();
        TestSupport.signIn(app);
        preferences = new BasePreferenceHelper(app);
        job = Dispatch.book(app, false);
        Dispatch.storeActiveJob(app, job);
        Dispatch.status(job, "Accepted");
        // The accepted screen is used only to produce the trip intent once Custonboard is written,
        // so it is not kept.
        RideAcceptedActivity accepted = Robolectric.buildActivity(RideAcceptedActivity.class, Dispatch.rideAccepted(app, job)).setup().get();
        Dispatch.status(job, "Custonboard");
        // nextStarted takes the intent the accepted screen started on the on-board status, so the
        // trip screen gets exactly the extras the app would pass.
        controller = Robolectric.buildActivity(OnTripActivity.class, TestSupport.nextStarted(accepted)).setup();
        trip = controller.get();
        TestSupport.idle();
    }

    private String text(int id) {
        return ((TextView) trip.findViewById(id)).getText().toString();
    }

    /**
     * Idling after the click lets sheets appear and started intents be queued before the next
     * assertion.
     */
    private void tap(int id) {
        trip.findViewById(id).performClick();
        TestSupport.idle();
    }

    @Test
    public void showsTheTripAndReachesTheCompanyAndThePolice() {
        assertEquals("Dave Driver", text(R.id.tvDriverName));
        assertEquals("Silver Toyota Prius", text(R.id.tvCarName));
        assertEquals("YK19 ABC", text(R.id.etEmail));
        assertEquals("4.8", text(R.id.tvDriverRating));
        assertEquals(GeocoderShadow.streetAt(Dispatch.PICK_LAT, Dispatch.PICK_LNG), text(R.id.tvCurrentAddress));
        // The time comes from the record's activity time 14:05:09 shown in 12-hour form.
        // Lowercasing with the UK locale accepts either case of the am/pm marker.
        assertEquals("02:05 pm", text(R.id.tvTime).toLowerCase(Locale.UK));
        assertEquals("Personal", text(R.id.tvCardName));
        assertEquals("Cash", text(R.id.tvCardNo));

        // Contact opens a sheet whose call button dials the company phone carried in the record.
        tap(R.id.tvContact);
        tap(R.id.btnCall);
        assertEquals("tel:" + Dispatch.COMPANY_PHONE, shadowOf(trip).getNextStartedActivity().getDataString());

        // The emergency sheet repeats the pickup street and the driver's and vehicle's details
        // before offering its own call button.
        tap(R.id.tvEmergency);
        View sheet = trip.findViewById(R.id.placeFragment);
        assertEquals(GeocoderShadow.streetAt(Dispatch.PICK_LAT, Dispatch.PICK_LNG), ((TextView) sheet.findViewById(R.id.tvLocation)).getText().toString());
        assertEquals("Dave Driver", ((TextView) sheet.findViewById(R.id.tvDriverName)).getText().toString());
        assertEquals("Toyota", ((TextView) sheet.findViewById(R.id.tvVehicleName)).getText().toString());
        assertEquals("YK19 ABC", ((TextView) sheet.findViewById(R.id.tvVehcleNumber)).getText().toString());
        tap(R.id.btnCallPolice);
        assertEquals("tel:100", shadowOf(trip).getNextStartedActivity().getDataString());
    }

    @Test
    public void cancelSheetCancelsTheJob() {
        // Opening the cancel sheet and confirming cancels through the server. The Firebase status
        // then reads Canceled, and the stored job is cleared along with the return to the
        // dashboard.
        tap(R.id.tvCancel);
        tap(R.id.btnCancel);
        assertEquals(DashboardActivity.class.getName(), TestSupport.nextStarted(trip).getComponent().getClassName());
        assertEquals("Canceled", Dispatch.status(job));
        assertFalse(preferences.getBooleanPrefrence("is_job_active"));
        assertEquals("", preferences.getStringPrefrence("job_number"));
    }

    @Test
    public void arrivalEndsTheTripWithItsSummary() {
        Dispatch.status(job, "DestReached");
        Intent summary = TestSupport.nextStarted(trip);
        assertEquals(DashboardActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals("Dave Driver", summary.getStringExtra("job_driver_name"));
        // The fare extra is formatted text, a pound sign and a space before the booked fare 12.5.
        // job_number is a string extra here, although the accepted screen received it as an int.
        assertEquals("£ 12.5", summary.getStringExtra("fare"));
        assertEquals(job, summary.getStringExtra("job_number"));
        assertEquals(77, summary.getIntExtra("job_driver_id", 0));
        assertFalse(preferences.getBooleanPrefrence("is_job_active"));
    }

    @Test
    public void recreatedScreenFollowsTheJobOnce() {
        // recreate destroys the first instance and builds a new one from the same intent. The
        // second getNextStartedActivity returning null shows that arrival started one screen from
        // the new instance, not another.
        controller.recreate();
        Dispatch.status(job, "DestReached");
        assertEquals(DashboardActivity.class.getName(), TestSupport.nextStarted(controller.get()).getComponent().getClassName());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void cancelledByDispatchShowsTheAlert() throws Exception {
        Dispatch.status(job, "Canceled");
        // No idle is needed here because status idles after its write, so the alert already
        // exists.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Your ride has been cancelled!", ((TextView) alert.findViewById(R.id.txtMessage)).getText().toString());
        // Another job changes before the rider answers: no second alert.
        Dispatch.status(Dispatch.book(app, true), "Accepted");
        // Every shown dialog is counted, so the trip screen must have shown no other dialog by
        // this point.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        alert.findViewById(R.id.btnCancel).performClick();
        assertEquals(DashboardActivity.class.getName(), TestSupport.nextStarted(trip).getComponent().getClassName());
        assertEquals("", preferences.getStringPrefrence("job_number"));
    }
}
