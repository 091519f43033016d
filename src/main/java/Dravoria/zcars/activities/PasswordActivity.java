/*
 * Handles the password step of login for a phone number passed in the intent. A click on the
 * progress button validates the password, dims the screen, hides the keyboard and calls makeLogin
 * one second later. makeLogin queues a request tagged "LOGIN" through serviceHelper, and
 * responseListener dispatches each reply by its tag. A successful login stores the token and user,
 * then queues a "CABS_COMPANY" request; its success and its failure both open DashboardActivity.
 * webService and serviceHelper are set in onCreate and must exist before any click.
 */
package Dravoria.zcars.activities;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.ride.DashboardActivity;
import Dravoria.zcars.models.GetCompanyCabsResponse;
import Dravoria.zcars.models.UserRequest;
import Dravoria.zcars.models.UserResponse;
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
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.method.PasswordTransformationMethod;
import android.transition.Slide;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jorgecastilloprz.FABProgressCircle;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;

public class PasswordActivity extends BaseActivity {

    @BindView(R.id.etPass)
    EditText etPass;

    @BindView(R.id.fabProgressCircle)
    FABProgressCircle fabProgressCircle;
    @BindView(R.id.rootFrame)
    FrameLayout rootFrame;
    @BindView(R.id.tvCreateAcc)
    TextView tvCreateAcc;
    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;
    /**
     * Read from the "phone" extra in onCreate, sent with the login request and passed on to
     * CreateAccountActivity; it is null if the extra is absent.
     */
    String phone;
    private FirebaseAuth mAuth;

    /**
     * Holds the parsed login reply that is stored in preferences.
     */
    private UserResponse modelClass;

