/*
 * Checks a phone verification code against the number passed in by the previous screen. On a
 * match, it registers the user and loads cab company data before opening the dashboard. onCreate
 * reads the sign-up details from the launching Intent and sets up the web service, request helper
 * and preferences. The verify button then starts a chain of two requests whose results return
 * through responseListener, keyed by the tags "REGISTER" and "CABS_COMPANY". A REGISTER success
 * stores the token and user and sends the CABS_COMPANY request; that request's success or failure
 * both end by clearing the task and starting the dashboard.
 */
package Dravoria.zcars.activities;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.ride.DashboardActivity;
import Dravoria.zcars.models.GetCompanyCabsResponse;
import Dravoria.zcars.models.UserRegistrationRequest;
import Dravoria.zcars.models.UserResponse;
import Dravoria.zcars.utils.BasePreferenceHelper;
import Dravoria.zcars.utils.JsonHelpers;
import Dravoria.zcars.utils.ServiceHelper;
import Dravoria.zcars.utils.UIHelper;
import Dravoria.zcars.utils.Utilities;
import Dravoria.zcars.utils.WebServiceResponseListener;
import Dravoria.zcars.utils.global.WebServiceConstants;
import Dravoria.zcars.utils.retrofit.WebService;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;
import Dravoria.zcars.utils.views.PinEntryEditText;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.transition.Slide;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;

public class PhoneVerificationActivity extends AppCompatActivity {
    @BindView(R.id.peetMobilePinCode)
    PinEntryEditText peetMobilePinCode;
    @BindView(R.id.btnVerifyCode)
    Button btnVerifyCode;
    @BindView(R.id.llVerification)
    LinearLayout llVerification;

    private ServiceHelper serviceHelper;
    private WebService webService;

    /**
     * Created in onCreate. The response listener relies on it already existing, which holds
     * because requests are only sent after a button click.
     */
    public BasePreferenceHelper preferenceHelper;

    private String social_media_type = "";
    private String social_media_id = "";
    private String access_token;
    private String user_name;
    private String password;
    private String phone = "";
    private String email;
    /**
     * The expected code from the previous screen; it is also sent to the server as part of the
     * registration request.
     */
    private int randomNumber = 0;
    private String image_url = "";

    private WebServiceResponseListener responseListener = new WebServiceResponseListener() {
        @Override
        public void ResponseSuccess(Object body, String requestType) {

            if (requestType.equals("REGISTER")) {
                UserResponse responseContent = (UserResponse) JsonHelpers.convertToModelClass(body, UserResponse.class);

                // Stores the token type, a space, then the access token, so type "T" and token
                // "abc" give "T abc"; only the first content entry is read.
                preferenceHelper.putUserToken(responseContent.getContent().get(0).getToken().getTokenType() + " " + responseContent.getContent().get(0).getToken().getAccessToken());
                preferenceHelper.putUser(responseContent);
                preferenceHelper.setLoginStatus(true);

                // Uses the token saved just above, so putUserToken must run first.
                serviceHelper.enqueueCall(webService.getCabsCompany(preferenceHelper.getUserToken()), "CABS_COMPANY", false);

            } else if (requestType.equals("CABS_COMPANY")) {
                GetCompanyCabsResponse getCompanyCabs = (GetCompanyCabsResponse) JsonHelpers.convertToModelClass(body, GetCompanyCabsResponse.class);
                preferenceHelper.putCompanyData(getCompanyCabs);

                Intent nextIntent = new Intent(PhoneVerificationActivity.this, DashboardActivity.class);
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextIntent);
                // finishAffinity closes this activity and the sign-up screens below it in the
                // task, so Back from the dashboard does not return here.
                finishAffinity();


            }
        }

        @Override
        public void ResponseFailure(Object body, String requestType) {

            // A failed company lookup still opens the dashboard, only without saved company data.
            // A failed REGISTER has no branch here, so this listener leaves the user on this
            // screen.
            if (requestType.equals("CABS_COMPANY")) {

                Intent nextIntent = new Intent(PhoneVerificationActivity.this, DashboardActivity.class);
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextIntent);
                finishAffinity();

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it.
        setTheme(R.style.MyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verification);
        ButterKnife.bind(this);

        if (webService == null)
            webService = WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(this, "https://service.example/api/");
        // Both are created only while still null, and ServiceHelper is given responseListener so
        // every reply comes back through it.
        if (serviceHelper == null) serviceHelper = new ServiceHelper(this, responseListener);

        getSupportActionBar().setTitle(getString(R.string.ver_code));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        /**
         * Getting Extras from previous activity regarding social login
         */
        social_media_type = getIntent().getStringExtra("social_type");
        // getStringExtra returns null for a missing key, replacing the empty-string defaults
        // above. A missing random_number leaves the expected code at 0.
        social_media_id = getIntent().getStringExtra("social_id");
        user_name = getIntent().getStringExtra("social_name");
        password=getIntent().getStringExtra("social_password");
        phone = getIntent().getStringExtra("social_phone");
        email = getIntent().getStringExtra("social_email");
        access_token = getIntent().getStringExtra("social_access_token");
        randomNumber = getIntent().getIntExtra("random_number",0);
        image_url = getIntent().getStringExtra("social_image_url");
        preferenceHelper=new BasePreferenceHelper(this);

        //Lolipop animation Enter
        Slide enter = new Slide(Gravity.RIGHT);
        // The slide comes from the right, lasts 700 ms and animates only the llVerification
        // container. The enter curve uses factor 2, so it slows more sharply than the return,
        // which uses the default factor.
        enter.setDuration(700);
        enter.addTarget(R.id.llVerification);
        enter.setInterpolator(new DecelerateInterpolator(2));
        getWindow().setEnterTransition(enter);

        //Lolipop animation return
        Slide exit = new Slide(Gravity.RIGHT);
        exit.setDuration(700);
        exit.addTarget(R.id.llVerification);
        exit.setInterpolator(new DecelerateInterpolator());
        getWindow().setReturnTransition(exit);

    }

    @OnClick(R.id.btnVerifyCode)
    public void onViewClicked() {
        // Compares the typed text with the number as a string, so 4821 matches only the exact text
        // "4821"; leading zeros or spaces cause a mismatch.
        if (peetMobilePinCode.getText().toString().equals("" + randomNumber)) {
            peetMobilePinCode.setCursorVisible(false);
            Utilities.hideKeyboard(this);
            // String concatenation turns a null Firebase token into the text "null" rather than
            // passing null.
            makeSignup(user_name, password, phone, email, social_media_id, social_media_type, "" + FirebaseInstanceId.getInstance().getToken());

        } else {
            UIHelper.showSnackBarLong(llVerification, getString(R.string.err_pin));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    void makeSignup(String userName, String password, String phoneNumber, String emailAddress, String socialId, String socialMedia, String deviceToken) {
        // The company id comes from a constant, the verification number goes as text, and
        // "InsertRec" is passed as a literal.
        UserRegistrationRequest request = new UserRegistrationRequest(WebServiceConstants.COMPANY_ID, userName, password, phoneNumber,
                emailAddress, randomNumber+"", "InsertRec",
                socialId, socialMedia, deviceToken
                );

        // The REGISTER tag routes the reply to the matching branch of responseListener.
        serviceHelper.enqueueCall(webService.UserRegistration(request), "REGISTER", true);

    }
}
