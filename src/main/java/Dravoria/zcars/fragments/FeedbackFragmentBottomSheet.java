/*
 * Collects a rating and a comment for a finished trip and sends them to the server, after showing
 * the trip's driver, car, fare, time and locations. The host calls setValues before the view is
 * created. onViewCreated then builds the web service, ServiceHelper and preference helper, fills
 * the views and loads the driver image through the shared ImageLoader. Pressing done notifies the
 * listener first, then enqueues a feedback request built from the stored job number, driver and
 * car ids, the comment and the rounded rating. A successful response hides the sheet on the
 * hosting DashboardActivity, marks the driver as rated and hides the keyboard, while a failure is
 * ignored.
 */
package Dravoria.zcars.fragments;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.ride.DashboardActivity;
import Dravoria.zcars.interfaces.InterfaceBottomSheet;
import Dravoria.zcars.models.DriverFeedbackRequest;
import Dravoria.zcars.utils.BasePreferenceHelper;
import Dravoria.zcars.utils.ServiceHelper;
import Dravoria.zcars.utils.Utilities;
import Dravoria.zcars.utils.WebServiceResponseListener;
import Dravoria.zcars.utils.retrofit.WebService;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;
import Dravoria.zcars.utils.views.CustomRatingBar;
import Dravoria.zcars.utils.views.RoundImageView;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

public class FeedbackFragmentBottomSheet extends Fragment {
    @BindView(R.id.tvTripPrice)
    TextView tvTripPrice;
    @BindView(R.id.tvCarName)
    TextView tvCarName;
    @BindView(R.id.tvTripStart)
    TextView tvTripStart;
    @BindView(R.id.tvTripEnd)
    TextView tvTripEnd;
    @BindView(R.id.tvTripLoc)
    TextView tvTripLoc;
    @BindView(R.id.tvTripTime)
    TextView tvTripTime;
    @BindView(R.id.driverImage)
    RoundImageView driverImage;
    @BindView(R.id.edtComments)
    EditText edtComments;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.crbAverage)
    CustomRatingBar crbAverage;
    @BindView(R.id.btnRateDone)
    Button btnRateDone;
    String driverName = "";
    String pickUpLoc = "";
    String dropOffLoc = "";
    String driverImg = "";
    String carName = "";
    String fare = "";
    String time = "";
    String jobNumber = "";
    /**
     * Stays zero until setValues runs, and is sent as it is in the feedback request.
     */
    int driverId = 0;
    int carId = 0;

    //WebService Objects
    public BasePreferenceHelper preferenceHelper;
    private WebService webService;
    private ServiceHelper serviceHelper;

    //Image Loader
    private ImageLoader imageLoader;


    InterfaceBottomSheet interfaceBottomSheetListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bottom_sheet_driver_rate, container, false);
        ButterKnife.bind(this, view);
        // getInstance returns the process-wide Universal Image Loader, which must be initialised
        // before displayImage is called.
        imageLoader = ImageLoader.getInstance();
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The web service and ServiceHelper are created only when absent, so a rebuilt view reuses
        // them. The preference helper below is created anew each time.
        if (webService == null) {
            webService = WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(this.getContext(), "https://rides-webapi.example/api/");
        }
        if (serviceHelper == null) {
            // responseListener is a field initialised when the fragment is constructed, so it is
            // already set when this line runs, even though it is declared further down.
            serviceHelper = new ServiceHelper<>(getActivity(), responseListener);
        }
        preferenceHelper = new BasePreferenceHelper(getActivity());
        // The text is built from driverName, so setValues must run before the view is created for
        // the name to appear.
        tvText.setText("Rate your last trip with " + driverName);
        tvTripLoc.setText(dropOffLoc);
        // driverImg is passed as the image URI to load into the round image view.
        imageLoader.displayImage(driverImg, driverImage);
        tvTripTime.setText(time);
        tvTripPrice.setText(fare);
        tvCarName.setText(carName);
        tvTripStart.setText(pickUpLoc);
        tvTripEnd.setText(dropOffLoc);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setBottomSheetListener(InterfaceBottomSheet interfaceBottomSheetListener) {
        this.interfaceBottomSheetListener = interfaceBottomSheetListener;
    }


    @OnClick(R.id.btnRateDone)
    public void onViewClicked() {

        // The listener is told before the request is sent, so the host reacts to the press whether
        // or not the upload later succeeds.
        interfaceBottomSheetListener.bottomSheetOkClicked();
        String comment = "" + edtComments.getText().toString();
        // Math.round gives the nearest whole number as an int. For example, a score of 3.5 becomes
        // 4 and a score of 3.4 becomes 3.
        int rating = Math.round(crbAverage.getScore());
        // The request carries the user token read from preferences, and the call is tagged
        // DRIVER_FEEDBACK.
        serviceHelper.enqueueCall(webService.sendDriverFeedback(new DriverFeedbackRequest(jobNumber, driverId, comment, rating, carId), preferenceHelper.getUserToken()), "DRIVER_FEEDBACK", true);
    }


    public void setValues(String driverName, String pickUpLoc, String dropOffLoc, String driverImg, String jobNumber, int driverId, int carId, String carName, String time, String fare) {
        this.driverName = driverName;
        this.pickUpLoc = pickUpLoc;
        this.dropOffLoc = dropOffLoc;
        this.driverImg = driverImg;
        this.jobNumber = jobNumber;
        this.driverId = driverId;
        this.carId = carId;
        this.carName = carName;
        this.time = time;
        this.fare = fare;
    }

    /**
     * Runs on the server's answer. It requires that the fragment is still attached to a
     * DashboardActivity, since getActivity is cast directly.
     */
    private WebServiceResponseListener responseListener = new WebServiceResponseListener() {
        @Override
        public void ResponseSuccess(Object response, String callName) {
            ((DashboardActivity)getActivity()).hideBottomSheet();
            ((DashboardActivity)getActivity()).setDriverRated(true);
            Utilities.hideSoftKeyboard(getActivity());
            Utilities.hideSoftKeyboards(getActivity());
        }

        @Override
        public void ResponseFailure(Object response, String callName) {

        }
    };

    /**
     * The comments box is made focusable in touch mode only after it is tapped. This overload
     * differs from the done handler by its View parameter.
     */
    @OnClick(R.id.edtComments)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edtComments:
                edtComments.setFocusableInTouchMode(true);
                break;
        }
    }
}
