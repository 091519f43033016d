package Dravoria.zcars.activities;

import Dravoria.zcars.R;
import Dravoria.zcars.constants.AppConstants;
import Dravoria.zcars.utils.FieldValidations;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jorgecastilloprz.FABProgressCircle;

/**
 * Phone step of phone login: takes the number and hands it to the password step.
 */
public class LoginWithPhone extends AppCompatActivity {

    @BindView(R.id.ivback)
    ImageView ivBack;
    @BindView(R.id.etPhoneNo)
    EditText etPhoneNo;
    @BindView(R.id.tvMoving)
    TextView tvMoving;
    @BindView(R.id.ivFlag)
    ImageView ivFlag;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.fabProgressCircle)
    FABProgressCircle fabProgressCircle;
    @BindView(R.id.rootFrame)
    FrameLayout rootFrame;
    @BindView(R.id.llphone)
    LinearLayout llPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_phone);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ivback)
    void startReturnTransition() {
        supportFinishAfterTransition();
    }

    @OnClick(R.id.ivFlag)
    void onViewClicked() {
        // Only one country is served, so the flag just leads to the number field.
        etPhoneNo.requestFocus();
    }

    @OnClick(R.id.fabProgressCircle)
    void nextPager() {
        // The number is sent as typed: login, registration and SMS all use this same string.
        String phone = etPhoneNo.getText().toString().trim();
        if (FieldValidations.isLengthZero(etPhoneNo)) {
            etPhoneNo.setError(getString(R.string.err_empty_field));
        } else if (phone.length() < AppConstants.LENGTH_PHONENUMBER) {
            etPhoneNo.setError(getString(R.string.err_phone));
        } else {
            Intent intent = new Intent(this, PasswordActivity.class);
            intent.putExtra("phone", phone);
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
        }
    }
}
