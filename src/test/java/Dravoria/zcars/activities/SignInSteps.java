package Dravoria.zcars.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import Dravoria.zcars.R;
import Dravoria.zcars.TestSupport;
import Dravoria.zcars.utils.BasePreferenceHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

/** What a person does on the sign-in screens, for the sign-in tests. */
final class SignInSteps {

    private SignInSteps() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static BasePreferenceHelper preferences() {
        return new BasePreferenceHelper(app());
    }

    /** A rider the backend knows (password "password1"), with nobody signed in on the device. */
    static String registeredPhone() throws IOException {
        String phone = TestSupport.signIn(app());
        app().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().clear().commit();
        return phone;
    }

    /** Starts the app as the home screen does: the manifest's launcher activity. */
    static LoginActivity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return shown(Robolectric.buildActivity(LoginActivity.class, intent).setup().get());
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return shown(Robolectric.buildActivity(screen, intent.setClass(app(), screen)).setup().get());
    }

    /** Lets the new screen's first frames pass, so it is laid out before anyone taps it. */
    private static <T extends Activity> T shown(T screen) {
        pause(100);
        return screen;
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps a view and lets a few frames pass (ButterKnife takes further taps only after that). */
    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        pause(100);
    }

    /** Lets the screen's delayed steps (the 1 s pauses before calls and moves) run. */
    static void pause(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets time pass, frames included, until the condition holds (answers come from OkHttp's threads). */
    static void waitFor(Callable<Boolean> condition) {
        TestSupport.idleUntil(() -> {
            pause(50);
            return condition.call();
        });
    }

    /** Waits for the screen to start another one and checks which. */
    static Intent nextIntent(final Activity from, Class<? extends Activity> screen) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) {
        return shown(Robolectric.buildActivity(screen, nextIntent(from, screen)).setup().get());
    }

    /** The message of the app's alert dialog (layout dialog_alert) shown last, or null. */
    static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(R.id.txtMessage);
        return message == null || !dialog.isShowing() ? null : message.getText().toString();
    }

    static void waitForAlert(final String message) {
        waitFor(() -> message.equals(alert()));
    }

    /** The text of the snackbar the screen shows, once an earlier one has made way for it. */
    static String snackbar(final Activity screen) {
        waitFor(() -> screen.findViewById(R.id.snackbar_text) != null);
        return text(screen, R.id.snackbar_text);
    }
}