    private WebService webService;
    private ServiceHelper serviceHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);

        ButterKnife.bind(this);

        if (webService == null) {
            webService = WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(this, "https://api.example/api/");
        }

        if (serviceHelper == null) {
            // responseListener is a field initializer, so it is already assigned when onCreate
            // passes it here.
            serviceHelper = new ServiceHelper(this, responseListener);
        }

        phone = getIntent().getStringExtra("phone");

        mAuth = FirebaseAuth.getInstance();

        // Both transitions slide llphone from the right over 700 ms. The enter uses a decelerate
        // factor of 2 for stronger easing at the end, while the return uses the default factor.
        Slide slide = new Slide(Gravity.RIGHT);
        slide.setDuration(700);
        slide.addTarget(R.id.llphone);
        slide.setInterpolator(new DecelerateInterpolator(2));
        getWindow().setEnterTransition(slide);

        Slide slide_return = new Slide(Gravity.RIGHT);
        slide_return.setDuration(700);
        slide_return.addTarget(R.id.llphone);
        slide_return.setInterpolator(new DecelerateInterpolator());
        getWindow().setReturnTransition(slide_return);

        etPass.setTransformationMethod(new PasswordTransformationMethod());
        // The watcher is tied to the ilPassword layout that the validation call also checks.
        etPass.addTextChangedListener(new MyTextWatcher(this, etPass, R.id.ilPassword));
    }

    @OnClick(R.id.fabProgressCircle)
    void nextActivity() {
        // Checks the ilPassword field with 1 as the length bound, using valLoginPassword as the
        // error text; nothing happens unless it passes.
        boolean isValid = FieldValidations.isValidLength(R.id.ilPassword,
                PasswordActivity.this,
                1,
                getApplicationContext().getResources().getString(R.string.valLoginPassword));

        if (isValid) {
            etPass.setCursorVisible(false);
            // Dims the form to 40% while the request runs; the response handlers restore alpha to
            // 1.
            rootFrame.setAlpha((float) 0.4);
            fabProgressCircle.show();

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etPass.getWindowToken(), 0);
            // The Handler is created on the UI thread, so makeLogin runs there 1000 ms later,
            // after the keyboard has gone.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    makeLogin();
                }
            }, 1000);
        }
    }

    void makeLogin() {
        // String concatenation turns a null token into the text "null" rather than passing null.
        String regToken = "" + FirebaseInstanceId.getInstance().getToken();
        // The password is trimmed, so " abc " is sent as "abc".
        UserRequest request = new UserRequest(WebServiceConstants.COMPANY_ID, etPass.getText().toString().trim(), phone, regToken);
        // The "LOGIN" tag is what responseListener matches to pick the login branch.
        serviceHelper.enqueueCall(webService.UserLogin(request), "LOGIN", false);
    }

    /**
     * Resets the cursor and progress circle but sets rootFrame fully transparent (alpha 0), then
     * shows the invalid-credentials alert.
     */
    void allFadeGone() {
        etPass.setCursorVisible(true);
        rootFrame.setAlpha(0);
        fabProgressCircle.hide();

        showAlert("Invalid Telephone Number or Password.");
    }

    /**
     * Builds a dialog from the dialog_alert layout with msg as its text; its cancel button only
     * dismisses it.
     */
    void showAlert(String msg){
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setTitle("Alert");

        TextView txtMsg = (TextView) dialog.findViewById(R.id.txtMessage);
        txtMsg.setText(msg);

        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    private WebServiceResponseListener responseListener = new WebServiceResponseListener() {
        @Override
        public void ResponseSuccess(Object result, String requestTag) {
            if (requestTag.equals("LOGIN")) {
                modelClass = (UserResponse) JsonHelpers.convertToModelClass(result, UserResponse.class);
                // Stores the first content entry's token as type, a space, then the access token,
                // so "Bearer" and "abc" give "Bearer abc". An empty content list would throw here.
                preferenceHelper.putUserToken(modelClass.getContent().get(0).getToken().getTokenType() + " " + modelClass.getContent().get(0).getToken().getAccessToken());
                preferenceHelper.putUser(modelClass);
                preferenceHelper.setLoginStatus(true);
                // The cabs request reads the token just stored, so the put above must come first.
                serviceHelper.enqueueCall(webService.getCabsCompany(preferenceHelper.getUserToken()), "CABS_COMPANY", false);
            } else if (requestTag.equals("CABS_COMPANY")) {
                final GetCompanyCabsResponse comapnyModelClass = (GetCompanyCabsResponse) JsonHelpers.convertToModelClass(result, GetCompanyCabsResponse.class);
                preferenceHelper.putCompanyData(comapnyModelClass);
                rootFrame.setAlpha(1);
                Intent dashNext = new Intent(PasswordActivity.this, DashboardActivity.class);
                startActivity(dashNext);
                // finishAffinity closes this task's activities so Back from the dashboard does not
                // return to login.
                finishAffinity();
            }
        }

        @Override
        public void ResponseFailure(Object error, String requestTag) {
            // A login failure restores the form so the user can retry.
            if (requestTag.equals("LOGIN")) {
                Utilities.showCustomDialog(PasswordActivity.this, "Invalid mobile number or password.");
                etPass.setCursorVisible(true);
                rootFrame.setAlpha(1);
                fabProgressCircle.hide();
            } else if (requestTag.equals("CABS_COMPANY")) {
                rootFrame.setAlpha(1);
                Intent dashNext = new Intent(PasswordActivity.this, DashboardActivity.class);
                startActivity(dashNext);
                finish();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tvForgotPassword)
    void moveToForgot() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etPass.getWindowToken(), 0);
        // After the keyboard hides, ForgotPasswordActivity opens with a scene transition 1000 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(PasswordActivity.this, ForgotPasswordActivity.class);
                ActivityOptionsCompat options = ActivityOptionsCompat.
                        makeSceneTransitionAnimation(PasswordActivity.this);
                startActivity(intent, options.toBundle());
            }
        }, 1000);
    }

    @OnClick(R.id.tvCreateAcc)
    void moveToCreateAccount() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etPass.getWindowToken(), 0);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(PasswordActivity.this, CreateAccountActivity.class);
                ActivityOptionsCompat options = ActivityOptionsCompat.
                        makeSceneTransitionAnimation(PasswordActivity.this);
                // Passes the phone number on so account creation starts with it.
                intent.putExtra("phone", phone);
                startActivity(intent, options.toBundle());
            }
        }, 1000);
    }

    @OnClick(R.id.ivback)
    void back() {
        // Going through onBackPressed lets the slide return transition play.
        onBackPressed();
    }

    /**
     * This screen draws no polyline, so the BaseActivity hook is left empty.
     */
    @Override
    protected void setUpPolyLine() {

    }


}
