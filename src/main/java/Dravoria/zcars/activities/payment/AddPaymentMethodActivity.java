/*
 * Offers two payment choices and opens the matching entry screen for each, both with a scene
 * transition animation. Tapping tvCash opens CreditCardDetailActivity, and tapping tv_company
 * opens AddCompanyAccountActivity. Both views share one click handler that picks the action by
 * view id.
 */
package Dravoria.zcars.activities.payment;

import Dravoria.zcars.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class AddPaymentMethodActivity extends AppCompatActivity {


    @BindView(R.id.tvCash)
    TextView tvCash;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.MyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_add_payment);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("Add Payment Method");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow in the action bar acts like Back.
                onBackPressed();
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * An id other than these two matches no case, so nothing happens.
     */
    @OnClick({R.id.tvCash, R.id.tv_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCash:
                onCreditCardClicked();
                break;
            case R.id.tv_company:
                onPostPaidButtonClicked();
                break;
        }
    }

    /**
     * Reached from the tvCash click; it opens the card entry screen.
     */
    public void onCreditCardClicked() {
        Intent intent = new Intent(this, CreditCardDetailActivity.class);
        startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
    }

    /**
     * Reached from the tv_company click; it opens the company account screen.
     */
    public void onPostPaidButtonClicked() {
        Intent intent = new Intent(this, AddCompanyAccountActivity.class);
        startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
    }
}
