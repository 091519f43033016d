/*
 * Collects a new user's name, email, password and phone number, validates them on the form, then
 * runs a chain of server calls before handing off to phone verification. Each request goes through
 * the shared ServiceHelper with a string tag, and the single responseListener routes replies by
 * that tag: PHONE leads to EMAIL, EMAIL leads to SMS, and SMS opens PhoneVerificationActivity with
 * the entered details and the generated code. When the screen is opened with a "social_type"
 * extra, the profile comes from the intent and the password fields are hidden and filled
 * automatically. The REGISTER tag, sent by makeSignup, opens the dashboard and closes this screen.
 */
package Dravoria.zcars.activities;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.ride.DashboardActivity;
import Dravoria.zcars.constants.AppConstants;
import Dravoria.zcars.models.EmailExists;
import Dravoria.zcars.models.EmailExistsResponse;
import Dravoria.zcars.models.PhoneAvailable;
import Dravoria.zcars.models.PhoneAvailableResponse;
import Dravoria.zcars.models.SendSMS;
import Dravoria.zcars.models.UserRegistrationRequest;
import Dravoria.zcars.utils.FieldValidations;
import Dravoria.zcars.utils.JsonHelpers;
import Dravoria.zcars.utils.MyTextWatcher;
import Dravoria.zcars.utils.ServiceHelper;
import Dravoria.zcars.utils.Utilities;
import Dravoria.zcars.utils.WebServiceResponseListener;
import Dravoria.zcars.utils.global.WebServiceConstants;
import Dravoria.zcars.utils.retrofit.WebService;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.method.PasswordTransformationMethod;
import android.transition.Slide;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;

import java.security.SecureRandom;
import java.util.UUID;

public class CreateAccountActivity extends AppCompatActivity
{
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.etPhoneNo)
    EditText etPhoneNumber;
    @BindView(R.id.btnCreateAcc)
    Button btnCreateAcc;
    @BindView(R.id.llCreateAcc)
    RelativeLayout llCreateAcc;
    @BindView(R.id.ilPassword)
    TextInputLayout ilPassword;
    @BindView(R.id.ilConfirmPassowrd)
    TextInputLayout ilConfirmPwd;

    private ServiceHelper serviceHelper;
    private WebService webService;

    /**
     * True only when the intent carries a "social_type" extra; set in onCreate before any request
     * is made.
     */
    boolean isSocial;

    /**
     * Profile values from the intent. In the non-social path all but phone are reset to empty
     * strings, so the type, id, access token and image URL extras forwarded to
     * PhoneVerificationActivity carry "" there rather than null.
     */
    private String user_name,password,email,phone,social_media_type="",social_media_id ="",access_token, image_url;

    ProgressDialog progressDialog;

    /**
     * Code most recently produced by sendSms; it is forwarded as the "random_number" extra when
     * the SMS request succeeds, and stays 0 until then.
     */
    private int randomNumber=0;

