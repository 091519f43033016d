/*
 * Shows a bottom sheet for picking a destination: home and work shortcuts read from the local
 * database, a link to the saved-places screen, a map-selection row, an "enter destination later"
 * row and a Places autocomplete list. onCreateView binds the views and creates the database and
 * preference helpers. onViewCreated then builds the GoogleApiClient and the adapter, which
 * onResume connects and onPause/onStop disconnect. The fragment reports choices to its host
 * through listeners: placeListener gets coordinates and an address, onBottomSheetItemListener gets
 * map or later choices, and googleSearchListener is told when predictions arrive. Pickup and
 * ride-later values stored by setValues are passed on only to SavedPlacesActivity.
 */
package Dravoria.zcars.fragments;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.SavedPlacesActivity;
import Dravoria.zcars.activities.SearchPlacesActivity;
import Dravoria.zcars.activities.ride.SearchActivity;
import Dravoria.zcars.bottomsheet.BottomSheetFragment;
import Dravoria.zcars.constants.AppConstants;
import Dravoria.zcars.models.ContentCompanyCabs;
import Dravoria.zcars.models.SavedPlacesModel;
import Dravoria.zcars.utils.BasePreferenceHelper;
import Dravoria.zcars.utils.DatabaseHandler;
import Dravoria.zcars.utils.Utilities;
import Dravoria.zcars.utils.adapters.AutoCompleteListAdapter;
import Dravoria.zcars.utils.interfaces.GoogleSearchListener;
import Dravoria.zcars.utils.interfaces.OnReceivePlaceListener;
import Dravoria.zcars.utils.interfaces.RecyclerViewItemListener;
import Dravoria.zcars.utils.interfaces.onBottomSheetItemListener;
import Dravoria.zcars.utils.interfaces.onPlaceItemSelectListener;
import Dravoria.zcars.utils.interfaces.onPlacesAdapterinitialize;
import Dravoria.zcars.utils.viewbinders.RecycelerAutocompleteBinder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

/**
 * Serves as both the prediction-received callback and the item-click callback for the autocomplete
 * adapter; setAutocomplete hands the fragment to the adapter directly and through
 * RecycelerAutocompleteBinder.
 */
public class PlacesFragmentBottomSheet extends BottomSheetFragment implements OnReceivePlaceListener, RecyclerViewItemListener
{

    @BindView(R.id.ivhome)
    ImageView ivhome;
    @BindView(R.id.tvhome)
    TextView tvhome;
    @BindView(R.id.tvhome_address)
    TextView tvhomeAddress;
    @BindView(R.id.rlHome)
    RelativeLayout rlHome;
    @BindView(R.id.ivwork)
    ImageView ivwork;
    @BindView(R.id.tvwork)
    TextView tvwork;
    @BindView(R.id.tvwork_address)
    TextView tvworkAddress;
    @BindView(R.id.rlWork)
    RelativeLayout rlWork;
    @BindView(R.id.ivdest)
    ImageView ivdest;
    @BindView(R.id.tvfavorite)
    TextView tvfavorite;
    @BindView(R.id.tvfavorite_address)
    TextView tvfavoriteAddress;
    @BindView(R.id.rlSavedPlaces)
    RelativeLayout rlSavedPlaces;
    @BindView(R.id.ivmap)
    ImageView ivmap;
    @BindView(R.id.tv_selectMap)
    TextView tvEnterOnMap;
    @BindView(R.id.rlSelectMap)
    RelativeLayout rlSelectMap;
    @BindView(R.id.tv_enterDest)
    TextView tvEnterDest;
    @BindView(R.id.dividerView)
    View dividerView;
    @BindView(R.id.dummy_space)
    View dummySpace;
    @BindView(R.id.new_places)
    RecyclerView newPlaces;
    @BindView(R.id.rlLater)
    RelativeLayout rlLater;
    @BindView(R.id.ivrecent)
    ImageView ivrecent;

