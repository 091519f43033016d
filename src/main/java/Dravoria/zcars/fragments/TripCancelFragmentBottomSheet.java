/*
 * Bottom sheet that asks whether to cancel the current trip. Its Cancel button sends a cancel-job
 * request for the job number given through setJobNumber, and a successful response tells the
 * hosting OnTripActivity to cancel the job. Its No button notifies the listener and turns off the
 * activity's background blur. Views are bound in onCreateView, but the web service, service helper
 * and preference helper are only created in onViewCreated, so clicks work only after both have
 * run. The listener and job number must be set before a button is pressed.
 */
package Dravoria.zcars.fragments;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.ride.OnTripActivity;
import Dravoria.zcars.interfaces.InterfaceBottomSheet;
import Dravoria.zcars.models.JobCancelRequest;
import Dravoria.zcars.utils.BasePreferenceHelper;
import Dravoria.zcars.utils.ServiceHelper;
import Dravoria.zcars.utils.WebServiceResponseListener;
import Dravoria.zcars.utils.retrofit.WebService;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class TripCancelFragmentBottomSheet extends Fragment {
    private WebService webService;
    private ServiceHelper serviceHelper;
    public BasePreferenceHelper preferenceHelper;
    @BindView(R.id.btnNo)
    Button btnNo;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    InterfaceBottomSheet interfaceBottomSheetListener;
    /**
     * Empty until setJobNumber is called, and the cancel request sends whatever value is here at
     * click time.
     */
    String jobNumber = "";

    public TripCancelFragmentBottomSheet() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.bottom_sheet_driver_cancel, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created only if absent, so a recreated view reuses the same client and helper, while the
        // preference helper is rebuilt each time.
        if (webService == null) {
            webService = WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(getContext(), "https://backend.example/api/");
        }
        // The helper reports every response to responseListener below, which is what links a
        // successful cancel back to the activity.
        if (serviceHelper == null)
            serviceHelper = new ServiceHelper(getActivity(), responseListener);

        preferenceHelper = new BasePreferenceHelper(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    public void setBottomSheetListener(InterfaceBottomSheet interfaceBottomSheet){
        interfaceBottomSheetListener = interfaceBottomSheet;
    }


    /**
     * Both buttons share this handler and the view id picks the branch. The No branch uses the
     * listener and casts the host to OnTripActivity without checks, so both must be in place.
     */
    @OnClick({R.id.btnCancel, R.id.btnNo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:

                // The activity is not told anything here; it is only told to cancel when
                // ResponseSuccess runs for this call.
                serviceHelper.enqueueCall(webService.cancelJob(new JobCancelRequest(jobNumber), preferenceHelper.getUserToken()), "CAB_JOB_CANCEL", true);
                break;
            case R.id.btnNo:
                interfaceBottomSheetListener.bottomSheetOkClicked();
                ((OnTripActivity) getActivity()).setBackgroundBlur(false);
                break;
        }
    }

    public void setJobNumber(String jobNumber){
        this.jobNumber = jobNumber;
    }


    /**
     * Any success, whatever its tag, calls cancelJob on the host activity, and nothing is done on
     * failure.
     */
    private WebServiceResponseListener responseListener = new WebServiceResponseListener() {
        @Override
        public void ResponseSuccess(Object result, String tag) {
            ((OnTripActivity)getActivity()).cancelJob();
        }
        @Override
        public void ResponseFailure(Object data, String tag) {

        }
    };
}
