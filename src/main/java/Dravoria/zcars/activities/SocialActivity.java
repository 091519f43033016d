/*
 * Signs a user in through Facebook or Google and exchanges that identity for an app session. Both
 * providers fill the shared social fields and then call makeLoginWithSocial, which posts a "LOGIN"
 * request. On success, responseListener stores the returned token and user, requests company data
 * under "CABS_COMPANY", and only then opens DashboardActivity. A failed LOGIN instead forwards the
 * collected social fields to CreateAccountActivity. Facebook results reach callbackManager through
 * onActivityResult, and Google results come back through the RC_SIGN_IN branch, so the setup in
 * onCreate must run before either button is used.
 */
package Dravoria.zcars.activities;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.ride.DashboardActivity;
import Dravoria.zcars.models.GetCompanyCabsResponse;
import Dravoria.zcars.models.UserResponse;
import Dravoria.zcars.models.UserSocialRequest;
import Dravoria.zcars.utils.BasePreferenceHelper;
import Dravoria.zcars.utils.JsonHelpers;
import Dravoria.zcars.utils.ServiceHelper;
import Dravoria.zcars.utils.WebServiceResponseListener;
import Dravoria.zcars.utils.global.WebServiceConstants;
import Dravoria.zcars.utils.retrofit.WebService;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.transition.Slide;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialActivity extends AppCompatActivity {


    /**
     * Request code that onActivityResult uses to tell the Google sign-in result apart from the
     * results it forwards to the Facebook callback manager.
     */
    private static int RC_SIGN_IN = 4001;
    /**
     * Created in onCreate and registered with login_button; it only delivers Facebook results when
     * onActivityResult passes them on.
     */
    CallbackManager callbackManager;

    @BindView(R.id.txtFacebook)
    TextView txtFacebook;
    @BindView(R.id.txtGoogle)
    TextView txtGoogle;

    /**
     * Facebook login button that onFBClick triggers when txtFacebook is tapped.
     */
    @BindView(R.id.login_button)
    LoginButton login_button;

    GoogleSignInClient mGoogleSignInClient;

    public BasePreferenceHelper preferenceHelper;

    /**
     * Profile data from the last provider attempt, shared between the provider callbacks and the
     * LOGIN failure branch that copies it into CreateAccountActivity extras; each is an empty
     * string until a provider fills it.
     */
    private String socialId = "" ;
    private String socialName = "" ;
    private String socialUsername = "" ;
    private String socialEmail = "" ;
    private String socialAccessToken = "" ;
    private String socialImageUrl = "" ;

    /**
     * Created anew by each makeLoginWithSocial call and dismissed by the response handlers.
     */
    ProgressDialog progressDialog;
    private WebService webService;
    private ServiceHelper serviceHelper;

    /**
     * Routes service replies by request tag; replies with tags other than LOGIN and CABS_COMPANY
     * are ignored.
     */
    private WebServiceResponseListener responseListener = new WebServiceResponseListener() {
        @Override
        public void ResponseSuccess(Object data, String requestTag) {

            if (requestTag.equals("LOGIN")) {
                progressDialog.dismiss();

                // Only the first content entry is read. The stored header value is the token type
                // and access token joined by a space, e.g. type "Bearer" with token "abc" gives
                // "Bearer abc", and the company request below reuses it.
                UserResponse userResponse = (UserResponse) JsonHelpers.convertToModelClass(data, UserResponse.class);

                //save user token in perferene
                preferenceHelper.putUserToken(
                        userResponse.getContent().get(0).getToken().getTokenType() + " "
                                + userResponse.getContent().get(0).getToken().getAccessToken());
                // save user data for later use
                preferenceHelper.putUser(userResponse);

                //save  user login status for later use
                preferenceHelper.setLoginStatus(true);

                // Chains the company-data request using the token just stored, so the dashboard
                // opens only after this second reply arrives.
                serviceHelper.enqueueCall(webService.getCabsCompany(preferenceHelper.getUserToken()), "CABS_COMPANY", false);
            }else if(requestTag.equals("CABS_COMPANY")){
                // Company data is saved, then this activity finishes so that back navigation from
                // the dashboard skips the sign-in screen.
                progressDialog.dismiss();
                GetCompanyCabsResponse getCompanyCabsResponse = (GetCompanyCabsResponse) JsonHelpers.convertToModelClass(data, GetCompanyCabsResponse.class);
                preferenceHelper.putCompanyData(getCompanyCabsResponse);
                Intent intent = new Intent(SocialActivity.this, DashboardActivity.class);
                startActivity(intent);
                finish();
            }
        }

        @Override
        public void ResponseFailure(Object data, String requestTag) {

            // A rejected social login is treated as an unknown account: the collected profile goes
            // to account creation, and this activity stays on the back stack.
            if(requestTag.equals("LOGIN")){
                progressDialog.dismiss();
                Intent mainIntent = new Intent(SocialActivity.this, CreateAccountActivity.class);
                Bundle bndlanimation =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(SocialActivity.this).toBundle();
                // socialName carries the provider type and socialUsername the display name, so the
                // extra keys do not match the field names one to one.
                mainIntent.putExtra("social_type", socialName);
                mainIntent.putExtra("social_id", socialId);
                mainIntent.putExtra("social_name", socialUsername);
                mainIntent.putExtra("social_email", socialEmail);
                mainIntent.putExtra("social_access_token", socialAccessToken);
                mainIntent.putExtra("social_image_url", socialImageUrl);

                startActivity(mainIntent, bndlanimation);
            } else if(requestTag.equals("CABS_COMPANY")){
                progressDialog.dismiss();
                Intent intent = new Intent(SocialActivity.this, DashboardActivity.class);
                startActivity(intent);
                finish();
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The Facebook SDK is initialized before setContentView inflates the layout that holds the
        // LoginButton.
        FacebookSdk.sdkInitialize(this);
        callbackManager = CallbackManager.Factory.create();
        setContentView(R.layout.activity_social);
        ButterKnife.bind(this);
        // Service objects are created once per activity instance; serviceHelper delivers every
        // reply to responseListener.
        if (webService == null) {
            webService = WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(this, "https://webapi.example/api/");
        }
        if (serviceHelper == null) {
            serviceHelper = new ServiceHelper(this, responseListener);
        }

        // On entry the llChoose container slides in from the right over 700 ms, decelerating more
        // sharply (factor 2) than the return slide, which uses the default factor.
        Slide slideTransition = new Slide(Gravity.RIGHT);
        slideTransition.setDuration(700);
        slideTransition.addTarget(R.id.llChoose);
        slideTransition.setInterpolator(new DecelerateInterpolator(2f));
        getWindow().setEnterTransition(slideTransition);


        Slide returnSlide = new Slide(Gravity.RIGHT);
        returnSlide.setDuration(700);
        returnSlide.addTarget(R.id.llChoose);
        returnSlide.setInterpolator(new DecelerateInterpolator());
        // Apply the slide transition for exit.
        getWindow().setReturnTransition(returnSlide);

        // Must exist before any reply arrives, since both listener branches write through it.
        preferenceHelper = new BasePreferenceHelper(this);
        login_button.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Provider type and token are captured before the profile request; the remaining
                // fields are filled in its callback.
                socialName = "Facebook";

                socialAccessToken = loginResult.getAccessToken().getToken();

                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override

                            public void onCompleted(JSONObject object, GraphResponse response) {

                                Log.i("LoginActivity",
                                        response.toString());

                                // Get facebook data from login
                                Bundle bFacebookData = getFacebookData(object);

                                Bundle bndlanimation =
                                        ActivityOptionsCompat.makeSceneTransitionAnimation(SocialActivity.this).toBundle();
                                socialId = bFacebookData.getString("facebook_id");

                                // First and last names are joined with no separator, e.g. "Ann"
                                // and "Lee" give "AnnLee".
                                socialUsername = bFacebookData.getString("first_name") + bFacebookData.getString("last_name");
                                socialImageUrl = bFacebookData.getString("social_image_url");

                                // Email is optional in the bundle; a missing one becomes an empty
                                // string for the extras.
                                if (bFacebookData.getString("email") == null) {
                                    socialEmail = "";
                                } else {
                                    socialEmail = bFacebookData.getString("email");
                                }
                                // Login starts only after the profile fetch completes, so the
                                // failure branch has the profile fields to forward.
                                makeLoginWithSocial(socialId,"Facebook",socialAccessToken);
                            }
                        });
                Bundle parameters = new Bundle();
                parameters.putString(
                        "fields",
                        "id, first_name, last_name, email,gender, birthday, location"); // Parámetros que pedimos a facebook
                request.setParameters(parameters);
                // The request runs asynchronously, and onCompleted above is where a successful
                // Facebook login continues.
                request.executeAsync();
            }
            @Override
            public void onCancel() {
                System.out.println("onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                System.out.println("onError");
                Log.v("LoginActivity", error.getMessage());
            }
        });

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    /**
     * Turns the Graph "me" JSON into a Bundle keyed for the callback above. Returns null if "id"
     * is missing or unparsable, or if the picture address cannot be built. Optional fields are
     * copied only when present, so getString on an absent key yields null.
     */
    private Bundle getFacebookData(JSONObject object) {
        try {
            Bundle bundle = new Bundle();
            String id = object.getString("id");

            try {
                // The picture address is derived from the id with a fixed 200 by 150 size, so no
                // extra Graph field has to be requested.
                URL profile_pic = new URL(
                        "https://graph.facebook.com/" + id + "/picture?width=200&height=150");
                Log.i("profile_pic", profile_pic + "");
                bundle.putString("social_image_url", profile_pic.toString());

            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            }

            bundle.putString("facebook_id", id);
            if (object.has("first_name"))
                bundle.putString("first_name", object.getString("first_name"));
            if (object.has("last_name"))
                bundle.putString("last_name", object.getString("last_name"));
            if (object.has("email"))
                bundle.putString("email", object.getString("email"));
            if (object.has("gender"))
                bundle.putString("gender", object.getString("gender"));
            if (object.has("birthday"))
                bundle.putString("birthday", object.getString("birthday"));
            // Location is a nested object and only its name is kept; a location without a name
            // throws, and the whole method then returns null.
            if (object.has("location"))
                bundle.putString("location", object.getJSONObject("location")
                        .getString("name"));

            return bundle;
        } catch (JSONException e) {
            Log.d("Facebook", "Error parsing JSON");
        }
        return null;
    }

    /**
     * The back arrow runs the normal back behavior, which plays the return slide set in onCreate.
     */
    @OnClick(R.id.ivback)
    void startReturnTransition() {
        super.onBackPressed();
    }

    @OnClick(R.id.txtGoogle)
    void googleLogin() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The result comes back through onActivityResult under RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code other than the Google one goes to the Facebook callback manager;
        // without this the Facebook callback never fires.
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // Throws ApiException for a failed or cancelled sign-in, which skips the login call
            // entirely.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            socialName = "Google";
            socialId = account.getId();
            socialUsername = account.getDisplayName();
            socialEmail = account.getEmail();

            // Without a photo, the image field keeps its previous value, which starts out empty.
            if (account.getPhotoUrl() != null) {
                socialImageUrl = account.getPhotoUrl().toString();
            }


            // The stored token is turned into an empty string for the account-creation extras,
            // while the login call below receives the id token as returned.
            if(account.getIdToken() == null){
                socialAccessToken = "";
            }else{
                socialAccessToken = account.getIdToken();
            }
            makeLoginWithSocial(account.getId(),"Google",account.getIdToken());
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            e.printStackTrace();
            Log.w("Google", "signInResult:failed code=" + e.getStatusCode());
        }
    }


    /**
     * Forwards a tap on txtFacebook to the Facebook button so that its login flow and registered
     * callback run; taps on other views are ignored.
     */
    public void onFBClick(View view) {
        if (view == txtFacebook) {
            login_button.performClick();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Shows a loading dialog and posts the provider id, type and token together with the fixed
     * company id; the reply comes back to responseListener under the LOGIN tag.
     */
    void makeLoginWithSocial(String id, String Type, String token){
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        UserSocialRequest userSocialRequest = new UserSocialRequest(WebServiceConstants.COMPANY_ID,id,Type,token);
        serviceHelper.enqueueCall(webService.UserLoginWithSocial(userSocialRequest), "LOGIN", false);

    }
}