//region <==================================== onCreate ====================================>

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // picks up its attributes.
        setTheme(R.style.MyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_account);
        // Binding must follow setContentView, since it looks up the annotated views in the
        // inflated layout.
        ButterKnife.bind(this);

        if (webService == null)
            webService = WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(this, "https://webapi.example/api/");

        // responseListener is a field initializer, so it already exists when the helper is built
        // here; every enqueueCall in this class reports back to it.
        if (serviceHelper == null)
            serviceHelper = new ServiceHelper(this, responseListener);

        getSupportActionBar().setTitle(getString(R.string.create_account));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if(getIntent().hasExtra("social_type")){
            isSocial = true;
            ilPassword.setVisibility(View.GONE);
            ilConfirmPwd.setVisibility(View.GONE);

            social_media_id = getIntent().getStringExtra("social_id");
            social_media_type = getIntent().getStringExtra("social_type");
            user_name = getIntent().getStringExtra("social_name");
            email = getIntent().getStringExtra("social_email");
            access_token = getIntent().getStringExtra("social_access_token");
            image_url = getIntent().getStringExtra("social_image_url");

            // Social accounts sign in with their provider, so each gets its own random password.
            password = UUID.randomUUID().toString();

            // Filling both password fields with the same generated value gives the hidden fields
            // content and lets the equality check in onViewClicked pass for social sign-ups.
            etUserName.setText(user_name);
            etPassword.setText(password);
            etConfirmPassword.setText(password);
            etEmail.setText(email);
        }else{
            isSocial = false;
            // Non-social users arrive with only a phone number, which is shown in the phone field
            // at the end of onCreate.
            phone = getIntent().getStringExtra("phone");
            social_media_id = "";
            social_media_type = "";
            user_name = "";
            password = "";
            email = "";
            access_token = "";
            image_url = "";
        }

        // The form slides in from the right over 700 ms, decelerating more sharply (factor 2) than
        // the return slide, which uses the default factor.
        Slide enterSlide = new Slide(Gravity.RIGHT);
        enterSlide.setDuration(700);
        enterSlide.addTarget(R.id.llCreateAcc);
        enterSlide.setInterpolator(new DecelerateInterpolator(2));
        getWindow().setEnterTransition(enterSlide);

        Slide returnSlide = new Slide(Gravity.RIGHT);
        returnSlide.setDuration(700);
        returnSlide.addTarget(R.id.llCreateAcc);
        returnSlide.setInterpolator(new DecelerateInterpolator());
        getWindow().setReturnTransition(returnSlide);



        etUserName.addTextChangedListener(new MyTextWatcher(this, etUserName, R.id.ilUserName));
        etEmail.addTextChangedListener(new MyTextWatcher(this, etEmail, R.id.ilEmail));
        etPassword.addTextChangedListener(new MyTextWatcher(this, etPassword, R.id.ilPassword));
        etConfirmPassword.addTextChangedListener(new MyTextWatcher(this, etConfirmPassword, R.id.ilConfirmPassowrd));
        etPhoneNumber.addTextChangedListener(new MyTextWatcher(this, etPhoneNumber, R.id.ilPhoneNumber));

        etPassword.setTransformationMethod(new PasswordTransformationMethod());
        etConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());

        etPhoneNumber.setText(phone);
    }

    /**
     * Checks run in a fixed order (name length, email format, password length, phone length,
     * password match), and later checks are not run once one fails. Only when all pass is the form
     * dimmed, the keyboard hidden and the request chain started with checkPhoneExists.
     */
    @OnClick(R.id.btnCreateAcc)
    public void onViewClicked()
    {
        if(FieldValidations.isValidLength(R.id.ilUserName,this,AppConstants.LENGTH_FULLNAME,getString(R.string.valFullName)))
        {
            if (FieldValidations.isValidEmail(etEmail.getText().toString().trim(), CreateAccountActivity.this, R.id.ilEmail))
            {
                if(FieldValidations.isValidLength(R.id.ilPassword, this, AppConstants.LENGTH_PASSWORD, getResources().getString(R.string.valPassword)))
                {
                    if(FieldValidations.isValidLength(R.id.ilPhoneNumber, this, AppConstants.LENGTH_PHONENUMBER, getResources().getString(R.string.valPhoneNumbers)))
                    {
                        if(FieldValidations.arePasswordsEquals(R.id.ilConfirmPassowrd,etPassword.getText().toString().trim(),etConfirmPassword.getText().toString().trim(),this))
                        {
                            // Cursors are hidden and the layout dimmed to 0.4 while requests are
                            // in flight; the alpha is restored in both listener callbacks.
                            etUserName.setCursorVisible(false);
                            etPassword.setCursorVisible(false);
                            etConfirmPassword.setCursorVisible(false);
                            etEmail.setCursorVisible(false);
                            etPhoneNumber.setCursorVisible(false);
                            llCreateAcc.setAlpha(0.4f);

                            Utilities.hideKeyboard(this);
                            checkPhoneExists();
                        }
                    }
                }
            }
        }
    }

//endregion

//region <=============================== Service callings =================================>

    void makeSignup()
    {
        // Sends the registration with the current field values, the fixed arguments "123" and
        // "InsertRec", the social id and type (empty for non-social sign-up) and the Firebase
        // token; string concatenation turns a null token into the text "null". A REGISTER success
        // opens DashboardActivity.
        serviceHelper.enqueueCall(webService.UserRegistration(new UserRegistrationRequest(WebServiceConstants.COMPANY_ID,etUserName.getText().toString(),etPassword.getText().toString(),etPhoneNumber.getText().toString(),
                                                               etEmail.getText().toString(),"123","InsertRec",social_media_id,social_media_type,""+FirebaseInstanceId.getInstance().getToken())),"REGISTER",false);
    }



    /**
     * First link of the chain; its PHONE reply decides whether checkEmailExists runs.
     */
    void checkPhoneExists()
    {
        serviceHelper.enqueueCall(webService.CheckPhoneAvailable(new PhoneAvailable(WebServiceConstants.COMPANY_ID,etPhoneNumber.getText().toString())),"PHONE",false);
    }

    /**
     * Second link; its EMAIL reply decides whether sendSms runs.
     */
    void checkEmailExists()
    {
        serviceHelper.enqueueCall(webService.CheckEmailAvailable(new EmailExists(WebServiceConstants.COMPANY_ID,etEmail.getText().toString())),"EMAIL",false);
    }

    void sendSms()
    {
        // The code is stored before the request so the SMS success handler can forward the exact
        // value that was put into the message text.
        randomNumber = genRandomNumber();
        serviceHelper.enqueueCall(webService.SendSMS(new SendSMS(WebServiceConstants.COMPANY_ID, etPhoneNumber.getText().toString(), randomNumber + " is your verification code.")), "SMS", false);
    }

