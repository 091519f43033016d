package Dravoria.zcars;

import static org.robolectric.Shadows.shadowOf;

import Dravoria.zcars.models.GetCompanyCabsResponse;
import Dravoria.zcars.models.UserRegistrationRequest;
import Dravoria.zcars.models.UserResponse;
import Dravoria.zcars.utils.BasePreferenceHelper;
import Dravoria.zcars.utils.global.WebServiceConstants;
import Dravoria.zcars.utils.retrofit.WebService;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;

import cabserver.CabServer;

/**
 * What the tests share: the backend replacement, waiting for answers, and a signed-in user.
 */
public final class TestSupport {

    private static final AtomicLong PHONES = new AtomicLong(System.currentTimeMillis() % 10000000L * 10);

    private TestSupport() {
    }

    /** Starts the backend replacement once per JVM and points every call at it. */
    public static String startServer() {
        return CabServer.start();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds, as answers arrive from OkHttp's threads. */
    public static void idleUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in time");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the screen that activity starts next, and returns its intent. */
    public static Intent nextStarted(Activity activity) {
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The next screen activity has started, past permission requests (no component); null if none. */
    public static Intent nextScreen(Activity activity) {
        Intent started;
        while ((started = shadowOf(activity).getNextStartedActivity()) != null && started.getComponent() == null) {
        }
        return started;
    }

    /**
     * Moves the default time zone, which app and backend share, to one where it is now 15:00 to
     * 15:59; returns the zone to put back.
     */
    public static TimeZone afternoon() {
        TimeZone before = TimeZone.getDefault();
        int offset = 15 - ZonedDateTime.now(ZoneOffset.UTC).getHour();
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset > 14 ? offset - 24 : offset)));
        return before;
    }

    /** Gives the device a GPS fix at the given point. */
    public static void fix(Context context, double latitude, double longitude) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }

    /** A phone number no earlier test has used. */
    public static String newPhone() {
        return "07" + String.format("%09d", PHONES.incrementAndGet() % 1000000000L);
    }

    /**
     * Registers a new user with the backend and stores token, user, company and login flag as the
     * sign-in screens do. Returns the user's phone number; the password is "password1".
     */
    public static String signIn(Context context) throws IOException {
        String url = startServer();
        String phone = newPhone();
        WebService service = WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(context, url);
        UserResponse user = service.UserRegistration(new UserRegistrationRequest(WebServiceConstants.COMPANY_ID, "Test Rider", "password1",
                phone, phone + "@mail.example", "12345", "InsertRec", "", "", "token")).execute().body();
        BasePreferenceHelper preferences = new BasePreferenceHelper(context);
        preferences.putUserToken(user.getContent().get(0).getToken().getTokenType() + " "
                + user.getContent().get(0).getToken().getAccessToken());
        preferences.putUser(user);
        preferences.setLoginStatus(true);
        GetCompanyCabsResponse company = service.getCabsCompany(preferences.getUserToken()).execute().body();
        preferences.putCompanyData(company);
        return phone;
    }
}
