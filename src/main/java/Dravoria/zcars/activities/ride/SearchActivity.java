/*
 * Lets a rider choose a pickup and a destination by typing into a full-screen Places autocomplete,
 * picking from a bottom-sheet fragment, or dragging the map under a fixed pin, and then hands both
 * points to CarSelectionActivity. onCreate binds the views, reads any ride-later schedule from the
 * launching intent, wires the two address fields and the PlacesFragmentBottomSheet to this
 * activity, and starts loading the map; onMapReady then centres the map on the device's last known
 * location. The fields isPickUp and currentEditableViewId record which address field is active,
 * and each selection path reads them to decide whether a result fills the pickup or the
 * destination. The activity starts car selection, passing coordinates, addresses and schedule as
 * extras, and finishes itself in three cases: a destination arrives while the pickup field holds
 * text, Done is pressed with a destination, or the destination-later option is chosen.
 */
package Dravoria.zcars.activities.ride;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.base.MasterActivity;
import Dravoria.zcars.constants.AppConstants;
import Dravoria.zcars.fragments.PlacesFragmentBottomSheet;
import Dravoria.zcars.interfaces.InterfaceBottomSheet;
import Dravoria.zcars.utils.BasePreferenceHelper;
import Dravoria.zcars.utils.PlacesFieldSelector;
import Dravoria.zcars.utils.Utilities;
import Dravoria.zcars.utils.WebServiceResponseListener;
import Dravoria.zcars.utils.adapters.AutoCompleteListAdapter;
import Dravoria.zcars.utils.interfaces.GoogleSearchListener;
import Dravoria.zcars.utils.interfaces.onBottomSheetItemListener;
import Dravoria.zcars.utils.interfaces.onPlaceItemSelectListener;
import Dravoria.zcars.utils.interfaces.onPlacesAdapterinitialize;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

/**
 * Implements the fragment and view callback interfaces so that the places fragment, the focus
 * changes and the map all call straight back into this activity. userLocation, checkPermission,
 * getCurrentAddress and the location getters and setters are not declared here, so they come from
 * MasterActivity.
 */
public class SearchActivity extends MasterActivity implements GoogleSearchListener, View.OnFocusChangeListener, onPlaceItemSelectListener, onBottomSheetItemListener, InterfaceBottomSheet, OnMapReadyCallback, onPlacesAdapterinitialize, WebServiceResponseListener {

    public static final String TAG = "SearchActivity";
    public String address;
    public BottomSheetBehavior mBottomSheetBehavior;
    public AutoCompleteListAdapter autocompleteAdapter;
    public BasePreferenceHelper preferenceHelper;
    SupportMapFragment mapFragment;
    ArgbEvaluator argbEvaluator;
    @BindView(R.id.edt_rideLater)
    EditText edt_rideLater;
    @BindView(R.id.current_location_button)
    ImageView currentLocationButton;
    @BindView(R.id.bottom_sheet)
    NestedScrollView bottomSheet;
    @BindView(R.id.img_position)
    ImageView imgPosition;
    @BindView(R.id.btn_done)
    Button btnDone;
    /**
     * Stays true until a pickup is chosen from a list or Done is pressed; while it is true and
     * isSetLoc is false, the pickup field shows the label "Current Location" instead of a geocoded
     * address.
     */
    boolean isCurrentLocation = true;
    boolean rideLater = false;
    /**
     * Set by Done and by the map-pick option; from then on setCurrentAddressInPick writes the
     * geocoded address even while isCurrentLocation is still true.
     */
    boolean isSetLoc = false;
    /**
     * Last resolved pickup text; when the destination becomes active and the pickup field is
     * blank, this value is copied back into the pickup field.
     */
    String pickUpAddress = "";
    @BindView(R.id.ll_rideLater)
    LinearLayout ll_rideLater;
    @BindView(R.id.edt_pickup)
    EditText edtPickup;
    @BindView(R.id.edt_destination)
    EditText edtDestination;
    @BindView(R.id.btnback)
    ImageView btnback;
    @BindView(R.id.container_back)
    FrameLayout containerBack;
    @BindView(R.id.ll_pickup)
    LinearLayout llPickup;
    @BindView(R.id.ll_destination)
    RelativeLayout llDestination;
    @BindView(R.id.iv_destinationIcon)
    ImageView ivDestinationIcon;
    @BindView(R.id.iv_pickIcon)
    ImageView ivPickIcon;
    @BindView(R.id.container_address)
    LinearLayout containerAddress;

