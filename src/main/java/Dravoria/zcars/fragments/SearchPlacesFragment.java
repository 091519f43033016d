/*
 * Shows a bottom-sheet panel for choosing a place: fixed shortcut rows (home, work, saved places
 * and pick on map) above a list of Google Places autocomplete predictions. onViewCreated builds
 * the GoogleApiClient and the AutoCompleteListAdapter and hands the adapter to an optional
 * onPlacesAdapterinitialize listener. The client is then connected in onResume and disconnected in
 * onPause and onStop. A tapped prediction is resolved asynchronously by place id, and its LatLng
 * and address go to the onPlaceItemSelectListener, while the map row goes to the
 * onBottomSheetItemListener. The host activity must be a SearchPlacesActivity.
 */
package Dravoria.zcars.fragments;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.SavedPlacesActivity;
import Dravoria.zcars.activities.SearchPlacesActivity;
import Dravoria.zcars.bottomsheet.BottomSheetFragment;
import Dravoria.zcars.constants.AppConstants;
import Dravoria.zcars.utils.BasePreferenceHelper;
import Dravoria.zcars.utils.adapters.AutoCompleteListAdapter;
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
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class SearchPlacesFragment extends BottomSheetFragment implements
        OnReceivePlaceListener, RecyclerViewItemListener {
    @BindView(R.id.ivhome)
    ImageView ivhome;
    @BindView(R.id.tvhome)
    TextView tvhome;
    @BindView(R.id.tvhome_address)
    TextView tvhomeAddress;
    @BindView(R.id.ivwork)
    ImageView ivwork;
    @BindView(R.id.tvwork)
    TextView tvwork;
    @BindView(R.id.tvwork_address)
    TextView tvworkAddress;
    @BindView(R.id.ivrecent)
    ImageView ivrecent;
    @BindView(R.id.tvfavorite)
    TextView tvfavorite;
    @BindView(R.id.rlSavedPlaces)
    RelativeLayout rlSavedPlaces;
    @BindView(R.id.tv_selectMap)
    TextView tvEnterOnMap;
    @BindView(R.id.rlSelectMap)
    RelativeLayout rlSelectMap;
    @BindView(R.id.tvfavorite_address)
    TextView tvfavoriteAddress;
    @BindView(R.id.new_places)
    RecyclerView newPlaces;
    @BindView(R.id.dividerView)
    View dividerView;
    @BindView(R.id.ivmap)
    ImageView ivmap;
    @BindView(R.id.dummy_space)
    View dummySpace;
    Unbinder unbinder;
    public BasePreferenceHelper preferenceHelper;
    /**
     * Created in setAutocomplete, so it is null until onViewCreated; onResume checks for null
     * before reading its count.
     */
    private AutoCompleteListAdapter madapter;
    private GoogleApiClient mGoogleApiClient;
    private onPlaceItemSelectListener placeListener;
    private onBottomSheetItemListener onBottomSheetItemListener;
    /**
     * Notified only once, from setAutocomplete, so it must be set before the view is created to
     * receive the adapter.
     */
    private onPlacesAdapterinitialize adapterListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_places, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must exist before onViewCreated, because setAutocomplete reads the company base location
        // from it.
        preferenceHelper = new BasePreferenceHelper(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAutocomplete();
        bindRecentData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The client is built in setAutocomplete, so this relies on onViewCreated having run
        // before the first resume.
        mGoogleApiClient.connect();
        // Shows the divider when predictions exist and the spacer otherwise, the same rule
        // OnPlaceReceive applies, re-applied whenever the fragment comes back.
        if (madapter != null && madapter.getItemCount() >0){
            dummySpace.setVisibility(View.GONE);
            dividerView.setVisibility(View.VISIBLE);
        }else {
            dummySpace.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with connect() in onResume, so place lookups only run while the fragment is in
        // the foreground.
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    /*Prepare Data for Recents addresses e.g home,work,recent and favorite and show on view */
    private void bindRecentData() {
        // Labels and addresses are constant strings; nothing here reads the user's stored places.
        tvhome.setText("Home");
        tvhomeAddress.setText("1 Sample Road, Example City, CA 00000");
        tvwork.setText("Work");
        tvworkAddress.setText("1 Sample Road, Example City, CA 00000");
        tvfavorite.setText("Saved places");
        tvfavoriteAddress.setText("1 Sample Road, Example City, CA 00000");
        tvEnterOnMap.setText("Set Location from Map");
    }

    /**
     * Has an effect only if called before onViewCreated, since the adapter is passed on just once.
     */
    public void setAdapterListener(onPlacesAdapterinitialize adapterListener) {
        this.adapterListener = adapterListener;
    }

    /*Initialize Autocomplete Adapter and show in recycler view*/
    private void setAutocomplete() {
        // Client for the Places geo-data API only. Results are limited to places in the UK ("GB"),
        // of any type.
        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                .addApi(Places.GEO_DATA_API).build();
        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        AutocompleteFilter typeFilter = new AutocompleteFilter.Builder()
                .setTypeFilter(AutocompleteFilter.TYPE_FILTER_NONE).setCountry("GB").build();

        // The base location is one string of latitude and longitude separated by a space, e.g.
        // "51.5 -0.12" splits into {"51.5", "-0.12"}. An empty content list, a missing space or
        // non-numeric text throws here and aborts view creation.
        String[] latlong = preferenceHelper.getCompany().getContent().get(0).getBaseLatLong().split(" ");

        double latitude = Double.parseDouble(latlong[0]);
        double longitude = Double.parseDouble(latlong[1]);
        LatLng loc = new LatLng(latitude, longitude);
        LatLngBounds bounds = new LatLngBounds(loc, loc);
        // The binder receives this fragment as its RecyclerViewItemListener, which leads to
        // onItemClicked, and the adapter receives it as OnReceivePlaceListener, which leads to
        // OnPlaceReceive.
        madapter = new AutoCompleteListAdapter(getActivity(), mGoogleApiClient, null,
                typeFilter, new RecycelerAutocompleteBinder(this), this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        newPlaces.setLayoutManager(mLayoutManager);
        newPlaces.setItemAnimator(new DefaultItemAnimator());
        newPlaces.setAdapter(madapter);
        if (adapterListener != null) {
            adapterListener.setAutocompleteAdapter(madapter);
        }
        ((SearchPlacesActivity) getActivity()).mBottomSheetBehavior.setHideable(false);
        ((SearchPlacesActivity) getActivity()).mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Returns null if called before onViewCreated.
     */
    public AutoCompleteListAdapter getMadapter() {
        return madapter;
    }

    @Override
    public void OnPlaceReceive() {
        // Called back through OnReceivePlaceListener; it turns off nested scrolling on the list,
        // then toggles the divider and spacer by item count. For example, 0 predictions shows the
        // spacer and hides the divider.
        newPlaces.setNestedScrollingEnabled(false);
        if (madapter.getItemCount()>0) {
            dividerView.setVisibility(View.VISIBLE);
            dummySpace.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.GONE);
            dummySpace.setVisibility(View.VISIBLE);
        }
    }

    /*Get Place Object Add Return Lat and Long with Place Address*/
    private void getPlace(int position) {
        // Position indexes the adapter's current prediction list; a null item ends the method with
        // no lookup and no callback.
        final AutocompletePrediction item = madapter.getItemFromList(position);
        if (item != null) {
            final String placeId = item.getPlaceId();
            // The lookup is asynchronous and goes through mGoogleApiClient, so it only succeeds
            // while the client is connected between onResume and onPause.
            PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi.getPlaceById(mGoogleApiClient, placeId);
            placeResult.setResultCallback(new ResultCallback<PlaceBuffer>() {
                @Override
                public void onResult(@NonNull PlaceBuffer places) {
                    // Every path releases the PlaceBuffer; a failed status returns without telling
                    // any listener or the user.
                    if (!places.getStatus().isSuccess()) {
                        places.release();
                        return;
                    }
                    if (places.getCount() > 0) {
                        // Only the first place in the buffer is used, and its address is converted
                        // to a String for the listener.
                        Place place = places.get(0);
                        if (placeListener != null) {
                            placeListener.onPlaceSelect(place.getLatLng(), place.getAddress().toString());
                        }
                    } else {
                        Toast.makeText(getContext(), "Place details not found.", Toast.LENGTH_LONG).show();
                    }
                    places.release();
                }
            });

        }

    }

    public void setPlaceSelectListener(onPlaceItemSelectListener listener) {
        this.placeListener = listener;
    }

    public onBottomSheetItemListener getOnBottomSheetItemListener() {
        return onBottomSheetItemListener;
    }

    public void setOnBottomSheetItemListener(onBottomSheetItemListener onBottomSheetItemListener) {
        this.onBottomSheetItemListener = onBottomSheetItemListener;
    }

    @Override
    public void onItemClicked(int position, Object item) {
        getPlace(position);
    }

    /**
     * Tags the event as BOTTOMSHEET_PLACE; the only caller passes null, so the listener must
     * accept a null LatLng.
     */
    private void callOnItemClicked(LatLng latlang) {
        if (onBottomSheetItemListener != null) {
            onBottomSheetItemListener.onBottomSheetItemClicked(latlang, AppConstants.BOTTOMSHEET_PLACE);
        }
    }

    @OnClick({R.id.tvhome, R.id.tvwork, R.id.rlSavedPlaces, R.id.rlSelectMap})
    public void onViewClicked(View view) {
        // Only the map row and the saved-places row have cases; clicks on the home and work labels
        // reach this method but match no case.
        switch (view.getId()) {
            case R.id.rlSelectMap:
                callOnItemClicked(null);
                break;
            case R.id.rlSavedPlaces:
                changeActivity(SavedPlacesActivity.class);
                break;
        }
    }

    /**
     * Starts the given activity with a scene-transition animation built from this fragment's
     * activity.
     */
    public <T> void changeActivity(Class<T> activity) {
        Intent i = new Intent(getActivity(), activity);
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(getActivity());
        startActivity(i, options.toBundle());
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Requires the menu to contain action_search; each preparation replaces its action view
        // with a new SearchView themed from SearchPlacesActivity's action bar.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setVisible(true);
        SearchView mSearchView = new SearchView(((SearchPlacesActivity) getContext()).getSupportActionBar().getThemedContext());


        MenuItemCompat.setShowAsAction(searchItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(searchItem, mSearchView);
        // Both callbacks return false, so the SearchView keeps its default handling of submits and
        // text changes.
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                return false;
            }
        });
        mSearchView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
    }
}
