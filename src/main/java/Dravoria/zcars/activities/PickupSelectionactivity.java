package Dravoria.zcars.activities;

import Dravoria.zcars.R;
import Dravoria.zcars.utils.views.ExpandedListView;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Pick-up and destination fields over a list of places. No screen starts it; SearchActivity does
 * this job.
 */
public class PickupSelectionactivity extends AppCompatActivity {

    @BindView(R.id.iv_pickIcon)
    ImageView ivPickIcon;
    @BindView(R.id.edt_pickup)
    EditText edtPickup;
    @BindView(R.id.input_layout_pickup)
    TextInputLayout inputLayoutPickup;
    @BindView(R.id.ll_pickup)
    LinearLayout llPickup;
    @BindView(R.id.iv_destinationIcon)
    ImageView ivDestinationIcon;
    @BindView(R.id.edt_destination)
    EditText edtDestination;
    @BindView(R.id.input_layout_destination)
    TextInputLayout inputLayoutDestination;
    @BindView(R.id.ll_destination)
    RelativeLayout llDestination;
    @BindView(R.id.new_places)
    ExpandedListView newPlaces;
    @BindView(R.id.layout_map_location)
    RelativeLayout maplayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.dividerView)
    View dividerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_selection);
        ButterKnife.bind(this);
    }
}
