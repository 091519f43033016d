/*
 * Tests DashboardActivity under Robolectric: the nearby-car poll and its timing, the location
 * permission overlay, the side menu, the schedule picker and the ride-later sheet. Each test signs
 * in, may grant location and set a fix through TestSupport, then opens the dashboard with open(),
 * which points the given intent at the dashboard and idles once. The map is reached through the
 * activity's mapFragment. The main looper's clock is moved with idleFor, so the one-second and
 * one-minute delays are checked without real waiting. Dispatch books jobs that the ride-later
 * sheet and Your trips then read.
 */
package Dravoria.zcars.activities.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Dravoria.zcars.R;
import Dravoria.zcars.TestSupport;
import Dravoria.zcars.activities.AccountSettingsActivity;
import Dravoria.zcars.activities.YourTripsActivity;
import Dravoria.zcars.activities.payment.PaymentActivity;
import Dravoria.zcars.fragments.RideLaterFragmentBottomSheet;
import Dravoria.zcars.fragments.ScheduledPickerBottomSheet;
import Dravoria.zcars.utils.BasePreferenceHelper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * The poll answers one car at Leeds and none at London, and the polling tests depend on that.
     */
    private static final LatLng LEEDS = new LatLng(53.7997, -1.5492);
    private static final LatLng LONDON = new LatLng(51.5074, -0.1278);

    private Application app;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSupport.signIn(app);
    }

    @Test
    public void nearbyCarsArePolledASecondAfterOpeningThenAMinuteAfterEachAnswer() {
        grantLocation();
        DashboardActivity dashboard = open(new Intent());
        GoogleMap map = map(dashboard);
        // Before the first poll the map has no markers.
        assertTrue(map.getMarkers().isEmpty());

        // No fix yet: the first poll asks around the code's default position (Huddersfield).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Eight cars come back; the first lies within 0.02 degrees of latitude 53.6425.
        TestSupport.idleUntil(() -> map.getMarkers().size() == 8);
        assertEquals(53.6425, map.getMarkers().get(0).getPosition().latitude, 0.02);
        List<Marker> first = map.getMarkers();

        // The device is now in Leeds; the next poll a minute later asks there and replaces the markers.
        fix(LEEDS);
        // The locate button is pressed after the new fix, so the dashboard has moved to Leeds
        // before the next poll.
        dashboard.findViewById(R.id.btnbacktoLocation).performClick();
        // At 59 seconds the marker list is unchanged, so no poll has run; one more second reaches
        // the minute and the answer replaces the markers with Leeds's single car.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(first, map.getMarkers());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.idleUntil(() -> map.getMarkers().size() == 1);
        assertEquals(LEEDS, map.getMarkers().get(0).getPosition());
    }

    @Test
    public void aPollWithNoCarLeavesTheMapEmpty() {
        grantLocation();
        fix(LONDON);
        DashboardActivity dashboard = open(new Intent());
        // One second after opening, the first poll is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Once the answer is in, the next poll is queued a minute later.
        TestSupport.idleUntil(() -> shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis()
                >= SystemClock.uptimeMillis() + 59000);
        // The empty answer adds no marker.
        assertTrue(map(dashboard).getMarkers().isEmpty());
    }

    @Test
    public void pollingEndsWithTheScreen() {
        // Location is not granted here, and the poll still runs and queues its next round a minute
        // ahead.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(app, DashboardActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.idleUntil(() -> shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis()
                >= SystemClock.uptimeMillis() + 59000);

        controller.pause().stop().destroy();
        // After destroy no task is queued a minute ahead any more, so the pending poll went with
        // the screen.
        assertTrue(shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis()
                < SystemClock.uptimeMillis() + 59000);
    }

    @Test
    public void withPermissionTheOverlayHidesAndLocateMeCentresOnTheFix() {
        grantLocation();
        fix(new LatLng(53.6458, -1.7850));
        DashboardActivity dashboard = open(new Intent());
        GoogleMap map = map(dashboard);
        // With permission granted, the location overlay is gone and the camera starts on the fix.
        assertEquals(View.GONE, dashboard.findViewById(R.id.container_location).getVisibility());
        assertEquals(new LatLng(53.6458, -1.7850), map.getCameraPosition().target);

        fix(LEEDS);
        dashboard.findViewById(R.id.btnbacktoLocation).performClick();
        TestSupport.idle();
        assertEquals(LEEDS, map.getCameraPosition().target);
    }

    @Test
    public void deniedPermissionDisablesSearchScheduleAndRecentre() {
        DashboardActivity dashboard = open(new Intent());
        // With no permission granted, the dashboard asks at once using
        // REQUEST_LOCATION_PERMISSION.
        assertEquals(DashboardActivity.REQUEST_LOCATION_PERMISSION, shadowOf(dashboard).getLastRequestedPermission().requestCode);

        // The denial is delivered by hand, as the system would deliver it; the toast, the overlay
        // left visible and the three disabled controls follow from it.
        dashboard.onRequestPermissionsResult(DashboardActivity.REQUEST_LOCATION_PERMISSION,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Location permission denied.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.container_location).getVisibility());
        assertFalse(dashboard.findViewById(R.id.rlwhere).isEnabled());
        assertFalse(dashboard.findViewById(R.id.btnSchedule).isEnabled());
        assertFalse(dashboard.findViewById(R.id.btnbacktoLocation).isEnabled());
    }

    @Test
    public void sideMenuShowsTheUserPictureVersionAndOpensItsScreens() {
        // A 6 by 4 PNG is Base64-encoded into user_image, and the side menu must decode it back to
        // the same width and height.
        Bitmap picture = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        new BasePreferenceHelper(app).setStringPrefrence("user_image", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
        DashboardActivity dashboard = open(new Intent());
        DrawerLayout drawer = dashboard.findViewById(R.id.rootFrame);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The drawer is locked closed, so only the menu button opens it.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));

        dashboard.findViewById(R.id.btn_menu).performClick();
        // The opening slide is animated, so the clock is advanced and the screen drawn before
        // isDrawerOpen can be true.
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("Test Rider", text(dashboard, R.id.tvUsername));
        Bitmap shown = ((BitmapDrawable) ((ImageView) dashboard.findViewById(R.id.rivProfilePic)).getDrawable()).getBitmap();
        assertEquals(6, shown.getWidth());
        assertEquals(4, shown.getHeight());
        // The version text is filled later than the rest of the menu, so it is waited for.
        TestSupport.idleUntil(() -> "v1.0".equals(text(dashboard, R.id.tvAppVersion)));

        ListView rows = dashboard.findViewById(R.id.lvLeftDrawer);
        Class<?>[] screens = {PaymentActivity.class, YourTripsActivity.class, AccountSettingsActivity.class};
        String[] titles = {"Payment", "Your trips", "Settings"};
        assertEquals(3, rows.getCount());
        // Each row is built from the adapter, its title is checked, and clicking it must start the
        // matching screen in the order Payment, Your trips, Settings.
        for (int i = 0; i < 3; i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.tvMenuItem)).getText().toString());
            rows.performItemClick(row, i, i);
            assertEquals(screens[i].getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void schedulingARideOpensSearchInRideLaterModeAndBackClosesThePicker() {
        grantLocation();
        fix(LEEDS);
        DashboardActivity dashboard = open(new Intent());
        dashboard.findViewById(R.id.btnSchedule).performClick();
        TestSupport.idle();
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.blurBg).getVisibility());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.bottom_sheet).getVisibility());
        assertTrue(fragment(dashboard, "ScheduledPickerBottomSheet") instanceof ScheduledPickerBottomSheet);

        // Tomorrow keeps the picked time in the future on any day the test runs.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ((DatePicker) dashboard.findViewById(R.id.datePicker)).updateDate(tomorrow.get(Calendar.YEAR),
                tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        TimePicker time = dashboard.findViewById(R.id.timePicker);
        // 9:30 is sent as "09:30" after a dd/MM/yyyy date, and SearchActivity shows it as "EEE, d
        // MMM" followed by " at 9:30 am".
        time.setCurrentHour(9);
        time.setCurrentMinute(30);
        dashboard.findViewById(R.id.btnSetTime).performClick();

        Intent search = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getBooleanExtra("is_ride_later", false));
        String day = new SimpleDateFormat("dd/MM/yyyy", Locale.UK).format(tomorrow.getTime());
        assertEquals(day + " 09:30", search.getStringExtra("ride_later_date_time"));
        String shown = new SimpleDateFormat("EEE, d MMM", Locale.UK).format(tomorrow.getTime()) + " at 9:30 am";
        Activity searchScreen = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        assertEquals(shown, ((EditText) searchScreen.findViewById(R.id.edt_rideLater)).getText().toString());

        // Back with the picker open only closes it: the fragment is removed and the blur and sheet
        // are hidden.
        dashboard.onBackPressed();
        TestSupport.idle();
        assertNull(fragment(dashboard, "ScheduledPickerBottomSheet"));
        assertEquals(View.GONE, dashboard.findViewById(R.id.blurBg).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.bottom_sheet).getVisibility());
    }

    @Test
    public void rideLaterSheetShowsTheScheduledRideAndCloses() throws Exception {
        // Two ride-later jobs are booked; only the first is passed in the intent, and the second
        // is the other job the dashboard watches.
        String job = Dispatch.book(app, true);
        Dispatch.book(app, true);
        Intent intent = new Intent()
                .putExtra("is_ride_later", true)
                .putExtra("job_number", job)
                .putExtra("ride_later_date_time", "Fri, 14 Jun at 9:30 am")
                .putExtra("pick_up_address", "Huddersfield Station, St George's Square")
                .putExtra("drop_off_address", "Leeds Station, New Station Street");
        DashboardActivity dashboard = open(intent);
        // GetFutureJobs has answered and the dashboard watches both jobs, which dispatch has not taken up yet.
        TestSupport.idleUntil(() -> dashboard.vallistener != null);
        TestSupport.idle();
        // No screen is started and the dashboard stays open, since neither job has been taken up.
        assertNull(TestSupport.nextScreen(dashboard));
        assertFalse(dashboard.isFinishing());
        assertTrue(fragment(dashboard, "RideLaterFragmentBottomSheet") instanceof RideLaterFragmentBottomSheet);
        // The sheet is read through the mBottomSheetBehavior field and must open fully expanded.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, dashboard.mBottomSheetBehavior.getState());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.blurBg).getVisibility());
        assertEquals("Booking no. " + job, text(dashboard, R.id.tvJobNumber));
        assertEquals("Fri, 14 Jun at 9:30 am", text(dashboard, R.id.tvRideDateTime));
        assertEquals("Huddersfield Station, St George's Square", text(dashboard, R.id.tvRidePickUp));
        assertEquals("Leeds Station, New Station Street", text(dashboard, R.id.tvRideDropOff));

        dashboard.findViewById(R.id.btnRideDone).performClick();
        TestSupport.idle();
        assertEquals(View.GONE, dashboard.findViewById(R.id.bottom_sheet).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.blurBg).getVisibility());

        // The rider cancels the first in Your trips while the dashboard still watches both.
        Activity trips = Robolectric.buildActivity(YourTripsActivity.class).setup().get();
        ((TabLayout) trips.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Tab index 1 lists upcoming trips; both booked jobs must be shown before the first one is
        // cancelled.
        TestSupport.idleUntil(() -> ((RecyclerView) trips.findViewById(R.id.rv_upcomming)).getChildCount() == 2);
        RecyclerView upcoming = trips.findViewById(R.id.rv_upcomming);
        upcoming.getChildAt(0).findViewById(R.id.btnCancelTrip).performClick();
        TestSupport.idle();
        // Cancelling asks for confirmation, and the positive button sends the cancel.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The list drops to one item, and the backend reports the first job as Canceled.
        TestSupport.idleUntil(() -> upcoming.getAdapter().getItemCount() == 1);
        assertEquals("Canceled", Dispatch.status(job));
    }

    private DashboardActivity open(Intent intent) {
        // setClass lets callers pass only extras in a bare Intent.
        intent.setClass(app, DashboardActivity.class);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        TestSupport.idle();
        return dashboard;
    }

    /** Lets the drawer's slide run to its end: a second passes and the screen is drawn again. */
    private static void slide(View view) {
        // Each of three rounds advances the clock by 500 ms and draws the root view into a fresh
        // bitmap of its size, so the drawer's animation can step to its end.
        for (int frame = 0; frame < 3; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            view.getRootView().draw(new Canvas(Bitmap.createBitmap(view.getRootView().getWidth(), view.getRootView().getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    private GoogleMap map(DashboardActivity dashboard) {
        // A one-slot array carries the map out of the callback, which runs only when the looper is
        // idled; assertNotNull fails the test if it never ran.
        final GoogleMap[] map = new GoogleMap[1];
        dashboard.mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map[0] = googleMap;
            }
        });
        TestSupport.idle();
        assertNotNull(map[0]);
        return map[0];
    }

    private void grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void fix(LatLng where) {
        TestSupport.fix(app, where.latitude, where.longitude);
    }

    private static android.support.v4.app.Fragment fragment(DashboardActivity dashboard, String tag) {
        // Returns null once the fragment with that tag has been removed.
        return dashboard.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
