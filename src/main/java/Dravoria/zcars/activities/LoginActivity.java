package Dravoria.zcars.activities;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.ride.DashboardActivity;
import Dravoria.zcars.utils.BasePreferenceHelper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Landing screen: a signed-in user goes straight to the dashboard, anyone else chooses between
 * the phone row and social sign-in.
 */
public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.llphone)
    LinearLayout llphone;
    @BindView(R.id.ivUberLogo)
    ImageView uber;
    @BindView(R.id.tvMoving)
    TextView tvMoving;
    @BindView(R.id.tvPhoneNo)
    TextView tvPhoneNo;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvSocial)
    TextView tvSocial;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;
    @BindView(R.id.ivFlag)
    ImageView ivFlag;
    @BindView(R.id.ivback)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The sign-in screens set this flag once the login or registration call succeeds.
        if (new BasePreferenceHelper(this).getLoginStatus()) {
            startActivity(new Intent(this, DashboardActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.llphone, R.id.tvPhoneNo, R.id.ivFlag})
    void startTransition() {
        Intent intent = new Intent(this, LoginWithPhone.class);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                Pair.create((View) llphone, getString(R.string.transition_phone_row)),
                Pair.create((View) ivFlag, getString(R.string.transition_flag)),
                Pair.create((View) tvCode, getString(R.string.transition_code)),
                Pair.create((View) tvMoving, getString(R.string.transition_moving)));
        startActivity(intent, options.toBundle());
    }

    @OnClick(R.id.tvSocial)
    void connectWithSocial() {
        Intent intent = new Intent(this, SocialActivity.class);
        startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
    }
}
