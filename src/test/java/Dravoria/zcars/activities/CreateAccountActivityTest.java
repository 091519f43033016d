/*
 * Drives account creation against the CabServer test backend. A test either reaches
 * CreateAccountActivity from PasswordActivity or starts it directly, then fills the form with fill
 * and taps create. verifyWithSmsCode then reads the code the server texted, shows that a wrong pin
 * is refused and confirms with the right one. The other tests walk the local validation errors one
 * field at a time and check the server's messages for a taken phone or email. Each SignInSteps tap
 * and pause moves the main looper on, so the steps must run in the order written.
 */
package Dravoria.zcars.activities;

import static Dravoria.zcars.activities.SignInSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Dravoria.zcars.R;
import Dravoria.zcars.TestSupport;
import Dravoria.zcars.activities.ride.DashboardActivity;
import Dravoria.zcars.utils.BasePreferenceHelper;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cabserver.CabServer;

/** Create an account, confirmed with the code sent by SMS. */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountActivityTest {

    /** Fills the form as a new rider would; the phone field keeps what it was given. */
    static void fill(CreateAccountActivity create, String name, String email, String password, String confirm) {
        // Only these four fields are set, so the phone field keeps whatever the intent or an
        // earlier type call put there.
        type(create, R.id.etUserName, name);
        type(create, R.id.etEmail, email);
        type(create, R.id.etPassword, password);
        type(create, R.id.etConfirmPassword, confirm);
    }

    /** Reads the code from the rider's SMS, types it and checks that the dashboard opens. */
    static void verifyWithSmsCode(CreateAccountActivity create, String phone) {
        PhoneVerificationActivity verify = next(create, PhoneVerificationActivity.class);
        // The SMS body is the code followed by a fixed sentence; removing that sentence leaves
        // just the code.
        String code = CabServer.smsSentTo(phone).get(0).replace(" is your verification code.", "");
        // Picks a pin that cannot be the real one: 10001 if the code is 10000, otherwise 10000.
        type(verify, R.id.peetMobilePinCode, code.equals("10000") ? "10001" : "10000");
        tap(verify, R.id.btnVerifyCode);
        // The wrong pin must raise the err_pin snackbar first, which also shows that a failed try
        // leaves the screen open for another attempt.
        assertEquals(verify.getString(R.string.err_pin), snackbar(verify));

        type(verify, R.id.peetMobilePinCode, code);
        tap(verify, R.id.btnVerifyCode);
        nextIntent(verify, DashboardActivity.class);
    }

    @Test
    public void newRiderRegistersWithTheSmsCode() {
        TestSupport.startServer();
        String phone = TestSupport.newPhone();
        PasswordActivity password = start(PasswordActivity.class, new Intent().putExtra("phone", phone));
        tap(password, R.id.tvCreateAcc);
        // Lets the screen's one-second delayed step run before next looks for the started
        // activity.
        pause(1000);
        CreateAccountActivity create = next(password, CreateAccountActivity.class);
        // The phone given to PasswordActivity is carried into the new form's phone field.
        assertEquals(phone, text(create, R.id.etPhoneNo));

        // The email is built from the phone number, so it changes whenever the phone does.
        fill(create, "Ann Rider", phone + "@ann.example", "secret123", "secret123");
        tap(create, R.id.btnCreateAcc);
        verifyWithSmsCode(create, phone);

        // After verification, the stored preferences hold the login flag, a bearer token, the user
        // at index 1 of the content and the company's base position.
        BasePreferenceHelper stored = preferences();
        assertTrue(stored.getLoginStatus());
        assertTrue(stored.getUserToken().startsWith("bearer "));
        assertEquals("Ann Rider", stored.getUser().getContent().get(1).getUser().getUserName());
        assertEquals("53.6425 -1.8076", stored.getCompany().getContent().get(0).getBaseLatLong());
    }

    @Test
    public void eachFieldIsCheckedBeforeAnyCall() {
        TestSupport.startServer();
        String phone = TestSupport.newPhone();
        // "0123" has only four digits, so every row that reaches the phone check fails there.
        CreateAccountActivity create = start(CreateAccountActivity.class, new Intent().putExtra("phone", "0123"));

        // Each row fixes one more field than the row before, so each tap reports the next error.
        // Row 0 fails the name ("Al" has two letters), row 1 the email, row 2 the password
        // ("short" has 5 characters), row 3 the phone and row 4 the confirmation.
        String[][] steps = {
                {"Al", "al@", "short", "other"},
                {"Al Smith", "al@", "short", "other"},
                {"Al Smith", "al@smith.example", "short", "other"},
                {"Al Smith", "al@smith.example", "secret123", "other"},
                {"Al Smith", "al@smith.example", "secret123", "other"}};
        // fields[i] and errors[i] line up with steps[i].
        int[] fields = {R.id.ilUserName, R.id.ilEmail, R.id.ilPassword, R.id.ilPhoneNumber, R.id.ilConfirmPassowrd};
        String[] errors = {"Enter your full name, at least 3 letters.", "Enter a valid email address.",
                "The password needs at least 8 characters.", "Enter a valid phone number, at least 7 digits.",
                "The passwords don't match."};
        for (int i = 0; i < steps.length; i++) {
            fill(create, steps[i][0], steps[i][1], steps[i][2], steps[i][3]);
            // Only the last row replaces "0123" with a valid phone, so validation moves on to the
            // confirmation.
            if (i == 4) type(create, R.id.etPhoneNo, phone);
            tap(create, R.id.btnCreateAcc);
            TextInputLayout field = (TextInputLayout) create.findViewById(fields[i]);
            assertEquals(errors[i], String.valueOf(field.getError()));
        }
        pause(1000);
        // No started screen and no SMS show that validation stopped each attempt before any server
        // call.
        assertNull(shadowOf(create).getNextStartedActivity());
        assertTrue(CabServer.smsSentTo(phone).isEmpty());
    }

    @Test
    public void takenPhoneOrEmailShowsTheServersMessage() throws Exception {
        String taken = registeredPhone();
        CreateAccountActivity create = start(CreateAccountActivity.class, new Intent().putExtra("phone", taken));

        fill(create, "Bob Rider", "bob@rider.example", "secret123", "secret123");
        tap(create, R.id.btnCreateAcc);
        waitForAlert("Phone number already registered.");

        // A fresh phone passes the phone clash, so the second tap reaches the email check; the
        // test expects the backend to already hold this email for the registered rider.
        type(create, R.id.etPhoneNo, TestSupport.newPhone());
        type(create, R.id.etEmail, taken + "@mail.example");
        tap(create, R.id.btnCreateAcc);
        waitForAlert("Email address already registered.");
        assertNull(shadowOf(create).getNextStartedActivity());
    }
}
