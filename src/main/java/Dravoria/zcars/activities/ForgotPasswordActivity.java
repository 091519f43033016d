/*
 * Lets a user request a password reset by phone number and then shows the outcome in a bottom
 * sheet. Tapping the progress button checks that the confirmation checkbox is ticked and the phone
 * number has a valid length, dims the screen, and after a one-second delay sends the reset
 * request. Any successful reply loads EmailFragmentBottomSheet into the sheet and expands it; the
 * sheet calls back to close this screen or resend the request. The isLoading flag, raised on tap
 * and cleared on each path that ends the attempt, blocks back navigation while a request is
 * pending.
 */
package Dravoria.zcars.activities;

import Dravoria.zcars.R;
import Dravoria.zcars.constants.AppConstants;
import Dravoria.zcars.fragments.EmailFragmentBottomSheet;
import Dravoria.zcars.models.ForgetPasswordRequest;
import Dravoria.zcars.models.ForgetPasswordResponse;
import Dravoria.zcars.utils.FieldValidations;
import Dravoria.zcars.utils.JsonHelpers;
import Dravoria.zcars.utils.MyTextWatcher;
import Dravoria.zcars.utils.ServiceHelper;
import Dravoria.zcars.utils.UIHelper;
import Dravoria.zcars.utils.WebServiceResponseListener;
import Dravoria.zcars.utils.global.WebServiceConstants;
import Dravoria.zcars.utils.retrofit.WebService;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.transition.Slide;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jorgecastilloprz.FABProgressCircle;

public class ForgotPasswordActivity extends AppCompatActivity implements EmailFragmentBottomSheet.interfaceBottomSheet {

    @BindView(R.id.ilPhone)
    TextInputLayout ilPhone;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.rootFrame)
    FrameLayout rootFrame;
    @BindView(R.id.fabProgressCircle)
    FABProgressCircle fabProgressCircle;
    @BindView(R.id.bottom_sheet)
    NestedScrollView bottomSheet;
    @BindView(R.id.placeFragment)
    FrameLayout placeFragment;
    @BindView(R.id.ivback)
    ImageView ivback;
    @BindView(R.id.cbForgot)
    CheckBox cbForgot;

    /**
     * Mirrors the checkbox state through its listener; nextActivity refuses to proceed while it is
     * false.
     */
    Boolean boolCheckForgot = false;

    EmailFragmentBottomSheet emailFragmentBottomSheet;

    private WebServiceResponseListener responseListener;

    private BottomSheetBehavior mBottomSheetBehavior;

    private ServiceHelper serviceHelper;
    private WebService webService;

    /**
     * Holds the parsed reply of the last successful reset request.
     */
    private ForgetPasswordResponse modelClass;

    /**
     * True from the tap in nextActivity until the request ends or is rejected locally;
     * onBackPressed ignores the back key while it is set.
     */
    boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        if (webService == null) {
            webService = WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(this, "https://webapi.example/api/");
        }
        if (serviceHelper == null) {
            // responseListener is assigned in the instance initializer block below, which runs
            // during construction, so it is already non-null here.
            serviceHelper = new ServiceHelper(this, responseListener);
        }

        // The sheet starts hidden and is only expanded after a successful reply.
        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        Slide enterSlide = new Slide(Gravity.RIGHT);
        enterSlide.setDuration(700);
        enterSlide.addTarget(R.id.llForgot);
        enterSlide.setInterpolator(new DecelerateInterpolator(2));
        getWindow().setEnterTransition(enterSlide);

        Slide returnSlide = new Slide(Gravity.RIGHT);
        returnSlide.setDuration(700);
        returnSlide.addTarget(R.id.llForgot);
        returnSlide.setInterpolator(new DecelerateInterpolator());
        getWindow().setReturnTransition(returnSlide);

        cbForgot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                boolCheckForgot = isChecked;
            }
        });

        etPhone.addTextChangedListener(new MyTextWatcher(this, etPhone, R.id.ilPhone));
    }

//region <================================ Service callings ============================>

    void requestPasswordReset() {
        // Sends the phone number with tag "LOGIN"; the listener ignores the tag, so both callbacks
        // react the same way to every request from this screen, including resends.
        serviceHelper.enqueueCall(webService.ForgetPassword(new ForgetPasswordRequest(WebServiceConstants.COMPANY_ID, etPhone.getText().toString())), "LOGIN", false);
    }


