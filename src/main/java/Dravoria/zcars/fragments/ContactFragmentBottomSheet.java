/*
 * Shows a bottom sheet with a single call button that opens the phone dialer for the stored driver
 * number. The host sets the listener and the phone number before the button is pressed. On a press
 * the fragment starts the dial intent, tells the listener the OK action happened and turns off the
 * background blur on the hosting OnTripActivity. Views are bound in onCreateView and unbound in
 * onDestroyView through the kept Unbinder.
 */
package Dravoria.zcars.fragments;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.ride.OnTripActivity;
import Dravoria.zcars.interfaces.InterfaceBottomSheet;

import android.content.Intent;
import android.net.Uri;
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
import butterknife.Unbinder;

public class ContactFragmentBottomSheet extends Fragment {
    @BindView(R.id.btnCall)
    Button btnCall;
    /**
     * Set by setDriverPhone and appended after the tel: scheme as it is, with no formatting.
     */
    String driverPhone = "";

    InterfaceBottomSheet interfaceBottomSheetListener;
    /**
     * Kept from ButterKnife.bind so onDestroyView can clear btnCall and its click listener.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bottom_sheet_driver_call, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setBottomSheetListener(InterfaceBottomSheet interfaceBottomSheetListener) {
        this.interfaceBottomSheetListener = interfaceBottomSheetListener;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    /**
     * ACTION_DIAL only fills in the dialer, and the user still places the call. This requires that
     * setBottomSheetListener was called and that the host activity is an OnTripActivity, because
     * both the listener and the cast are used directly.
     */
    @OnClick(R.id.btnCall)
    public void onViewClicked() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + driverPhone));
        startActivity(intent);
        interfaceBottomSheetListener.bottomSheetOkClicked();
        ((OnTripActivity) getActivity()).setBackgroundBlur(false);
    }
}
