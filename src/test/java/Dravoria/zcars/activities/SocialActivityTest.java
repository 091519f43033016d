/*
 * Drives the social sign-in screen through Robolectric. signInWithGoogle taps the Google option,
 * checks the launch it makes for a result, and feeds a built account back as RESULT_OK data; both
 * a first-time sign-up and a repeat sign-in reuse it. The Google test goes from LoginActivity
 * through account creation and SMS verification, then clears stored preferences and signs in again
 * to land on the dashboard. The Facebook test only checks which screen opens.
 */
package Dravoria.zcars.activities;

import static Dravoria.zcars.activities.SignInSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Dravoria.zcars.R;
import Dravoria.zcars.TestSupport;
import Dravoria.zcars.activities.ride.DashboardActivity;
import Dravoria.zcars.models.UserRequest;
import Dravoria.zcars.utils.global.WebServiceConstants;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Social sign-in. Google's sign-in screen can't be reached here, so the test
 * hands in the account result that screen returns; Facebook runs up to its own login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialActivityTest {

    /** Taps Google and answers as Google's sign-in screen does for the given account. */
    static void signInWithGoogle(SocialActivity social, String id, String name, String email) throws Exception {
        tap(social, R.id.txtGoogle);
        // Takes the recorded for-result launch; its intent is what receiveResult later matches to
        // route the answer back.
        IntentForResult google = shadowOf(social).getNextStartedActivityForResult();
        // The value is discarded: this clears the plain started-activity record, so later lookups
        // on social only see screens opened after the result arrives.
        shadowOf(social).getNextStartedActivity();
        assertEquals(4001, google.requestCode);
        assertEquals(SignInHubActivity.class.getName(), google.intent.getComponent().getClassName());
        // The library's own reader of a stored account, the form its sign-in screen hands back.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"" + id + "\",\"tokenId\":\"id-token\","
                + "\"email\":\"" + email + "\",\"displayName\":\"" + name + "\",\"expirationTime\":\"4102444800\","
                + "\"obfuscatedIdentifier\":\"" + id + "\",\"grantedScopes\":[\"email\",\"profile\"]}");
        // receiveResult finds the pending request by this intent and calls onActivityResult with
        // RESULT_OK and the account under the key googleSignInAccount.
        shadowOf(social).receiveResult(google.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));
    }

    @Test
    public void newGoogleRiderSignsUpThenSignsInDirectly() throws Exception {
        TestSupport.startServer();
        String phone = TestSupport.newPhone();
        // Deriving the Google id from the new phone ties both to one rider, so the second pass
        // below matches the account created here.
        String googleId = "g" + phone;
        LoginActivity login = launch();
        tap(login, R.id.tvSocial);
        SocialActivity social = next(login, SocialActivity.class);

        signInWithGoogle(social, googleId, "Gail Green", phone + "@gmail.example");
        // An unknown Google id leads to account creation, prefilled with the name and email from
        // the returned account.
        CreateAccountActivity create = next(social, CreateAccountActivity.class);
        assertEquals("Gail Green", text(create, R.id.etUserName));
        assertEquals(phone + "@gmail.example", text(create, R.id.etEmail));
        // Social sign-up hides both password fields, so the rider types only a phone number before
        // verifying.
        assertEquals(View.GONE, create.findViewById(R.id.ilPassword).getVisibility());
        assertEquals(View.GONE, create.findViewById(R.id.ilConfirmPassowrd).getVisibility());
        type(create, R.id.etPhoneNo, phone);
        tap(create, R.id.btnCreateAcc);
        CreateAccountActivityTest.verifyWithSmsCode(create, phone);
        // The hidden password is the account's own, not one shared by every social account.
        assertFalse(WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(app(), TestSupport.startServer())
                .UserLogin(new UserRequest(WebServiceConstants.COMPANY_ID, "012345678", phone, "token")).execute().isSuccessful());

        // Clearing the stored preferences logs the rider out on this device, so the second sign-in
        // starts with nothing kept locally.
        app().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().clear().commit();
        SocialActivity again = start(SocialActivity.class, new Intent());
        signInWithGoogle(again, googleId, "Gail Green", phone + "@gmail.example");
        // The server now knows this Google id, so the screen skips account creation and opens the
        // dashboard.
        nextIntent(again, DashboardActivity.class);
        assertTrue(preferences().getLoginStatus());
        // The stored user list keeps the rider at index 1, the same entry PaymentActivityTest
        // reads.
        assertEquals(phone, preferences().getUser().getContent().get(1).getUser().getTelephoneNo());
    }

    @Test
    public void facebookOpensItsLoginScreen() {
        SocialActivity social = start(SocialActivity.class, new Intent());

        tap(social, R.id.txtFacebook);

        Intent facebook = shadowOf(social).getNextStartedActivity();
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
    }
}
