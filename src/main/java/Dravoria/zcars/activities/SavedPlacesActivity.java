/*
 * Lists the user's saved places other than "Home" and "Work", and turns a tap on one into a ride
 * request. onCreate reads pickup coordinates and ride-later details from the launching intent.
 * Both onCreate and onResume rebuild the list from the DatabaseHandler, so a place added on
 * another screen appears when this one returns. Tapping a row opens CarSelectionActivity with the
 * stored pickup and the chosen place as dropoff, then closes this screen. Tapping the add-place
 * row opens SearchPlacesActivity carrying the same "Type" value this screen received.
 */
package Dravoria.zcars.activities;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.ride.CarSelectionActivity;
import Dravoria.zcars.models.SavedPlacesModel;
import Dravoria.zcars.utils.DatabaseHandler;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class SavedPlacesActivity extends AppCompatActivity {
    String type = "";
    @BindView(R.id.savePlaceLayout)
    LinearLayout savePlaceLayout;
    /**
     * These are the pickup coordinates from the intent. They default to 0.0 when the extra is
     * absent and are forwarded unchanged to the car selection screen.
     */
    double pickLat;
    double pickLong;
    @BindView(R.id.tvSavePlace)
    TextView tvSavePlace;
    @BindView(R.id.tvSave_places_desc)
    TextView tvSave_places_desc;
    String pickPostal;

    String rideLaterDate = "";
    String rideLaterTime = "";
    String rideLaterDateTime = "";
    boolean rideLater = false;
    View parentView;
    DatabaseHandler db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.MyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_saved_places);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("Choose a place");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvSavePlace.setText("Add Place");
        tvSave_places_desc.setText("Get to your favourite destinations faster");
        db = new DatabaseHandler(this);
        getIntentValues();
        // On first start, onResume runs this again right afterwards; addChildLayout clears the
        // container first, so the rows are not doubled.
        addChildLayout(db.getAllPlaces());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.savePlaceLayout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.savePlaceLayout:
                // Passes along the "Type" extra this screen received, which is null if the caller
                // did not set it.
                changeActivity(SearchPlacesActivity.class, type);
                break;
        }
    }

    public <T> void changeActivity(Class<T> target, String type) {
        Intent intent = new Intent(this, target);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this);
        intent.putExtra("Type", type);
        startActivity(intent, options.toBundle());
    }

    /**
     * Fills the llNewPlaces container with one inflated row per place, showing its name and
     * address. The container is emptied first, so each call replaces the list rather than
     * appending to it.
     */
    public void addChildLayout(List<SavedPlacesModel> list) {
        View view;
        LinearLayout parent = findViewById(R.id.llNewPlaces);
        parent.removeAllViews();
        for (final SavedPlacesModel place : list) {
            // Names are compared exactly and case-sensitively. For example, with places "Home",
            // "Gym" and "home", rows are built only for "Gym" and "home".
            if (!place.getName().equals("Home") && !place.getName().equals("Work")) {
                // The row is inflated without a parent and attached later by addView.
                view = getLayoutInflater().inflate(R.layout.fragment_common_saved_places, null);
                ((TextView) view.findViewById(R.id.tvwork)).setText(place.getName());
                ((TextView) view.findViewById(R.id.tvwork_address)).setText(place.getAddress());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Double lat, lng;
                        // Saved coordinates are kept as strings and are parsed here only when the
                        // row is tapped.
                        lat = Double.parseDouble(place.getLat());
                        lng = Double.parseDouble(place.getLng());
                        LatLng latLng = new LatLng(lat, lng);
                        Intent intent = new Intent(SavedPlacesActivity.this, CarSelectionActivity.class);
                        intent.putExtra("pickup_latitude", pickLat);
                        intent.putExtra("pickup_longitude", pickLong);
                        // Both postal codes are sent as empty strings. The dropoff coordinates
                        // come from the tapped place, and the pickup coordinates from this
                        // screen's intent.
                        intent.putExtra("pickup_postal_code", "");
                        intent.putExtra("dropoff_latitude", lat);
                        intent.putExtra("dropoff_longitude", lng);
                        intent.putExtra("dropoff_postal_code", "");
                        // The ride-later flag and its date and time strings are passed on exactly
                        // as this screen received them.
                        intent.putExtra("is_ride_later", rideLater);
                        intent.putExtra("ride_later_date", rideLaterDate);
                        intent.putExtra("ride_later_time", rideLaterTime);
                        intent.putExtra("ride_later_date_time", rideLaterDateTime);
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so going back from
                        // car selection skips it.
                        finish();
                    }
                });
                parent.addView(view);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up places saved while another activity was in front.
        addChildLayout(db.getAllPlaces());
    }

    /**
     * A missing string extra comes back as null and replaces the field's "" default. Missing
     * doubles fall back to 0.0 and the missing boolean to false.
     */
    private void getIntentValues() {
        type = getIntent().getStringExtra("Type");
        pickLat = getIntent().getDoubleExtra("pickup_latitude", 0.0);
        pickLong = getIntent().getDoubleExtra("pickup_longitude", 0.0);
        pickPostal = getIntent().getStringExtra("pickup_postal_code");
        rideLater = getIntent().getBooleanExtra("is_ride_later", false);
        rideLaterDate = getIntent().getStringExtra("ride_later_date");
        rideLaterTime = getIntent().getStringExtra("ride_later_time");
        rideLaterDateTime = getIntent().getStringExtra("ride_later_date_time");

    }
}
