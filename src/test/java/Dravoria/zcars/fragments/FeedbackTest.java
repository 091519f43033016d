/*
 * Books a job through Dispatch.book and opens DashboardActivity with the trip summary extras. It
 * checks the rating sheet's text, submits four stars and a comment, and waits until CabServer has
 * recorded that job's feedback and the sheet is gone. A pause and resume must then bring back
 * neither the sheet nor its blurred background.
 */
package Dravoria.zcars.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Dravoria.zcars.R;
import Dravoria.zcars.TestSupport;
import Dravoria.zcars.activities.ride.DashboardActivity;
import Dravoria.zcars.activities.ride.Dispatch;
import Dravoria.zcars.models.DriverFeedbackRequest;
import Dravoria.zcars.utils.views.CustomRatingBar;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import cabserver.CabServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Rating the driver on the dashboard that the finished trip opens.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void ratesTheDriverOnce() throws Exception {
        FirebaseDatabase.resetForTests();
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.signIn(app);
        // The job number ties this trip to its feedback, since CabServer.feedbacks lists every
        // feedback body received while the JVM runs.
        final String job = Dispatch.book(app, false);
        // The summary OnTripActivity.finishJob opens the dashboard with.
        Intent summary = new Intent(app, DashboardActivity.class);
        summary.putExtra("job_driver_name", "Dave Driver");
        summary.putExtra("pick_up_address", "12 Kirkgate, Huddersfield");
        summary.putExtra("drop_off_address", "Huddersfield Station");
        summary.putExtra("car_name", "Silver Toyota Prius");
        summary.putExtra("time_drop_off", "02:05 pm");
        summary.putExtra("fare", "£ 12.5");
        summary.putExtra("job_driver_picture", "");
        summary.putExtra("job_number", job);
        // Passed as an int; the recorded feedback must carry the same driver id back.
        summary.putExtra("job_driver_id", 77);
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class, summary).setup();
        DashboardActivity dashboard = controller.get();
        TestSupport.idle();

        View sheet = dashboard.findViewById(R.id.bottom_sheet);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        assertEquals("Rate your last trip with Dave Driver", ((TextView) sheet.findViewById(R.id.tvText)).getText().toString());
        assertEquals("£ 12.5", ((TextView) sheet.findViewById(R.id.tvTripPrice)).getText().toString());
        assertEquals("Huddersfield Station", ((TextView) sheet.findViewById(R.id.tvTripEnd)).getText().toString());

        ((CustomRatingBar) sheet.findViewById(R.id.crbAverage)).setScore(4);
        ((EditText) sheet.findViewById(R.id.edtComments)).setText("Smooth ride");
        sheet.findViewById(R.id.btnRateDone).performClick();
        // Polled, because the feedback reaches CabServer over HTTP on CabServer's own threads. The
        // wait ends only once both the feedback and the hidden sheet are seen.
        TestSupport.idleUntil(() -> sent(job) != null && sheet.getVisibility() == View.GONE);

        DriverFeedbackRequest sent = sent(job);
        assertEquals("Smooth ride", sent.getComment());
        assertEquals(4, sent.getRating());
        assertEquals(77, sent.getDriverId());

        // Coming back to the dashboard does not ask again.
        controller.pause().resume();
        TestSupport.idle();
        assertEquals(View.GONE, sheet.getVisibility());
        assertTrue(dashboard.findViewById(R.id.blurBg).getVisibility() != View.VISIBLE);
    }

    /**
     * Gives the newest feedback body for the job, or null while none has arrived, which is what
     * the wait above checks.
     */
    private static DriverFeedbackRequest sent(String job) {
        DriverFeedbackRequest sent = null;
        for (DriverFeedbackRequest feedback : CabServer.feedbacks()) {
            if (job.equals(feedback.getJobNumber())) sent = feedback;
        }
        return sent;
    }
}