//endregion

//region <=================================== BottomSheet Work =========================>

    @OnClick(R.id.fabProgressCircle)
    void nextActivity() {
        // Raised before validation so back is blocked at once; each branch that does not start a
        // request lowers it again.
        isLoading = true;
        if (boolCheckForgot) {
            if (FieldValidations.isValidLength(R.id.ilPhone, this, AppConstants.LENGTH_PHONENUMBER, getResources().getString(R.string.valPhoneNumbers))) {
                etPhone.setCursorVisible(false);
                rootFrame.setAlpha(0.4f);
                fabProgressCircle.show();

                // The request starts after a 1000 ms delay, during which the progress circle is
                // showing and the form stays dimmed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestPasswordReset();
                    }
                }, 1000);
            } else {
                isLoading = false;
            }
        } else {
            UIHelper.showSnackBarLong(rootFrame, getString(R.string.err_checkbox));
            isLoading = false;
        }

    }

    /**
     * Adding the transaction to the back stack lets a back press remove the sheet fragment again.
     */
    protected void replaceFragment(@NonNull Fragment fragment, @NonNull String tag, @Nullable String backStackStateName) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.placeFragment, fragment, tag)
                .addToBackStack(backStackStateName)
                .commit();
    }

    @OnClick(R.id.ivback)
    void back() {
        onBackPressed();
        cbForgot.setVisibility(View.GONE);
    }

    @Override
    public void bottomSheetOkClicked() {
        // Hideable is turned on before asking for STATE_HIDDEN so the behavior can move into that
        // state; the activity then finishes.
        mBottomSheetBehavior.setHideable(true);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        fabProgressCircle.hide();
        finish();
    }

    @Override
    public void bottomSheetResendClicked() {
        // The new request is sent before the sheet is hidden; its reply, through the same
        // listener, loads a fresh sheet fragment and expands the sheet again.
        requestPasswordReset();
        mBottomSheetBehavior.setHideable(true);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        fabProgressCircle.hide();
    }

    @Override
    public void bottomSheetStatus() {
    }

//endregion

//region <===================================== MyAlert dialog box ==================================>

    void showAlert(String message) {
        // Besides dismissing, the cancel button clears isLoading so back navigation works after
        // the alert.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setTitle("Alert");

        final TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);
        txtMessage.setText(message);

        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isLoading = false;
            }
        });
        dialog.show();
    }

//endregion

//region <===================================== ResponseListener ==============================>

    {
        // Both callbacks undim the form, hide the progress circle and clear isLoading before
        // anything else, so the screen is usable again whatever follows.
        responseListener = new WebServiceResponseListener() {
            @Override
            public void ResponseSuccess(Object success, String tag) {
                isLoading = false;
                rootFrame.setAlpha(1.0f);
                fabProgressCircle.hide();

                // The parsed reply is stored, but the sheet is shown regardless of its content.
                modelClass = (ForgetPasswordResponse) JsonHelpers.convertToModelClass(success, ForgetPasswordResponse.class);

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etPhone.getWindowToken(), 0);

                EmailFragmentBottomSheet sheet = new EmailFragmentBottomSheet();
                sheet.setBottomSheetListener(ForgotPasswordActivity.this);
                replaceFragment(sheet, "fragmentBottomSheet", "fragmentBottomSheet");
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            @Override
            public void ResponseFailure(Object failure, String tag) {
                isLoading = false;
                rootFrame.setAlpha(1.0f);
                fabProgressCircle.hide();
                showAlert("Your phone number does't exist.");
            }
        };
    }

//endregion

//region <======================================= Helper Methods ===============================>

    void allFadeGone() {
        // Restores the cursor, sets the frame's alpha to 0 so it is fully transparent, hides the
        // progress circle and shows a fixed alert.
        etPhone.setCursorVisible(true);
        rootFrame.setAlpha(0);
        fabProgressCircle.hide();
        showAlert("Invalid Telephone Number or Password.");
    }

//endregion

    @Override
    public void onBackPressed() {
        if (!isLoading)
            super.onBackPressed();
    }
}