//endregion

//region <================================== My AlertDialog ==================================>

    void showAlert(String message)
    {
        // Shows the message in the dialog_alert layout; its cancel button only dismisses the
        // dialog.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setTitle("Alert");

        final TextView txtMessage = (TextView)dialog.findViewById(R.id.txtMessage);
        txtMessage.setText(message);

        Button btnCancel = (Button)dialog.findViewById(R.id.btnCancel);

        btnCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

//endregion

//region <==================================== options Item ==================================>

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Up navigation is routed through onBackPressed and that case returns false, while other
        // items go to the superclass.
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

//endregion

//region <===================================== Response Listener =============================>

    private WebServiceResponseListener responseListener = new WebServiceResponseListener() {


        @Override
        public void ResponseSuccess(Object success, String tag)
        {
            // Replies are routed by the tag given to enqueueCall; a tag matching none of these
            // branches only restores the alpha.
            if (tag.equals("REGISTER"))
            {
                Intent intent = new Intent(CreateAccountActivity.this, DashboardActivity.class);
                startActivity(intent);
                finish();
            }

            else if (tag.equals("PHONE"))
            {
                // A true availability flag stops the chain and shows the server's message; false
                // moves on to the email check.
                PhoneAvailableResponse responseModel = (PhoneAvailableResponse) JsonHelpers.convertToModelClass(success, PhoneAvailableResponse.class);
                if(responseModel.getContent().getIsPhoneNumberAvailable())
                    Utilities.showCustomDialog(CreateAccountActivity.this,responseModel.getMessage());
                else
                    checkEmailExists();
            }

            else if (tag.equals("EMAIL"))
            {
                EmailExistsResponse responseModel = (EmailExistsResponse) JsonHelpers.convertToModelClass(success, EmailExistsResponse.class);
                // Same rule as PHONE: when the content flag read here is true, the server message
                // is shown; when false, the SMS code is sent.
                if(responseModel.getContent().getIsPhoneNumberAvailable())
                    Utilities.showCustomDialog(CreateAccountActivity.this,responseModel.getMessage());
                else
                    sendSms();
            }

            else if (tag.equals("SMS"))
            {
                    // The verification screen receives the typed name, email, password and phone,
                    // the social fields kept from onCreate, and the code sent by sendSms; the
                    // scene transition bundle plays the window transitions set up in onCreate.
                    Intent intent = new Intent(CreateAccountActivity.this, PhoneVerificationActivity.class);
                    Bundle bndlanimation = ActivityOptionsCompat.makeSceneTransitionAnimation(CreateAccountActivity.this).toBundle();

                    intent.putExtra("social_type",social_media_type);
                    intent.putExtra("social_id", social_media_id);
                    intent.putExtra("social_name",etUserName.getText().toString());
                    intent.putExtra("social_email",etEmail.getText().toString());
                    intent.putExtra("social_password",etPassword.getText().toString());
                    intent.putExtra("social_phone",etPhoneNumber.getText().toString());
                    intent.putExtra("social_access_token",access_token);
                    intent.putExtra("random_number",randomNumber);
                    intent.putExtra("social_image_url",image_url);
                    startActivity(intent, bndlanimation);
            }

            // Runs after every tag, including PHONE and EMAIL replies that have just started the
            // next request, so the form is undimmed from the first response onward.
            llCreateAcc.setAlpha(1.0f);
        }



        @Override
        public void ResponseFailure(Object failure, String tag)
        {
            // Any failure restores the form first, then shows a message chosen by tag; the chain
            // stops there because no further request is started.
            llCreateAcc.setAlpha(1.0f);

            if (tag.equals("REGISTER"))
            {
                Utilities.showCustomDialog(CreateAccountActivity.this,"Something went wrong creating new account. Try again.");
            }

            else if (tag.equals("PHONE"))
            {
                Utilities.showCustomDialog(CreateAccountActivity.this,"Phone number not valid.");
            }

            else if (tag.equals("EMAIL"))
            {
                Utilities.showCustomDialog(CreateAccountActivity.this,"Email Address not valid.");
            }

            else if (tag.equals("SMS"))
            {
                Utilities.showCustomDialog(CreateAccountActivity.this,"SMS can't be send on the mentioned phone number.");

            }
        }

    };

//endregion

    // Five-digit verification code between 10000 and 29999
    public int genRandomNumber(){
        // Example: nextInt(2) returning 1 and nextInt(10000) returning 42 gives (1 + 1) * 10000 +
        // 42 = 20042.
        SecureRandom r = new SecureRandom();
        return ((1 + r.nextInt(2)) * 10000 + r.nextInt(10000));
    }

    private void startLoader() {
        // Shows a "Loading..." dialog and keeps a reference to it in progressDialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }
}
