package Dravoria.zcars.activities.ride;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.base.MasterActivity;
import Dravoria.zcars.utils.views.RoundImageView;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shown once a driver has accepted the job: the driver, the car and its registration, with the
 * driver and the pick-up on the map.
 */
public class RideAcceptedActivity extends MasterActivity {

    @BindView(R.id.rootll)
    LinearLayout rootll;
    @BindView(R.id.bottom_sheet)
    NestedScrollView bottomSheet;
    @BindView(R.id.container_driver_accepted)
    LinearLayout containerDriverAccepted;
    @BindView(R.id.driverImage)
    RoundImageView driverImg;
    @BindView(R.id.tvDriverName)
    TextView tvDriverName;
    @BindView(R.id.tvCarName)
    TextView tvCarName;
    @BindView(R.id.etLicenceNo)
    Button etLicenceNo;
    @BindView(R.id.btnCancelReq)
    Button btnCancelReq;
    @BindView(R.id.btnContact)
    Button btnContact;

    double pickLat, pickLong, driverLat, driverLong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_accepted);
        ButterKnife.bind(this);

        pickLat = getIntent().getDoubleExtra("pickup_latitude", 0.0);
        pickLong = getIntent().getDoubleExtra("pickup_longitude", 0.0);
        driverLat = getIntent().getDoubleExtra("job_driver_latitude", pickLat);
        driverLong = getIntent().getDoubleExtra("job_driver_longitude", pickLong);

        tvDriverName.setText(getIntent().getStringExtra("job_driver_name"));
        tvCarName.setText(getIntent().getStringExtra("job_vehicle_color") + " " + getIntent().getStringExtra("job_vehicle_make") + " " + getIntent().getStringExtra("job_vehicle_model"));
        etLicenceNo.setText(getIntent().getStringExtra("job_vehicle_reg_id"));
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("job_driver_picture"), driverImg);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        LatLng driver = new LatLng(driverLat, driverLong);
        mMap.addMarker(new MarkerOptions().position(new LatLng(pickLat, pickLong)));
        mMap.addMarker(new MarkerOptions().position(driver).icon(BitmapDescriptorFactory.fromResource(R.drawable.car)));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(driver, 15));
    }
}
