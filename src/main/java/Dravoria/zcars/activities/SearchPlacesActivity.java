package Dravoria.zcars.activities;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.base.MasterActivity;
import Dravoria.zcars.constants.AppConstants;
import Dravoria.zcars.fragments.SearchPlacesFragment;
import Dravoria.zcars.utils.adapters.AutoCompleteListAdapter;
import Dravoria.zcars.utils.interfaces.onBottomSheetItemListener;
import Dravoria.zcars.utils.interfaces.onPlaceItemSelectListener;
import Dravoria.zcars.utils.interfaces.onPlacesAdapterinitialize;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

/**
 * Finds a place to save as the given "Type" (Home, Work or Others), by name through the
 * autocomplete list of SearchPlacesFragment or by moving the map under the pin, and hands it to
 * SaveAPlaceActivity.
 */
public class SearchPlacesActivity extends MasterActivity implements onPlaceItemSelectListener, onBottomSheetItemListener, onPlacesAdapterinitialize {

    @BindView(R.id.rootll)
    LinearLayout rootll;
    @BindView(R.id.bottom_sheet)
    NestedScrollView bottomSheet;
    @BindView(R.id.img_position)
    ImageView imgPosition;
    @BindView(R.id.btn_done)
    Button btnDone;
    @BindView(R.id.container_address_done)
    FrameLayout containerAddressDone;
    @BindView(R.id.btnbacktoLocation)
    ImageView btnbacktoLocation;
    @BindView(R.id.container_location)
    RelativeLayout containerLocation;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    public BottomSheetBehavior mBottomSheetBehavior;
    AutoCompleteListAdapter autocompleteAdapter;
    SearchPlacesFragment placesFragment;
    String type = "";
    // While the pin is shown, the search field holds the pin's address and is not searched.
    boolean isMapMode = false;
    LatLng pinLocation;
    String pinAddress = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_places);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("Type") == null ? "Others" : getIntent().getStringExtra("Type");
        getSupportActionBar().setTitle(type.equals("Others") ? "Add a place" : "Add " + type.toLowerCase());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The fragment reads this behaviour when its view is created, so it must exist first.
        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        mBottomSheetBehavior.setPeekHeight(Math.round(getResources().getDimension(R.dimen.x120)));

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);

        placesFragment = new SearchPlacesFragment();
        placesFragment.setAdapterListener(this);
        placesFragment.setPlaceSelectListener(this);
        placesFragment.setOnBottomSheetItemListener(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.placeFragment, placesFragment, "SearchPlacesFragment")
                .commit();

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isMapMode && autocompleteAdapter != null) {
                    autocompleteAdapter.getFilter().filter(s.toString());
                }
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap map) {
        super.onMapReady(map);
        if (checkPermission()) {
            containerLocation.setVisibility(View.GONE);
            onLocationPermissionGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            containerLocation.setVisibility(View.GONE);
            onLocationPermissionGranted();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_places, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_search:
                showSearch();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btn_done, R.id.btnbacktoLocation, R.id.btnBack, R.id.btn_pickup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_done:
                if (pinLocation == null && mMap != null) {
                    pinLocation = mMap.getCameraPosition().target;
                    pinAddress = getCurrentAddress(pinLocation.latitude, pinLocation.longitude);
                }
                if (pinLocation != null) {
                    onPlaceSelect(pinLocation, pinAddress);
                }
                break;
            case R.id.btnbacktoLocation:
                moveToUserLocation(0);
                break;
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btn_pickup:
                showSearch();
                break;
        }
    }

    @Override
    public void setAutocompleteAdapter(AutoCompleteListAdapter adapter) {
        autocompleteAdapter = adapter;
    }

    /**
     * A place found by name, or the pin's place: it is named and stored on the next screen.
     */
    @Override
    public void onPlaceSelect(LatLng position, String address) {
        Intent intent = new Intent(this, SaveAPlaceActivity.class);
        intent.putExtra("LocationAddress", address);
        intent.putExtra("Latitude", String.valueOf(position.latitude));
        intent.putExtra("Longitude", String.valueOf(position.longitude));
        intent.putExtra("Type", type);
        startActivity(intent);
        finish();
    }

    /**
     * BOTTOMSHEET_PLACE: pick on the map. The sheet steps aside and the pin's address follows the camera.
     */
    @Override
    public void onBottomSheetItemClicked(LatLng latlng, int requestCode) {
        if (requestCode != AppConstants.BOTTOMSHEET_PLACE || mMap == null) {
            return;
        }
        isMapMode = true;
        imgPosition.setVisibility(View.VISIBLE);
        containerAddressDone.setVisibility(View.VISIBLE);
        btnDone.setText("Done");
        mBottomSheetBehavior.setHideable(true);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int reason) {
                if (isMapMode) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        });
        mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                if (isMapMode) {
                    pinLocation = mMap.getCameraPosition().target;
                    pinAddress = getCurrentAddress(pinLocation.latitude, pinLocation.longitude);
                    edtSearch.setText(pinAddress);
                }
            }
        });
    }

    /**
     * Back from the pin to the list searched by name.
     */
    private void showSearch() {
        isMapMode = false;
        pinLocation = null;
        pinAddress = "";
        imgPosition.setVisibility(View.GONE);
        containerAddressDone.setVisibility(View.GONE);
        mBottomSheetBehavior.setHideable(false);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        edtSearch.setText("");
        edtSearch.requestFocus();
    }
}
