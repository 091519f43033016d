/*
 * The host calls setValues, which only stores the values. onCreateView inflates and binds the
 * layout, and onViewCreated then copies the stored values into the four texts. The done button
 * asks the host DashboardActivity to hide the sheet.
 */
package Dravoria.zcars.fragments;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.ride.DashboardActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The summary of a ride just scheduled, shown on the dashboard after the booking. setValues may
 * run before the view is made, so the values are kept and shown in onViewCreated.
 */
public class RideLaterFragmentBottomSheet extends Fragment {

    @BindView(R.id.tvJobNumber)
    TextView tvJobNumber;
    @BindView(R.id.tvRideDateTime)
    TextView tvRideDateTime;
    @BindView(R.id.tvRidePickUp)
    TextView tvRidePickUp;
    @BindView(R.id.tvRideDropOff)
    TextView tvRideDropOff;

    /**
     * If setValues is not called before the view is made, the texts show "Booking no. 0" and three
     * empty strings.
     */
    int jobNumber;
    String dateTime = "";
    String pickUpAddress = "";
    String dropOffAddress = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ride_later, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvJobNumber.setText("Booking no. " + jobNumber);
        tvRideDateTime.setText(dateTime);
        tvRidePickUp.setText(pickUpAddress);
        tvRideDropOff.setText(dropOffAddress);
    }

    /**
     * The texts are written only in onViewCreated, so a call made after that leaves the shown
     * values unchanged.
     */
    public void setValues(int jobNumber, String dateTime, String note, String pickUpAddress, String dropOffAddress) {
        this.jobNumber = jobNumber;
        this.dateTime = dateTime;
        this.pickUpAddress = pickUpAddress;
        this.dropOffAddress = dropOffAddress;
    }

    /**
     * The cast requires the fragment to sit in a DashboardActivity; any other host throws
     * ClassCastException.
     */
    @OnClick(R.id.btnRideDone)
    public void onViewClicked() {
        ((DashboardActivity) getActivity()).hideBottomSheet();
    }
}
