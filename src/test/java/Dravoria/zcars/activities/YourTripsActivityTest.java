/*
 * Exercises the trips screens against the test server, booking jobs straight through the web
 * service rather than through the booking screens. signIn runs before each test and keeps the
 * rider's token and a service instance, which book() uses. Past trips, trip detail with its
 * receipt and help tabs, the help complaint form, and the upcoming list with its cancel dialog are
 * each reached by building activities with Robolectric. List contents are waited on through
 * rows(), since the lists fill only after the server answers.
 */
package Dravoria.zcars.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Dravoria.zcars.R;
import Dravoria.zcars.TestSupport;
import Dravoria.zcars.activities.ride.Dispatch;
import Dravoria.zcars.models.FutureJobRequest;
import Dravoria.zcars.models.HelpRequest;
import Dravoria.zcars.models.JobBookingRequest;
import Dravoria.zcars.models.JobCancelRequest;
import Dravoria.zcars.utils.BasePreferenceHelper;
import Dravoria.zcars.utils.views.CustomRatingBar;
import Dravoria.zcars.utils.retrofit.WebService;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import cabserver.CabServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class YourTripsActivityTest {

    private WebService service;
    private String token;

    @Before
    public void signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.signIn(app);
        token = new BasePreferenceHelper(app).getUserToken();
        service = WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(app, TestSupport.startServer());
    }

    @Test
    public void pastTripsListFaresAndCancelledAndOpenDetails() throws Exception {
        // Booked for now, so it already counts as past; the cancelled booking after it gives the
        // past list two rows.
        String done = book("");
        service.cancelJob(new JobCancelRequest(book("")), token).execute();
        // Bookings still ahead are upcoming trips only.
        book(inDays(1));
        book(inDays(2));

        Activity trips = Robolectric.buildActivity(YourTripsActivity.class).setup().get();
        // Row 0 is the cancelled job, booked second, showing Cancelled where the fare would be;
        // row 1 is the first booking with its £8.90 fare.
        RecyclerView past = rows(trips, R.id.rv_past, 2);
        assertEquals("Cancelled", text(past.getChildAt(0), R.id.tvTripPrice));
        assertEquals("£8.90", text(past.getChildAt(1), R.id.tvTripPrice));
        assertEquals("1 Station Rd", text(past.getChildAt(1), R.id.tvTripStart));
        assertEquals("University Campus", text(past.getChildAt(1), R.id.tvTripEnd));
        // Only the shape is checked (two-digit day and month, four-digit year, 24-hour time)
        // because the booking time is the current moment.
        assertTrue(text(past.getChildAt(1), R.id.tvTripTime).matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d"));

        Intent detail = openTrip(trips, 1);
        assertEquals(TripDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row passes the job number as an int extra; book() returned it as a string, hence the
        // parse.
        assertEquals(Integer.parseInt(done), detail.getIntExtra("job_number", 0));

        ((TabLayout) trips.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Tab 1 is the upcoming list; idling lets it start loading before rows() counts the two
        // future bookings.
        TestSupport.idle();
        rows(trips, R.id.rv_upcomming, 2);
    }

    @Test
    public void tripDetailShowsTripReceiptDriverAndHelpReasons() throws Exception {
        Dispatch.status(book(""), "Completed");
        // detail() opens row 0, the newest past trip, which is the booking just completed.
        Activity detail = detail();
        assertEquals("Dave Driver", text(detail, R.id.txtDriverName));
        // Rated 4.8: five stars at the bar's half-star steps.
        assertEquals(5f, ((CustomRatingBar) detail.findViewById(R.id.ratingBar)).getScore(), 1e-6);
        assertEquals("£8.90", text(detail, R.id.tvTripPrice));
        assertEquals("1 Station Rd", text(detail, R.id.tvTripStart));
        assertEquals("University Campus", text(detail, R.id.tvTripEnd));
        assertEquals("3.00 miles", text(detail, R.id.tvDistance));
        assertEquals("£8.90", text(detail, R.id.tvTotal));
        // Three receipt lines: row 0 is the base fare and row 1 the distance charge labelled with
        // the trip's miles.
        RecyclerView receipt = rows(detail, R.id.rvReciept, 3);
        assertEquals("Base fare", text(receipt.getChildAt(0), R.id.txt_label));
        assertEquals("£3.50", text(receipt.getChildAt(0), R.id.txt_value));
        assertEquals("Distance (3.00 mi)", text(receipt.getChildAt(1), R.id.txt_label));

        ((TabLayout) detail.findViewById(R.id.tablayout)).getTabAt(1).select();
        TestSupport.idle();
        // Switching to the help tab hides the receipt container and shows a list of five reasons.
        assertEquals(View.GONE, detail.findViewById(R.id.container_reciept).getVisibility());
        RecyclerView help = rows(detail, R.id.rvHelp, 5);
        assertEquals("I lost an item in the car", text(help.getChildAt(1), R.id.txt_reason));
    }

    @Test
    public void helpReasonSendsComplaintAndCloses() throws Exception {
        String number = book("");
        Activity detail = detail();
        ((TabLayout) detail.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Row 1 is the lost-item reason; tapping its container starts HelpActivity with that
        // reason as its heading.
        rows(detail, R.id.rvHelp, 5).getChildAt(1).findViewById(R.id.container_help).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());

        Activity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        assertEquals("I lost an item in the car", text(help, R.id.tvHead));
        ((EditText) help.findViewById(R.id.etHelp)).setText("Black umbrella on the back seat");
        help.findViewById(R.id.btnHelp).performClick();
        // The help screen finishes once sending is done, so finishing is the signal that the
        // complaint reached the server.
        TestSupport.idleUntil(help::isFinishing);
        List<HelpRequest> complaints = CabServer.complaints();
        HelpRequest sent = complaints.get(complaints.size() - 1);
        assertEquals(Integer.parseInt(number), sent.getJobNumber());
        assertEquals("I lost an item in the car", sent.getTitle());
        assertEquals("Black umbrella on the back seat", sent.getDescription());
    }

    @Test
    public void upcomingTripsListOrEmptyAndCancelRemovesRow() throws Exception {
        Activity empty = upcoming();
        // With no future bookings the screen shows its empty view instead of rows.
        TestSupport.idleUntil(() -> empty.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);

        String later = inDays(1);
        book(later);
        RecyclerView list = rows(upcoming(), R.id.rv_upcomming, 1);
        // The row shows the time in the same dd/MM/yyyy HH:mm pattern inDays produces, so the
        // strings compare equal.
        assertEquals(later, text(list.getChildAt(0), R.id.tvTripTime));
        assertEquals("£8.90", text(list.getChildAt(0), R.id.tvTripPrice));

        list.getChildAt(0).findViewById(R.id.btnCancelTrip).performClick();
        TestSupport.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to cancel?", shadowOf(dialog).getMessage().toString());
        // Confirming sends the cancel; after the adapter empties, the server query confirms the
        // job itself is gone, not just the row.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, service.getFutureJobs(new FutureJobRequest(""), token).execute().body().getContent().size());
    }

    @Test
    public void upcomingInTheAfternoonLeavesOutTheMorningsTrip() throws Exception {
        // afternoon() hands back the previous default time zone, which finally restores so later
        // tests format times as before.
        TimeZone zone = TestSupport.afternoon();
        try {
            // Two hours earlier in the afternoon is still today's date, so leaving this trip out
            // shows the list filters on time, not on date alone.
            book(inHours(-2));
            String later = inDays(1);
            book(later);
            RecyclerView list = rows(upcoming(), R.id.rv_upcomming, 1);
            assertEquals(later, text(list.getChildAt(0), R.id.tvTripTime));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static String inDays(int days) {
        return inHours(days * 24);
    }

    private static String inHours(int hours) {
        // hours * 3600000L is computed in long; as an int product it would overflow past 596 hours
        // (2,147,483,647 / 3,600,000 ≈ 596.5). SimpleDateFormat uses the default time zone, which
        // afternoon() changes.
        return new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date(System.currentTimeMillis() + hours * 3600000L));
    }

    /** Books a 3-mile Saloon trip (£8.90) for the signed-in rider; journeyTime "" books it for now. */
    private String book(String journeyTime) throws Exception {
        JobBookingRequest request = new JobBookingRequest("Test Rider", "", "", "1 Station Rd", "University Campus", "3.00", 8.90, 1,
                "53.6485", "-1.7845", "53.6430", "-1.7780", journeyTime);
        // The returned job number is what tests pass to cancelJob and Dispatch.status or compare
        // with intent extras.
        return service.jobBook(request, token).execute().body().getContent().getJobNumber();
    }

    private Activity upcoming() {
        Activity trips = Robolectric.buildActivity(YourTripsActivity.class).setup().get();
        ((TabLayout) trips.findViewById(R.id.tablayout)).getTabAt(1).select();
        TestSupport.idle();
        return trips;
    }

    /** Opens the newest past trip as the list does and starts its detail screen with that intent. */
    private Activity detail() {
        Intent intent = openTrip(Robolectric.buildActivity(YourTripsActivity.class).setup().get(), 0);
        return Robolectric.buildActivity(TripDetailActivity.class, intent).setup().get();
    }

    /** Taps a row of the past trips and answers the intent it starts. */
    private static Intent openTrip(Activity trips, int row) {
        RecyclerView past = trips.findViewById(R.id.rv_past);
        // Rows arrive after the server answers, so wait until the wanted row exists before
        // clicking it.
        TestSupport.idleUntil(() -> past.getChildCount() > row);
        past.getChildAt(row).performClick();
        TestSupport.idle();
        // The click only records the start; callers build the next activity from this intent.
        return shadowOf(trips).getNextStartedActivity();
    }

    /** Waits until the list shows count rows. */
    private static RecyclerView rows(Activity activity, int id, int count) {
        // Both counts must match, because the adapter can hold the items before the RecyclerView
        // has laid out the child views that getChildAt reads.
        TestSupport.idleUntil(() -> {
            RecyclerView list = activity.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count
                    && list.getChildCount() == count;
        });
        return activity.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