    /**
     * A separator that is hidden and shown together with the home, work and saved-places rows in
     * setFirstPartGone and setFirstPartVisible.
     */
    @BindView(R.id.firstView)
    View firstView;
    /**
     * Built in setAutocomplete, which runs from onViewCreated, so it exists by the time onResume
     * calls connect.
     */
    private GoogleApiClient mGoogleApiClient;
    DatabaseHandler db;
    /**
     * Null until setAutocomplete runs, which is why onResume checks it before reading the item
     * count.
     */
    private AutoCompleteListAdapter madapter;
    private onPlaceItemSelectListener placeListener;
    private onBottomSheetItemListener onBottomSheetItemListener;
    private GoogleSearchListener googleSearchListener;
    private onPlacesAdapterinitialize adapterListener;
    private boolean isPickUp = false;
    View parentView;
    /**
     * The pickup and ride-later fields keep their defaults (0.0, null, false, empty strings) until
     * setValues is called; they are read only when the saved-places row is tapped.
     */
    double pickLat;
    double pickLong;
    String pickPostal;
    String rideLaterDate = "";
    String rideLaterTime = "";
    String rideLaterDateTime = "";
    boolean rideLater = false;
    public BasePreferenceHelper preferenceHelper;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_places_fragment_bottom_sheet, container, false);
        // Kept so that addChildLayout can find llNewPlaces later.
        parentView = root;
        unbinder = ButterKnife.bind(this, root);
        // Both helpers must exist before onViewCreated, because setAutocomplete reads the company
        // from preferenceHelper and bindRecentData queries db.
        db = new DatabaseHandler(getActivity());
        preferenceHelper = new BasePreferenceHelper(getActivity());
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setAutocomplete creates mGoogleApiClient and madapter, which onResume
        // uses right after.
        setAutocomplete();
        bindRecentData();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Connects again on every resume, matching the disconnect in onPause.
        mGoogleApiClient.connect();

        // The spacer fills the gap when there are no predictions and the divider appears only when
        // there are some; for example, 3 predictions hide the spacer and show the divider, while a
        // null or empty adapter does the reverse.
        if (madapter != null)
        {
            if (madapter.getItemCount() > 0)
            {
                dummySpace.setVisibility(View.GONE);
                dividerView.setVisibility(View.VISIBLE);
            }
            else
            {
                dummySpace.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.GONE);
            }

        }else{
            dummySpace.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.GONE);
        }

        // Re-reads Home and Work so that a place saved in SearchPlacesActivity shows up when the
        // user returns here.
        bindRecentData();
    }


    @Override
    public void onPause()
    {
        super.onPause();
        mGoogleApiClient.disconnect();

    }

    @Override
    public void onStop()
    {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    /**
     * Looks up the Home and Work rows by type. A row with a non-empty name shows its name and
     * address, and tapping it sends the stored coordinates and address to placeListener. Otherwise
     * the row shows an "Add" label and opens SearchPlacesActivity for that type. Each call
     * replaces the row click listeners.
     */
    private void bindRecentData()
    {

        final SavedPlacesModel homeModel = db.getPlaceTypeWise("Home");
        final SavedPlacesModel workModel = db.getPlaceTypeWise("Work");

        // A missing row and an empty name both count as unset; getName is called without a null
        // check whenever a model is returned.
        if (homeModel != null && homeModel.getName().length() > 0)
        {
            // Making the label non-clickable keeps the @OnClick handler for tvhome from consuming
            // the tap, so the touch reaches rlHome and selects the saved place instead of opening
            // the editor.
            tvhome.setClickable(false);
            tvhome.setText(homeModel.getName());
            tvhomeAddress.setVisibility(View.VISIBLE);
            tvhomeAddress.setText(homeModel.getAddress());

            rlHome.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Coordinates are stored as strings; for example "51.5" parses to 51.5, but a
                    // non-numeric value throws NumberFormatException inside the click handler.
                    Double lat = Double.parseDouble(homeModel.getLat());
                    Double lng = Double.parseDouble(homeModel.getLng());
                    LatLng latlang = new LatLng(lat, lng);

                    Utilities.hideSoftKeyboards(getActivity());
                    Utilities.hideSoftKeyboard(getActivity());
                    if (placeListener != null)
                        placeListener.onPlaceSelect(latlang, homeModel.getAddress());

                }
            });

        }
        else
        {
            // With the label clickable, tapping the text runs onViewClicked's tvhome case, which
            // has the same effect as tapping the row.
            tvhome.setClickable(true);
            tvhome.setText("Add home");
            tvhomeAddress.setVisibility(View.GONE);

            rlHome.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // set home
                    changeActivity(SearchPlacesActivity.class, "Home");
                }
            });
        }

        if (workModel != null && workModel.getName().length() > 0)
        {
            // Same rule as Home: the label lets the tap pass to rlWork so the saved work place is
            // selected.
            tvwork.setClickable(false);
            tvwork.setText(workModel.getName());
            tvworkAddress.setVisibility(View.VISIBLE);
            tvworkAddress.setText(workModel.getAddress());

            rlWork.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Double lat = Double.parseDouble(workModel.getLat());
                    Double lng = Double.parseDouble(workModel.getLng());
                    LatLng latlang = new LatLng(lat, lng);

                    Utilities.hideSoftKeyboards(getActivity());
                    Utilities.hideSoftKeyboard(getActivity());
                    if (placeListener != null)
                        placeListener.onPlaceSelect(latlang, workModel.getAddress());

                }
            });

        }
        else
        {
            // set work
            tvwork.setClickable(true);
            tvwork.setText("Add work");
            tvworkAddress.setVisibility(View.GONE);
            rlWork.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // set work
                    changeActivity(SearchPlacesActivity.class, "Work");
                }
            });
        }

        // The saved-places, map and later rows show fixed labels; only the home and work rows
        // depend on stored data.
        tvfavorite.setText("Saved places");
        tvfavoriteAddress.setVisibility(View.GONE);

        tvEnterOnMap.setText("Set Location from Map");
        tvEnterDest.setText("Enter destination later");

    }


    public void setSearchCompleteListener(GoogleSearchListener googleSearchListener)
    {
        this.googleSearchListener = googleSearchListener;
    }

    public void setAdapterListener(onPlacesAdapterinitialize adapterListener)
    {
        this.adapterListener = adapterListener;
    }

    /*
     *handle auto complete layout
     */
    private void setAutocomplete()
    {
        // The client is registered only for the Places geo data API and is not connected here;
        // onResume connects it.
        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                .addApi(Places.GEO_DATA_API)
                .build();

        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);

        // TYPE_FILTER_NONE allows every prediction type, while setCountry restricts results to GB.
        AutocompleteFilter typeFilter = new AutocompleteFilter.Builder()
                .setTypeFilter(AutocompleteFilter.TYPE_FILTER_NONE)
                .setCountry("GB")
                .build();

        // Uses the first company content entry, so an empty content list throws here.
        ContentCompanyCabs contentCompany = preferenceHelper.getCompany().getContent().get(0);

        String baseLatLong = contentCompany.getBaseLatLong();
        // baseLatLong is split on a single space into latitude then longitude; for example "51.5
        // -0.12" gives northeast and southwest both at (51.5, -0.12), a zero-size bounds around
        // the base point.
        String latlngarry[] = baseLatLong.split(" ");

        LatLng northeast = new LatLng(Double.parseDouble(latlngarry[0]), Double.parseDouble(latlngarry[1]));
        LatLng southwest = new LatLng(Double.parseDouble(latlngarry[0]), Double.parseDouble(latlngarry[1]));
        LatLngBounds bounds = new LatLngBounds(northeast, southwest);

        madapter = new AutoCompleteListAdapter(getActivity(), mGoogleApiClient, bounds, typeFilter, new RecycelerAutocompleteBinder(this), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        newPlaces.setLayoutManager(linearLayoutManager);
        newPlaces.setAdapter(madapter);
        // The host gets the adapter here only if it called setAdapterListener before
        // onViewCreated; otherwise it can read it later through getMadapter.
        if (adapterListener != null)
            adapterListener.setAutocompleteAdapter(madapter);

        // When the host is SearchActivity, its sheet is made non-hideable and expanded so the list
        // stays on screen.
        if(getActivity() instanceof SearchActivity){
            ((SearchActivity) getActivity()).mBottomSheetBehavior.setHideable(false);
            ((SearchActivity) getActivity()).mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }


    }

    public AutoCompleteListAdapter getMadapter()
    {
        return madapter;
    }

    /**
     * Called by the adapter when predictions arrive. Nested scrolling is turned off on the list,
     * and the divider follows the new item count before the host is notified.
     */
    @Override
    public void OnPlaceReceive()
    {
        newPlaces.setNestedScrollingEnabled(false);

        if (madapter.getItemCount() > 0)
        {
            dividerView.setVisibility(View.VISIBLE);
        }
        else
        {
            dividerView.setVisibility(View.GONE);
        }

        if (googleSearchListener != null)
            googleSearchListener.onSearchComplete();

    }

    /**
     * Takes the prediction at the tapped position and asks the Places API for its details by place
     * ID, asynchronously. If the first returned place is found, its LatLng and address go to
     * placeListener. A failed request returns quietly and an empty result shows a toast. A null
     * prediction does nothing.
     */
    private void getPlace(int poistion)
    {
        final AutocompletePrediction item = madapter.getItemFromList(poistion);
        if (item != null)
        {
            final String placeId = item.getPlaceId();
            Places.GeoDataApi.getPlaceById(mGoogleApiClient, placeId)
                    .setResultCallback(new ResultCallback<PlaceBuffer>()
                    {
                        @Override
                        public void onResult(@NonNull PlaceBuffer places)
                        {
                            if (!places.getStatus().isSuccess())
                            {
                                // Request did not complete successfully
                                places.release();
                                return;
                            }
                            // Get the Place object from the buffer.
                            if (places.getCount() > 0)
                            {

                                Place place = places.get(0);

                                if (placeListener != null)
                                    placeListener.onPlaceSelect(place.getLatLng(), place.getAddress().toString());
                            }
                            else
                            {
                                Toast.makeText(getContext(), "Place details not found.", Toast.LENGTH_LONG).show();
                            }

                            // Released only after the place's LatLng and address have been read
                            // and passed on.
                            places.release();
                        }
                    });
        }
    }

    public void setPlaceSelectListener(onPlaceItemSelectListener placeListener)
    {
        this.placeListener = placeListener;
    }

    public onBottomSheetItemListener getOnBottomSheetItemListener()
    {
        return onBottomSheetItemListener;
    }

    public void setOnBottomSheetItemListener(onBottomSheetItemListener onBottomSheetItemListener)
    {
        this.onBottomSheetItemListener = onBottomSheetItemListener;
    }


    public void setIsPickUp(boolean isPickUp)
    {
        this.isPickUp = isPickUp;

    }

    /**
     * Hides the home, work and saved-places rows and their separator. The try/catch absorbs the
     * NullPointerException that occurs if this is called before the views are bound.
     */
    public void setFirstPartGone()
    {
        try
        {
            rlHome.setVisibility(View.GONE);
            rlWork.setVisibility(View.GONE);
            rlSavedPlaces.setVisibility(View.GONE);
            firstView.setVisibility(View.GONE);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    public void setFirstPartVisible()
    {
        try
        {
            rlHome.setVisibility(View.VISIBLE);
            rlWork.setVisibility(View.VISIBLE);
            rlSavedPlaces.setVisibility(View.VISIBLE);
            firstView.setVisibility(View.VISIBLE);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onItemClicked(int poistion, Object data)
    {
        // Only the position is used; the data argument is ignored.
        getPlace(poistion);
    }

    // BOTTOMSHEET_PLACE: set location from map, BOTTOMSHEET_LATER: enter destination later
    private void callOnItemClicked(LatLng latLng, int id)
    {
        Utilities.hideSoftKeyboards(getActivity());

        Utilities.hideSoftKeyboard(getActivity());

        if (id == AppConstants.BOTTOMSHEET_PLACE)
        {
            if (onBottomSheetItemListener != null)
                onBottomSheetItemListener.onBottomSheetItemClicked(latLng, AppConstants.BOTTOMSHEET_PLACE);
        }
        else if (id == AppConstants.BOTTOMSHEET_LATER)
        {
            if (onBottomSheetItemListener != null)
                onBottomSheetItemListener.onBottomSheetItemClicked(latLng, AppConstants.BOTTOMSHEET_LATER);
        }

    }

    /**
     * The tvhome and tvwork cases run only while those labels are clickable, which bindRecentData
     * allows only when no Home or Work place is saved.
     */
    @OnClick({R.id.tvhome, R.id.tvwork, R.id.rlSavedPlaces, R.id.rlSelectMap, R.id.rlLater})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tvhome:
                changeActivity(SearchPlacesActivity.class, "Home");
                break;
            case R.id.tvwork:
                changeActivity(SearchPlacesActivity.class, "Work");
                break;
            case R.id.rlSavedPlaces:

                // Opens the saved-places screen with type "Others" plus whatever pickup and
                // ride-later values setValues last stored.
                Intent intent = new Intent(getActivity(), SavedPlacesActivity.class);
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity());
                intent.putExtra("Type", "Others");
                intent.putExtra("pickup_latitude", pickLat);
                intent.putExtra("pickup_longitude", pickLong);
                intent.putExtra("pickup_postal_code", pickPostal);
                intent.putExtra("is_ride_later", rideLater);
                intent.putExtra("ride_later_date", rideLaterDate);
                intent.putExtra("ride_later_time", rideLaterTime);
                intent.putExtra("ride_later_date_time", rideLaterDateTime);
                startActivity(intent, options.toBundle());

                break;
            case R.id.rlSelectMap:
                callOnItemClicked(null, AppConstants.BOTTOMSHEET_PLACE);
                break;

            case R.id.rlLater:
                callOnItemClicked(null, AppConstants.BOTTOMSHEET_LATER);

                break;
        }
    }

    /**
     * Opens any activity with a "Type" extra and a scene-transition animation; it is used here to
     * add a Home or Work place.
     */
    public <T> void changeActivity(Class<T> destactivity, String type)
    {
        Intent intent = new Intent(getActivity(), destactivity);

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity());
        intent.putExtra("Type", type);
        startActivity(intent, options.toBundle());
    }

    /**
     * Clears llNewPlaces and inflates one row per model, showing its name and address. Tapping a
     * row parses the stored latitude and longitude and sends them to placeListener with an empty
     * address. An empty list leaves the container empty. parentView must already be set by
     * onCreateView.
     */
    public void addChildLayout(List<SavedPlacesModel> placesModels)
    {

        LinearLayout llNewPlaces = (LinearLayout) parentView.findViewById(R.id.llNewPlaces);


        llNewPlaces.removeAllViews();
        for (final SavedPlacesModel placeModel : placesModels)
        {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            // Because it is inflated with no parent, any layout_ attributes on the row's root are
            // not applied when it is added.
            View child = inflater.inflate(R.layout.fragment_common_saved_places, null);
            ((TextView) child.findViewById(R.id.tvwork)).setText(placeModel.getName());
            ((TextView) child.findViewById(R.id.tvwork_address)).setText(placeModel.getAddress());
            child.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Double lat = Double.parseDouble(placeModel.getLat());
                    Double lng = Double.parseDouble(placeModel.getLng());
                    LatLng latlang = new LatLng(lat, lng);

                    if (placeListener != null)
                        placeListener.onPlaceSelect(latlang, "");

                }
            });
            llNewPlaces.addView(child);
        }
    }

    /**
     * Swaps the fragment in the activity's placeFragment container, adding the transaction to the
     * back stack under stackName only when addToBackStack is true.
     */
    protected void replaceFragment(@NonNull Fragment fragment, @NonNull String fragmentName, @Nullable String stackName, boolean addToBackStack)
    {
        if (addToBackStack)
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.placeFragment, fragment, fragmentName)
                    .addToBackStack(stackName)
                    .commit();
        else
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.placeFragment, fragment, fragmentName)
                    .commit();
    }

    /**
     * Only stores the values; nothing is refreshed here, and they take effect the next time the
     * saved-places row is tapped.
     */
    public void setValues(double lat, double longitude, String postal_code, boolean is_ride_later, String ride_later_date, String ride_later_time, String ride_later_date_time)
    {
        pickLat = lat;
        pickLong = longitude;
        pickPostal = postal_code;
        rideLater = is_ride_later;
        rideLaterDate = ride_later_date;
        rideLaterTime = ride_later_time;
        rideLaterDateTime = ride_later_date_time;
    }

    /**
     * Shows or hides the "enter destination later" row; the views must already be bound.
     */
    public void showDestinationLater(boolean show)
    {
        if (show)
        {
            rlLater.setVisibility(View.VISIBLE);
        }
        else
        {
            rlLater.setVisibility(View.GONE);
        }
    }
}
