/*
 * Shows the user's past trips in a list. Once the view exists, it requests the job history with
 * the stored user token through ServiceHelper. The response listener copies the returned content
 * into a fresh list and attaches a new adapter using PastTripBinder to the RecyclerView. Opening
 * an item goes through the click listener to openDetailsActivity, which copies that trip's fields
 * into an Intent for TripDetailActivity. A failed response leaves the list as it was.
 */
package Dravoria.zcars.fragments;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.TripDetailActivity;
import Dravoria.zcars.models.ContentJobHistory;
import Dravoria.zcars.models.JobHistoryResponse;
import Dravoria.zcars.utils.BasePreferenceHelper;
import Dravoria.zcars.utils.JsonHelpers;
import Dravoria.zcars.utils.ServiceHelper;
import Dravoria.zcars.utils.WebServiceResponseListener;
import Dravoria.zcars.utils.adapters.RecyclerViewAdapter;
import Dravoria.zcars.utils.global.ObjectWrapperForBinder;
import Dravoria.zcars.utils.interfaces.RecyclerItemClickedListener;
import Dravoria.zcars.utils.retrofit.WebService;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;
import Dravoria.zcars.utils.viewbinders.PastTripBinder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class PastTripFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView, so it is null before that and after unbinding.
     */
    @BindView(R.id.rv_past)
    RecyclerView rvPast;
    private ArrayList<ContentJobHistory> tripsCollections;
    private RecyclerViewAdapter<ContentJobHistory> madapter;
    private WebService webService;
    private ServiceHelper serviceHelper;
    public BasePreferenceHelper preferenceHelper;

    public PastTripFragment() {
    }

    public static PastTripFragment newInstance() {
        PastTripFragment fragment = new PastTripFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =inflater.inflate(R.layout.fragment_pasttrips, container, false);
        // Binding has to happen here, before onViewCreated sends the request, because the success
        // handler writes straight into rvPast.
        ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The null checks keep one web service and one ServiceHelper for the life of this fragment
        // instance across view re-creation. The preference helper, by contrast, is rebuilt every
        // time.
        if (webService == null)
            webService = WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(
                    getContext(), "https://webapi.example/api/");
        if (serviceHelper == null)
            serviceHelper = new ServiceHelper<>(getActivity(), responseListener);
        preferenceHelper = new BasePreferenceHelper(getActivity());

        // Each time the view is created, a new request tagged "JOB_HISTORY" is sent, which reloads
        // the list.
        serviceHelper.enqueueCall(webService.jobHistory(preferenceHelper.getUserToken()), "JOB_HISTORY", true);
    }

    /**
     * Only onSelectItemOpen acts on a click; plain selection does nothing.
     */
    private RecyclerItemClickedListener listener = new RecyclerItemClickedListener() {
        @Override
        public void onItemSelect(Object item, int position) {

        }

        @Override
        public void onSelectItemOpen(Object item, int position) {

            openDetailsActivity(item);
        }
    };

    private WebServiceResponseListener responseListener = new WebServiceResponseListener() {
        @Override
        public void ResponseSuccess(Object result, String tag) {

            // The raw result is mapped onto JobHistoryResponse, and its content is copied in
            // order. An empty content list gives an adapter with no rows.
            JobHistoryResponse jobHistoryResponse = (JobHistoryResponse) JsonHelpers.convertToModelClass(result,JobHistoryResponse.class);
            tripsCollections = new ArrayList<>();

            for (int i = 0; i < jobHistoryResponse.getContent().size(); i++) {
                ContentJobHistory contentJobHistory = jobHistoryResponse.getContent().get(i);
                tripsCollections.add(contentJobHistory);
            }



            // The adapter, layout manager and animator are all replaced on every successful
            // response, so a reload starts from a new list rather than appending to the old one.
            madapter = new RecyclerViewAdapter<>(tripsCollections, new PastTripBinder(listener), getContext());
            LinearLayoutManager defaultLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvPast.setLayoutManager(defaultLayoutManager);
            rvPast.setItemAnimator(new DefaultItemAnimator());
            rvPast.setAdapter(madapter);
        }

        @Override
        public void ResponseFailure(Object error, String tag) {

        }
    };

    /**
     * The item must be a ContentJobHistory, since the cast below throws for any other type the
     * binder might pass.
     */
    void openDetailsActivity(Object object) {

        // Each trip field goes in as a separate string key, so TripDetailActivity must read the
        // same keys to get these values.
        ContentJobHistory c = (ContentJobHistory) object;
        Intent intent = new Intent(getActivity(), TripDetailActivity.class);
        intent.putExtra("job_time_stamp", c.getJourneyDateTime());
        intent.putExtra("pick_up_address", c.getPickup());
        intent.putExtra("drop_off_address", c.getDropoff());
        intent.putExtra("fare", c.getFare());
        intent.putExtra("job_driver_name", c.getDriverName());
        intent.putExtra("pickup_latitude", c.getPickUpLatitude());
        intent.putExtra("pickup_longitude", c.getPickUpLongitude());
        intent.putExtra("dropoff_latitude", c.getDestinyLatitude());
        intent.putExtra("dropoff_longitude", c.getDestinyLongitude());
        intent.putExtra("job_vehicle_make", c.getMake());
        intent.putExtra("job_driver_picture", c.getDriverPicture());
        intent.putExtra("job_driver_rating", c.getDriverRate());


        intent.putExtra("total_distance", c.getDistance());
        intent.putExtra("time_drop_off", c.getTimeTakeToDrop());
        intent.putExtra("sub_total", c.getSubTotal());
        intent.putExtra("total", c.getTotal());

        intent.putExtra("job_number",c.getJobNumber());
        intent.putExtra("job_status",c.getStatus());

        // JobCost travels as an ordinary extra, unlike the cost details below.
        intent.putExtra("JobCost", c.getJobCost());
        Bundle bundle = new Bundle();
        // The cost details are wrapped in ObjectWrapperForBinder and stored with putBinder in a
        // separate Bundle that is then merged into the Intent. The receiver therefore has to read
        // them with getBinder under "JobCostDetails".
        bundle.putBinder("JobCostDetails", new ObjectWrapperForBinder(c.getJobCostDetails()));
        intent.putExtras(bundle);

        // Start the new activity
        startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity()).toBundle());
    }



}
