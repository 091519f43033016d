package Dravoria.zcars.activities;

import Dravoria.zcars.R;
import Dravoria.zcars.models.HelpEnt;
import Dravoria.zcars.models.RecieptEnt;
import Dravoria.zcars.utils.adapters.RecyclerViewAdapter;
import Dravoria.zcars.utils.global.ObjectWrapperForBinder;
import Dravoria.zcars.utils.viewbinders.HelpItemBinder;
import Dravoria.zcars.utils.viewbinders.RecieptItemBinder;
import Dravoria.zcars.utils.views.CustomRatingBar;
import Dravoria.zcars.utils.views.RoundImageView;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * One past trip: its card (time, price, addresses, driver and rating) over two tabs, the receipt
 * and the help reasons. A reason opens HelpActivity for this job.
 */
public class TripDetailActivity extends AppCompatActivity {

    @BindView(R.id.crbAverage)
    CustomRatingBar crbAverage;
    @BindView(R.id.ratingBar)
    CustomRatingBar ratingBar;
    @BindView(R.id.tvTripTime)
    TextView tvTripTime;
    @BindView(R.id.tvTripPrice)
    TextView tvTripPrice;
    @BindView(R.id.ivTripLocation)
    TextView ivTripLocation;
    @BindView(R.id.tvTripStart)
    TextView tvTripStart;
    @BindView(R.id.tvTripEnd)
    TextView tvTripEnd;
    @BindView(R.id.txtDriverName)
    TextView txtDriverName;
    @BindView(R.id.driverNameReceipt)
    TextView driverNameReceipt;
    @BindView(R.id.container_address_details)
    LinearLayout containerAddressDetails;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.tablayoutFrame)
    FrameLayout tablayoutFrame;
    @BindView(R.id.tvBaseFare)
    TextView tvBaseFare;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvSubtotal)
    TextView tvSubtotal;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.container_reciept)
    LinearLayout containerReciept;
    @BindView(R.id.rvHelp)
    RecyclerView rvHelp;
    @BindView(R.id.container_dever_reciept)
    LinearLayout containerDeverReciept;
    @BindView(R.id.driverImg)
    RoundImageView driverImg;
    @BindView(R.id.driverImgReceipt)
    RoundImageView driverImgReceipt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.MyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_detail);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle(getString(R.string.account_trip_details));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        String driverName = intent.getStringExtra("job_driver_name");
        String picture = intent.getStringExtra("job_driver_picture");

        tvTripTime.setText(intent.getStringExtra("job_time_stamp"));
        if ("Canceled".equalsIgnoreCase(intent.getStringExtra("job_status"))) {
            tvTripPrice.setText("Cancelled");
        } else {
            tvTripPrice.setText(money(intent, "fare"));
        }
        ivTripLocation.setText(intent.getStringExtra("job_vehicle_make"));
        tvTripStart.setText(intent.getStringExtra("pick_up_address"));
        tvTripEnd.setText(intent.getStringExtra("drop_off_address"));
        txtDriverName.setText(driverName);
        driverNameReceipt.setText(driverName);
        float rating = rating(intent.getStringExtra("job_driver_rating"));
        crbAverage.setScore(rating);
        ratingBar.setScore(rating);
        if (picture != null && !picture.equals("")) {
            ImageLoader.getInstance().displayImage(picture, driverImg);
            ImageLoader.getInstance().displayImage(picture, driverImgReceipt);
        }

        tvBaseFare.setText(money(intent, "JobCost"));
        String distance = intent.getStringExtra("total_distance");
        tvDistance.setText(distance == null ? "" : distance + " miles");
        tvTime.setText(intent.getStringExtra("time_drop_off"));
        tvSubtotal.setText(money(intent, "sub_total"));
        tvTotal.setText(money(intent, "total"));

        RecyclerView rvReciept = findViewById(R.id.rvReciept);
        rvReciept.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvReciept.setAdapter(new RecyclerViewAdapter<>(costLines(), new RecieptItemBinder(), this));

        // No call serves the help reasons, so they are a resource of the app.
        List<HelpEnt> reasons = new ArrayList<>();
        for (String reason : getResources().getStringArray(R.array.account_help_reasons)) {
            reasons.add(new HelpEnt(reason));
        }
        rvHelp.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvHelp.setAdapter(new RecyclerViewAdapter<>(reasons, new HelpItemBinder(intent.getIntExtra("job_number", 0), intent.getIntExtra("job_driver_id", 0)), this));

        tablayout.addTab(tablayout.newTab().setText(getString(R.string.account_receipt)));
        tablayout.addTab(tablayout.newTab().setText(getString(R.string.account_help)));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                boolean help = tab.getPosition() == 1;
                containerReciept.setVisibility(help ? View.GONE : View.VISIBLE);
                rvHelp.setVisibility(help ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The cost lines the trip list hands over in its "JobCostDetails" binder; none when absent.
     */
    @SuppressWarnings("unchecked")
    private List<RecieptEnt> costLines() {
        IBinder binder = getIntent().getExtras() == null ? null : getIntent().getExtras().getBinder("JobCostDetails");
        if (binder instanceof ObjectWrapperForBinder && ((ObjectWrapperForBinder) binder).getData() != null) {
            return new ArrayList<>((List<RecieptEnt>) ((ObjectWrapperForBinder) binder).getData());
        }
        return new ArrayList<>();
    }

    /**
     * A number extra as "£x.xx", or "" when it is absent.
     */
    private static String money(Intent intent, String key) {
        Object value = intent.getExtras() == null ? null : intent.getExtras().get(key);
        if (!(value instanceof Number)) {
            return "";
        }
        return "£" + String.format("%.2f", ((Number) value).doubleValue());
    }

    private static float rating(String rate) {
        try {
            return rate == null ? 0f : Float.parseFloat(rate);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }
}