    @BindView(R.id.search_places_ll)
    View searchPlacesLL;
    @BindView(R.id.search_places_pb)
    ProgressBar searchProgressBar;
    /**
     * Provides the entry point to the Fused Location Provider API.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    private String destAddress;
    private LatLng destLocation;
    private GoogleMap mMap;
    PlacesFragmentBottomSheet placesFragment;
    private String pickupAddress;
    private LatLng pickupLocation;
    /**
     * Starts at 0 until a field is first activated. Done and the camera-idle listener compare it
     * only with edtPickup.getId(), so any other value, including that initial 0, sends a map pick
     * to the destination.
     */
    private int currentEditableViewId;
    /**
     * Decides which field receives a place result, from the autocomplete screen, the fragment list
     * or the last-location lookup; the focus and click handlers keep it in step with
     * currentEditableViewId.
     */
    private boolean isPickUp = true;
    /**
     * Filled from the launching intent in getIntentValues and copied unchanged into every
     * CarSelectionActivity intent; all three stay empty when no schedule was passed.
     */
    String rideLaterDate = "";
    String rideLaterTime = "";
    String rideLaterDateTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        // Places must be initialised before goToPlacePickerScreen builds an Autocomplete intent;
        // the check skips a second initialisation when the activity is created again.
        if (!Places.isInitialized()) {
            Places.initialize(this, getString(R.string.google_maps_key));
        }
        // Both calls need the bound views, so they must follow ButterKnife.bind. addHandlers also
        // creates placesFragment, which setupNormalSearchView at the end of onCreate attaches.
        getIntentValues();
        addHandlers();

        // Must exist before setupNormalSearchView writes the "eta" preference.
        preferenceHelper = new BasePreferenceHelper(this);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map loads asynchronously, so mMap stays null until onMapReady runs.
        mapFragment.getMapAsync(this);

