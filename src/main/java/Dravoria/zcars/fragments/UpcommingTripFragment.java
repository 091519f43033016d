/*
 * Shows the user's upcoming trips in a list and lets each one be cancelled. When the view is
 * created it sends the current local date-time to the future-jobs endpoint. The response listener
 * then copies the returned jobs into tripsCollections, builds the adapter and switches between the
 * list and an empty message. An item's open action asks for confirmation and then sends a cancel
 * request, and when that succeeds the row at item_pos is removed and the list is refreshed.
 * tripsCollections, madapter and item_pos are shared by the item listener and the response
 * listener, so a cancel relies on the list having loaded first.
 */
package Dravoria.zcars.fragments;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.TripDetailActivity;
import Dravoria.zcars.models.ContentUpcoming;
import Dravoria.zcars.models.FutureJobRequest;
import Dravoria.zcars.models.JobCancelRequest;
import Dravoria.zcars.models.UpcomingJobResponse;
import Dravoria.zcars.utils.BasePreferenceHelper;
import Dravoria.zcars.utils.JsonHelpers;
import Dravoria.zcars.utils.ServiceHelper;
import Dravoria.zcars.utils.WebServiceResponseListener;
import Dravoria.zcars.utils.adapters.RecyclerViewAdapter;
import Dravoria.zcars.utils.interfaces.RecyclerItemClickedListener;
import Dravoria.zcars.utils.retrofit.WebService;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;
import Dravoria.zcars.utils.viewbinders.UpcomingTripBinder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class UpcommingTripFragment extends Fragment {

    private WebService webService;
    private ServiceHelper serviceHelper;
    private ArrayList<ContentUpcoming> tripsCollections;
    /**
     * Position of the row chosen for cancelling; it is set by the open action and read when the
     * cancel succeeds, so only the most recently chosen row is removed.
     */
    public int item_pos = 0;

    @BindView(R.id.rv_upcomming)
    RecyclerView rvUpcomming;
    @BindView(R.id.empty_view)
    TextView empty_view;
    private RecyclerViewAdapter<ContentUpcoming> madapter;
    public BasePreferenceHelper preferenceHelper;

    /**
     * Starts TripDetailActivity with a scene transition built from the host activity; no extras
     * are put on the intent.
     */
    void openDetailsActivity() {
        Intent intent = new Intent(getActivity(), TripDetailActivity.class);
        Bundle bndlanimation = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity()).toBundle();
        startActivity(intent, bndlanimation);

    }


    /**
     * Only Yes sends the cancel request, tagged CAB_JOB_CANCEL. The job number is joined to an
     * empty string so the request gets its text form.
     */
    void cancelJob(ContentUpcoming entity){

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so the
        // user must pick Yes or No.
        builder.setMessage("Are you sure you want to cancel?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        serviceHelper.enqueueCall(webService.cancelJob(new JobCancelRequest(""+entity.getJobNumber()), preferenceHelper.getUserToken()), "CAB_JOB_CANCEL", true);

                    }
                });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        });

        final AlertDialog alert = builder.create();
        alert.show();
    }


    public UpcommingTripFragment() {
    }

    public static UpcommingTripFragment newInstance() {
        return new UpcommingTripFragment();
    }
    /**
     * Only the open action is handled; plain item selection does nothing.
     */
    private RecyclerItemClickedListener listener = new RecyclerItemClickedListener() {
        @Override
        public void onItemSelect(Object object, int position) {
        }

        @Override
        public void onSelectItemOpen(Object object, int position) {
            cancelJob((ContentUpcoming)object);
            // show() does not block, so item_pos is set before either button can be pressed and is
            // in place when the cancel response arrives.
            item_pos = position;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_upcommingtrips, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created only if absent, so a recreated view keeps the same client and helper, while the
        // preference helper is rebuilt every time.
        if (webService == null) {
            webService = WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(getContext(), "https://backend.example/api/");
        }

        if (serviceHelper == null)
            serviceHelper = new ServiceHelper(getActivity(), responseListener);
        preferenceHelper = new BasePreferenceHelper(getActivity());

        // Uses the device time zone. HH is the 24-hour field, so 15:30:00 is sent as 15:30:00.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat mdformat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String currentDateTimeString = mdformat.format(calendar.getTime());

        Log.d("DateTime", currentDateTimeString);

        // Sent on every view creation, so coming back to this fragment reloads the list; the
        // response arrives under the FUTURE_JOB tag.
        serviceHelper.enqueueCall(webService.getFutureJobs(new FutureJobRequest(currentDateTimeString), preferenceHelper.getUserToken()), "FUTURE_JOB", false);
    }


    private WebServiceResponseListener responseListener = new WebServiceResponseListener() {
        @Override
        public void ResponseSuccess(Object result, String tag) {
            if (tag.equals("FUTURE_JOB")) {
                // The raw result is converted into UpcomingJobResponse, and each item is rebuilt
                // as a new ContentUpcoming field by field, so the list holds new objects.
                UpcomingJobResponse response = (UpcomingJobResponse) JsonHelpers.convertToModelClass(result, UpcomingJobResponse.class);
                tripsCollections = new ArrayList<>();
                for (int i=0; i<response.getContent().size();i++){
                    ContentUpcoming mContentUpcoming = response.getContent().get(i);
                    tripsCollections.add(new ContentUpcoming(mContentUpcoming.getJobNumber(),mContentUpcoming.getJourneyDateTime(),mContentUpcoming.getPickup(),mContentUpcoming.getDropoff(),mContentUpcoming.getPickUpLatitude(), mContentUpcoming.getPickUpLongitude(), mContentUpcoming.getDestinyLatitude(), mContentUpcoming.getDestinyLongitude(),mContentUpcoming.getFair(),mContentUpcoming.getCarType(),mContentUpcoming.getDistance(),mContentUpcoming.getTimeTakeToDrop(),mContentUpcoming.getSubTotal(),mContentUpcoming.getTotal()));
                }

                    // A new adapter and layout manager are built on every load and replace any
                    // earlier ones.
                    madapter = new RecyclerViewAdapter<>(tripsCollections, new UpcomingTripBinder(listener), getContext());

                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    rvUpcomming.setLayoutManager(layoutManager);
                    rvUpcomming.setItemAnimator(new DefaultItemAnimator());
                    rvUpcomming.setAdapter(madapter);

                // For example, an empty content list hides the RecyclerView and shows empty_view.
                hideShowListView(tripsCollections);
            }else if(tag.equals("CAB_JOB_CANCEL") ){
                // Removes by position: with rows A, B, C and item_pos 1, B is dropped and the
                // adapter redraws A and C. If that leaves the list empty, the empty view is shown.
                tripsCollections.remove(item_pos);
                madapter.notifyDataSetChanged();
                hideShowListView(tripsCollections);
            }
        }

        // Failures of either request are ignored, so the list keeps its previous state.
        @Override
        public void ResponseFailure(Object data, String tag) {

        }
    };

    /**
     * Zero items shows only the empty message, and any items show only the list.
     */
    private void hideShowListView(ArrayList<ContentUpcoming> collections){

        if (collections.size() > 0){
            rvUpcomming.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        }else {
            rvUpcomming.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
        }
    }


}