        argbEvaluator = new ArgbEvaluator();
        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        mBottomSheetBehavior.setPeekHeight(Math.round(getResources().getDimension(R.dimen.x120)));
        // The sheet starts hidden and gone here. setupNormalSearchView at the end of onCreate then
        // shows and expands it, so the state the user first sees is set there.
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheet.setVisibility(View.GONE);
        // One params object is shared by both callbacks and changed in place before being
        // reapplied to the sheet.
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomSheet.getLayoutParams();
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheetView, int newState) {

                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        // At full expansion the side margins are cleared so that the sheet spans
                        // the full width.
                        params.setMargins(0, 0, 0, 0);
                        bottomSheetView.setLayoutParams(params);
                    }
                    break;
                    default:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheetView, float slideOffset) {
                // The side margins shrink as the sheet rises. An offset of 1 gives 0, an offset of
                // 0 gives 45 on each side, an offset of 0.5 gives Math.round(22.5) = 23, and a
                // negative offset toward hidden, such as -1, gives 90.
                params.setMargins(Math.round(Math.abs(slideOffset - 1) * 45), 0, Math.round(Math.abs(slideOffset - 1) * 45), 0);
                bottomSheetView.setLayoutParams(params);
            }
        });
        setupNormalSearchView();
    }

    /**
     * Nothing is written into outState here and super is not called, so this method adds no saved
     * state to the bundle.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {

    }

    private void addHandlers() {
        // The search progress bar and results container start invisible; onSearchComplete hides
        // them again after each search.
        searchProgressBar.setVisibility(View.INVISIBLE);
        searchPlacesLL.setVisibility(View.INVISIBLE);

        placesFragment = new PlacesFragmentBottomSheet();

        // The field is marked active before the autocomplete screen opens, so isPickUp is already
        // correct when the result comes back through onActivityResult.
        edtPickup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPickupClick();
                goToPlacePickerScreen();
            }
        });

        edtDestination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDestinationClick();
                goToPlacePickerScreen();
            }
        });

        // The focus listener covers focus that is reached without a tap, such as the requestFocus
        // calls made after a place is chosen.
        edtPickup.setOnFocusChangeListener(this);
        edtDestination.setOnFocusChangeListener(this);
        placesFragment.setSearchCompleteListener(this);

        placesFragment.setAdapterListener(this);
        placesFragment.setPlaceSelectListener(this);
        placesFragment.setOnBottomSheetItemListener(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        super.onMapReady(map);
        mMap = map;

        // The my-location layer and the first camera move happen only when both fine and coarse
        // location are granted. Otherwise the map keeps its default camera until the
        // current-location button succeeds.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            moveToUserLocation();
        }
        // The map's built-in button is hidden; the layout's current_location_button does the same
        // job through moveToUserLocation.
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // The low-memory, pause and resume lifecycle events are forwarded to the map fragment.
        mapFragment.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapFragment.onPause();
    }

    @Override
    public void onResume() {
        // The map fragment is resumed before super.onResume, and the soft keyboard is then hidden
        // by the two Utilities helpers.
        mapFragment.onResume();
        super.onResume();
        Utilities.hideSoftKeyboard(this);
        Utilities.hideSoftKeyboards(SearchActivity.this);
    }

    /**
     * Handles the back, Done and current-location buttons.
     */
    @OnClick({R.id.btn_done, R.id.btnback, R.id.current_location_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnback:
                onBackPressed();
                break;
            case R.id.btn_done:
                try {
                    // Both flags are set before branching, so later location updates write the
                    // geocoded pickup address instead of the "Current Location" label.
                    isSetLoc = true;
                    isCurrentLocation = false;
                    // If Done is pressed while the pickup is active and no destination has been
                    // given, the flow does not continue. Focus moves to the destination, which
                    // through onFocusChange makes it the active field, and the sheet expands and
                    // the pin is hidden.
                    if (currentEditableViewId == edtPickup.getId() && edtDestination.getText().toString().equalsIgnoreCase("")) {
                        if (edtDestination.requestFocus()) {
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        }
                        mBottomSheetBehavior.setHideable(false);
                        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        imgPosition.setVisibility(View.GONE);
                    } else {
                        String pickUp = edtPickup.getText().toString();
                        // The compare ignores case. The label is replaced by the geocoded address
                        // of userLocation, so car selection never receives the literal label.
                        if (edtPickup.getText().toString().equalsIgnoreCase("Current Location")) {
                            pickUp = getCurrentAddress(userLocation.latitude, userLocation.longitude);
                        }
                        Intent intent = new Intent(this, CarSelectionActivity.class);
                        // The coordinates come from the inherited getters. The postal codes are
                        // sent empty, and destination_later is false because a destination exists
                        // on this path.
                        intent.putExtra("pickup_latitude", getUserLocation().latitude);
                        intent.putExtra("pickup_longitude", getUserLocation().longitude);
                        intent.putExtra("pickup_postal_code", "");
                        intent.putExtra("dropoff_latitude", getDestinationLatLong().latitude);
                        intent.putExtra("dropoff_longitude", getDestinationLatLong().longitude);
                        intent.putExtra("dropoff_postal_code", "");
                        intent.putExtra("pick_up_address", pickUp);
                        intent.putExtra("drop_off_address", edtDestination.getText().toString());
                        intent.putExtra("destination_later", false);
                        intent.putExtra("is_ride_later", rideLater);
                        intent.putExtra("ride_later_date", rideLaterDate);
                        intent.putExtra("ride_later_time", rideLaterTime);
                        intent.putExtra("ride_later_date_time", rideLaterDateTime);
                        startActivity(intent);
                        finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.current_location_button:
                if (checkPermission()) {
                    moveToUserLocation();
                }
                break;
        }
    }

    /**
     * Move the Map to the last known location; while picking up, also set the current address in the pickup field.
     */
    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    protected void moveToUserLocation() {
            if (!checkPermission())
                return;

            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // Got last known location. In some rare situations this can be null.
                            if (location != null) {
                                // Pickup mode updates both userLocation and pickupLocation to the
                                // same point, zooms to level 15, fills the pickup field and passes
                                // the coordinates and the ride-later schedule to the fragment.
                                if (isPickUp) {
                                    userLocation = new LatLng(location.getLatitude(), location.getLongitude());

                                    CameraPosition cameraPosition = new CameraPosition.Builder()
                                            .target(userLocation)      // Sets the center of the map to location user
                                            .zoom(15)                   // Sets the zoom
                                            .build();                   // Creates a CameraPosition from the builder
                                    mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                                    pickupLocation = new LatLng(location.getLatitude(), location.getLongitude());
                                    setCurrentAddressInPick();
                                    placesFragment.setValues(userLocation.latitude, userLocation.longitude, "", rideLater, rideLaterDate, rideLaterTime, rideLaterDateTime);
                                } else {
                                    // Destination mode only stores destLocation and moves the
                                    // camera; the destination text is left untouched.
                                    destLocation = new LatLng(location.getLatitude(), location.getLongitude());
                                    CameraPosition cameraPosition = new CameraPosition.Builder()
                                            .target(destLocation)      // Sets the center of the map to location user
                                            .zoom(15)                   // Sets the zoom
                                            .build();                   // Creates a CameraPosition from the builder
                                    mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                                }
                            } else {
                                // A null last location triggers an immediate new request while
                                // permission holds, with no limit on the number of attempts.
                                if(checkPermission()){
                                    moveToUserLocation();
                                }
                            }
                        }
                    });
        }

    /**
     * Replaces whatever occupies the placeFragment container. commitAllowingStateLoss lets the
     * commit go through even after state has been saved, where a plain commit would throw.
     */
    protected void replaceFragment(@NonNull Fragment fragment, @NonNull String tagFragmentName, @Nullable String toBackStackName, boolean addToBackStack) {
        if (addToBackStack) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.placeFragment, fragment, tagFragmentName)
                    .addToBackStack(toBackStackName)
                    .commitAllowingStateLoss();
        } else
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.placeFragment, fragment, tagFragmentName)
                    .commitAllowingStateLoss();
    }

    /**
     * Does the same work as the focus-gain branch for edt_pickup in onFocusChange, so a change to
     * one should be matched in the other. setBackground replaces the colour set just before it, so
     * the drawable is what shows.
     */
    private void onPickupClick() {
        currentEditableViewId = edtPickup.getId();
        isPickUp = true;
        edtPickup.setBackgroundColor(getResources().getColor(R.color.focus_color));
        edtPickup.setBackground(ContextCompat.getDrawable(SearchActivity.this, R.drawable.rounded_edittext_focus));
        edtDestination.setBackgroundColor(getResources().getColor(R.color.unfocus_color));
        edtDestination.setBackground(ContextCompat.getDrawable(SearchActivity.this, R.drawable.rounded_edittext_unfocus));
        mBottomSheetBehavior.setHideable(false);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        edtDestination.clearFocus();
        edtPickup.setSelectAllOnFocus(true);
        edtPickup.requestFocus();
        edtPickup.selectAll();
        // The fragment offers the destination-later choice only while the destination is being
        // edited.
        placesFragment.showDestinationLater(false);
        imgPosition.setVisibility(View.GONE);

    }

    /**
     * Does the same work as the focus-gain branch for edt_destination in onFocusChange.
     */
    private void onDestinationClick() {
        isPickUp = false;
        currentEditableViewId = edtDestination.getId();
        edtPickup.setBackgroundColor(getResources().getColor(R.color.unfocus_color));
        edtPickup.setBackground(ContextCompat.getDrawable(SearchActivity.this, R.drawable.rounded_edittext_unfocus));
        edtDestination.setBackgroundColor(getResources().getColor(R.color.focus_color));
        edtDestination.setBackground(ContextCompat.getDrawable(SearchActivity.this, R.drawable.rounded_edittext_focus));
        mBottomSheetBehavior.setHideable(false);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        edtPickup.clearFocus();
        edtDestination.setSelectAllOnFocus(true);
        edtDestination.requestFocus();
        edtDestination.selectAll();
        placesFragment.showDestinationLater(true);
        imgPosition.setVisibility(View.GONE);
        // A blank pickup field is refilled with the last resolved pickup text, so switching to the
        // destination never leaves the pickup empty.
        if (edtPickup.getText().toString().trim().equals(""))
            edtPickup.setText(pickUpAddress);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.edt_pickup:
                if (hasFocus) {
                    currentEditableViewId = edtPickup.getId();
                    isPickUp = true;
                    edtPickup.setBackgroundColor(getResources().getColor(R.color.focus_color));
                    edtPickup.setBackground(ContextCompat.getDrawable(SearchActivity.this, R.drawable.rounded_edittext_focus));
                    edtDestination.setBackgroundColor(getResources().getColor(R.color.unfocus_color));
                    edtDestination.setBackground(ContextCompat.getDrawable(SearchActivity.this, R.drawable.rounded_edittext_unfocus));
                    mBottomSheetBehavior.setHideable(false);
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    edtDestination.clearFocus();
                    edtPickup.setSelectAllOnFocus(true);
                    edtPickup.requestFocus();
                    edtPickup.selectAll();
                    placesFragment.showDestinationLater(false);
                    imgPosition.setVisibility(View.GONE);

                }
                break;

            case R.id.edt_destination:
                if (hasFocus) {
                    isPickUp = false;
                    currentEditableViewId = edtDestination.getId();
                    edtPickup.setBackgroundColor(getResources().getColor(R.color.unfocus_color));
                    edtPickup.setBackground(ContextCompat.getDrawable(SearchActivity.this, R.drawable.rounded_edittext_unfocus));
                    edtDestination.setBackgroundColor(getResources().getColor(R.color.focus_color));
                    edtDestination.setBackground(ContextCompat.getDrawable(SearchActivity.this, R.drawable.rounded_edittext_focus));
                    mBottomSheetBehavior.setHideable(false);
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    edtPickup.clearFocus();
                    edtDestination.setSelectAllOnFocus(true);
                    edtDestination.requestFocus();
                    edtDestination.selectAll();
                    placesFragment.showDestinationLater(true);
                    imgPosition.setVisibility(View.GONE);
                    if (edtPickup.getText().toString().trim().equals(""))
                        edtPickup.setText(pickUpAddress);
                }
                break;
        }
    }

    @Override
    public void onBottomSheetItemClicked(LatLng latLng, int requestCode) {

        // requestCode comes from the fragment and selects the action.
        switch (requestCode) {
            // choose the location by moving the map
            case AppConstants.BOTTOMSHEET_PLACE:
                isSetLoc = true;

                // With a non-null latLng this case only sets isSetLoc. A null latLng switches to
                // picking by dragging the map: the sheet collapses to its peek height and the
                // centre pin and Done button appear.
                if (latLng == null) {
                    mBottomSheetBehavior.setPeekHeight(Math.round(getResources().getDimension(R.dimen.x120)));
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    bottomSheet.setVisibility(View.VISIBLE);
                    imgPosition.setVisibility(View.VISIBLE);
                    btnDone.setVisibility(View.VISIBLE);
                    btnDone.setText("Done");
                    // These setters replace any listeners set before. When a drag starts, the
                    // sheet is made hideable first, because the hidden state is refused while
                    // hideable is false.
                    mMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
                        @Override
                        public void onCameraMoveStarted(int i) {
                            if (mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                                mBottomSheetBehavior.setHideable(true);
                                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                            }
                        }
                    });
                    mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                        @Override
                        public void onCameraIdle() {
                            // When the camera settles, its centre is stored and reverse-geocoded
                            // into the active field. The pickup branch also refreshes
                            // pickUpAddress, geocoding the same point again.
                            if (currentEditableViewId == edtPickup.getId()) {
                                setUserLocation(mMap.getCameraPosition().target);
                                edtPickup.setText(getCurrentAddress(getUserLocation().latitude, getUserLocation().longitude));
                                pickUpAddress = getCurrentAddress(getUserLocation().latitude, getUserLocation().longitude);
                            } else {
                                setDestination(mMap.getCameraPosition().target);
                                edtDestination.setText(getCurrentAddress(getDestinationLatLong().latitude, getDestinationLatLong().longitude));
                            }
                        }
                    });
                }

                break;

            // The scheduled option takes no action here.
            case AppConstants.BOTTOMSHEET_SCHEDULED:

                break;

            // continue without a destination
            case AppConstants.BOTTOMSHEET_LATER:
                // Without a known pickup location, choosing destination-later does nothing.
                if (userLocation == null) {
                    return;
                }
                String pickUp = edtPickup.getText().toString();
                if (edtPickup.getText().toString().equalsIgnoreCase("Current Location")) {
                    pickUp = getCurrentAddress(userLocation.latitude, userLocation.longitude);
                }
                Intent i = new Intent(this, CarSelectionActivity.class);
                i.putExtra("pickup_latitude", userLocation.latitude);
                i.putExtra("pickup_longitude", userLocation.longitude);
                i.putExtra("pickup_postal_code", "");
                // The drop-off is sent as 0.0 / 0.0 with destination_later true, and
                // drop_off_address is whatever the destination field holds, which may be empty.
                i.putExtra("dropoff_latitude", 0.0);
                i.putExtra("dropoff_longitude", 0.0);
                i.putExtra("dropoff_postal_code", "");
                i.putExtra("pick_up_address", pickUp);
                i.putExtra("drop_off_address", edtDestination.getText().toString());
                i.putExtra("destination_later", true);
                i.putExtra("is_ride_later", rideLater);
                i.putExtra("ride_later_date", rideLaterDate);
                i.putExtra("ride_later_time", rideLaterTime);
                i.putExtra("ride_later_date_time", rideLaterDateTime);
                startActivity(i);
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void ResponseSuccess(Object result, String apitag) {

    }

    @Override
    public void ResponseFailure(Object errorMessage, String apitag) {

    }

    /**
     * Collapses the sheet to its peek height rather than hiding it. The keyboard is closed only
     * when some view currently has focus.
     */
    public void hideBottomSheet() {
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);// close the keyboard
        }
    }

    @Override
    public void onSearchComplete() {
        searchProgressBar.setVisibility(View.INVISIBLE);
        searchPlacesLL.setVisibility(View.GONE);
    }

    @Override
    public void bottomSheetResendClicked() {

    }

    @Override
    public void bottomSheetOkClicked() {

    }

    @Override
    public void bottomSheetStatus() {

    }

    /**
     * Called once at the end of onCreate. It clears the sheet margins, shows the back, address,
     * pickup and destination rows, resets the "eta" preference to -1, passes isPickUp to the
     * fragment, attaches it and leaves the sheet expanded and not hideable.
     */
    private void setupNormalSearchView() {
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) bottomSheet.getLayoutParams();
        mlp.setMargins(0, 0, 0, 0);
        bottomSheet.setLayoutParams(mlp);
        bottomSheet.setVisibility(View.VISIBLE);
        containerBack.setVisibility(View.VISIBLE);
        containerAddress.setVisibility(View.VISIBLE);
        llPickup.setVisibility(View.VISIBLE);
        llDestination.setVisibility(View.VISIBLE);
        containerBack.setBackground(ContextCompat.getDrawable(this, R.color.white));
        preferenceHelper.setIntegerPrefrence("eta", -1);
        placesFragment.setIsPickUp(isPickUp);
        replaceFragment(placesFragment, "PlacesFragmentBottomSheet",
                "PlacesFragmentBottomSheet",
                false);
        bottomSheet.postInvalidate();
        mBottomSheetBehavior.setHideable(false);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheet.postInvalidate();
    }

    /**
     * Similar to setupNormalSearchView, but it also shows the ride-later row and calls mMap, so
     * the map must already be ready when this runs.
     */
    private void setupRideLaterView() {
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) bottomSheet.getLayoutParams();
        mlp.setMargins(0, 0, 0, 0);
        bottomSheet.setLayoutParams(mlp);
        bottomSheet.setVisibility(View.VISIBLE);
        containerBack.setVisibility(View.VISIBLE);
        containerAddress.setVisibility(View.VISIBLE);
        llPickup.setVisibility(View.VISIBLE);
        llDestination.setVisibility(View.VISIBLE);

        containerBack.setBackground(ContextCompat.getDrawable(this, R.color.white));
        mMap.setPadding(containerAddress.getHeight(), 0, 0, 0);
        ll_rideLater.setVisibility(View.VISIBLE);
        mMap.setPadding(0, 0, 0, 0);

        preferenceHelper.setIntegerPrefrence("eta", -1);
        // This fragment is held only in a local variable. The placesFragment field keeps pointing
        // to the instance made in addHandlers, and later calls such as setValues and
        // showDestinationLater go to that instance.
        PlacesFragmentBottomSheet placesFragment = new PlacesFragmentBottomSheet();
        placesFragment.setAdapterListener(this);
        placesFragment.setPlaceSelectListener(this);
        placesFragment.setOnBottomSheetItemListener(this);
        placesFragment.setIsPickUp(isPickUp);
        replaceFragment(placesFragment, "PlacesFragmentBottomSheet",
                "PlacesFragmentBottomSheet",
                false);
        bottomSheet.postInvalidate();
        mBottomSheetBehavior.setHideable(false);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheet.postInvalidate();
    }

    @Override
    public void setAutocompleteAdapter(AutoCompleteListAdapter autocompleteAdapter) {
        this.autocompleteAdapter = autocompleteAdapter;
    }

    public AutoCompleteListAdapter getAutocompleteAdapter() {
        return this.autocompleteAdapter;
    }

    /**
     * Does nothing until userLocation is known. The label "Current Location" is shown only while
     * isCurrentLocation is true and isSetLoc is false; every other combination shows the geocoded
     * address.
     */
    private void setCurrentAddressInPick() {
        if (userLocation != null) {
            if (isCurrentLocation) {
                if (isSetLoc) {
                    edtPickup.setText(getCurrentAddress(userLocation.latitude, userLocation.longitude));
                } else {
                    edtPickup.setText("Current Location");
                }
            } else {
                edtPickup.setText(getCurrentAddress(userLocation.latitude, userLocation.longitude));
            }
            // pickUpAddress always receives the geocoded address, even when the field shows the
            // label.
            pickUpAddress = getCurrentAddress(userLocation.latitude, userLocation.longitude);
        }
    }

    private void getIntentValues() {
        // A schedule counts as present only when the ride_later_date extra exists. The time and
        // date-time extras are read anyway, and getStringExtra returns null for any that are
        // missing. The ride-later row then shows the date and time joined by " at ".
        if (getIntent().getExtras() != null && getIntent().hasExtra("ride_later_date")) {
            rideLater = true;
            rideLaterDate = getIntent().getStringExtra("ride_later_date");
            rideLaterTime = getIntent().getStringExtra("ride_later_time");
            rideLaterDateTime = getIntent().getStringExtra("ride_later_date_time");
            ll_rideLater.setVisibility(View.VISIBLE);
            edt_rideLater.setText(rideLaterDate + " at " + rideLaterTime);
        } else {
            // Without a schedule all three strings are reset to empty, so the intents to car
            // selection always carry non-null values.
            rideLaterDate = "";
            rideLaterTime = "";
            rideLaterDateTime = "";
            rideLater = false;
            ll_rideLater.setVisibility(View.GONE);
        }
    }

    /**
     * Changes only which field receives results; focus and field colours stay as they are.
     */
    public void setPickUp(boolean pickUp) {
        isPickUp = pickUp;
    }

    private void goToPlacePickerScreen() {
        PlacesFieldSelector fieldSelector = new PlacesFieldSelector();
        // Opens the full-screen Places autocomplete, limited to results in country code GB, asking
        // for the fields returned by PlacesFieldSelector.getAllFields.
        Intent autocompleteIntent =
                new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fieldSelector.getAllFields())
                        .setCountry("GB")
                        .build(SearchActivity.this);
        // The chosen place comes back in onActivityResult under REQUEST_PLACE_PICKER.
        startActivityForResult(autocompleteIntent, Utilities.REQUEST_PLACE_PICKER);
    }

    @Override
    public void onPlaceSelect(LatLng latLng, String address) {
        try {
            if (isPickUp) {
                edtPickup.setText(address);
                isCurrentLocation = false;
                pickUpAddress = address;
                setUserLocation(latLng);

                // When no destination has been given yet, the keyboard is asked to show for the
                // destination field.
                if (edtDestination.getText().toString().equalsIgnoreCase("")) {
                    if (!pickUpAddress.equalsIgnoreCase("")) {
                        if (edtDestination.requestFocus()) {
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        }
                    }
                }
                // Moving focus to the destination fires onFocusChange, which sets isPickUp to
                // false, so the next result fills the destination.
                edtPickup.clearFocus();
                edtDestination.requestFocus();

            } else {
                edtDestination.setText(address);

                // A destination launches car selection right away, but only when the pickup field
                // holds text. The pickup coordinates are userLocation, which is still the device
                // location if no other pickup was chosen.
                if (!edtPickup.getText().toString().equalsIgnoreCase("")) {
                    String pickUp = edtPickup.getText().toString();
                    if (edtPickup.getText().toString().equalsIgnoreCase("Current Location")) {
                        pickUp = getCurrentAddress(userLocation.latitude, userLocation.longitude);
                    }
                    Intent i = new Intent(this, CarSelectionActivity.class);
                    i.putExtra("pickup_latitude", userLocation.latitude);
                    i.putExtra("pickup_longitude", userLocation.longitude);
                    i.putExtra("pickup_postal_code", "");
                    i.putExtra("dropoff_latitude", latLng.latitude);
                    i.putExtra("dropoff_longitude", latLng.longitude);
                    i.putExtra("dropoff_postal_code", "");
                    i.putExtra("pick_up_address", pickUp);
                    i.putExtra("drop_off_address", edtDestination.getText().toString());
                    i.putExtra("destination_later", false);
                    i.putExtra("is_ride_later", rideLater);
                    i.putExtra("ride_later_date", rideLaterDate);
                    i.putExtra("ride_later_time", rideLaterTime);
                    i.putExtra("ride_later_date_time", rideLaterDateTime);
                    startActivity(i);
                    finish();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Utilities.REQUEST_PLACE_PICKER) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // Non-OK results and places without coordinates are dropped without any change to
                // the fields.
                if (place.getLatLng() != null) {
                    onPlaceSelected(place);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The shown text is the name and the address joined by ", "; string concatenation writes
     * "null" for either part if it is null. After that, the flow matches onPlaceSelect.
     */
    private void onPlaceSelected(Place place) {
        try {
            if (isPickUp) {
                edtPickup.setText(place.getName() + ", " + place.getAddress());
                isCurrentLocation = false;
                pickUpAddress = place.getName() + ", " + place.getAddress();
                setUserLocation(place.getLatLng());

                if (edtDestination.getText().toString().equalsIgnoreCase("")) {
                    if (!pickUpAddress.equalsIgnoreCase("")) {
                        if (edtDestination.requestFocus()) {
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        }
                    }
                }
                edtPickup.clearFocus();
                edtDestination.requestFocus();

            } else {
                edtDestination.setText(place.getName() + ", " + place.getAddress());

                // As in onPlaceSelect, a chosen destination starts car selection at once when the
                // pickup field is not empty, using the place's own coordinates as the drop-off.
                if (!edtPickup.getText().toString().equalsIgnoreCase("")) {
                    String pickUp = edtPickup.getText().toString();
                    if (edtPickup.getText().toString().equalsIgnoreCase("Current Location")) {
                        pickUp = getCurrentAddress(userLocation.latitude, userLocation.longitude);
                    }
                    Intent i = new Intent(this, CarSelectionActivity.class);
                    i.putExtra("pickup_latitude", userLocation.latitude);
                    i.putExtra("pickup_longitude", userLocation.longitude);
                    i.putExtra("pickup_postal_code", "");
                    i.putExtra("dropoff_latitude", place.getLatLng().latitude);
                    i.putExtra("dropoff_longitude", place.getLatLng().longitude);
                    i.putExtra("dropoff_postal_code", "");
                    i.putExtra("pick_up_address", pickUp);
                    i.putExtra("drop_off_address", edtDestination.getText().toString());
                    i.putExtra("destination_later", false);
                    i.putExtra("is_ride_later", rideLater);
                    i.putExtra("ride_later_date", rideLaterDate);
                    i.putExtra("ride_later_time", rideLaterTime);
                    i.putExtra("ride_later_date_time", rideLaterDateTime);
                    startActivity(i);
                    finish();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
