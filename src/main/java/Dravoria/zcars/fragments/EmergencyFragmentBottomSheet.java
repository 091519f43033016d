/*
 * Shows trip details in an emergency bottom sheet and offers two actions: opening the dialer on a
 * fixed number and dismissing the sheet. The host passes location, driver, vehicle and licence
 * strings through setEmergencyData before the view is created. onViewCreated copies them into the
 * text views, so values set later are not shown until the view is rebuilt. Dismissing notifies the
 * registered listener and clears the background blur on the hosting OnTripActivity.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class EmergencyFragmentBottomSheet extends Fragment {
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvDriverName)
    TextView tvDriverName;
    @BindView(R.id.tvVehicleName)
    TextView tvVehicleName;
    @BindView(R.id.tvVehcleNumber)
    TextView tvVehcleNumber;
    @BindView(R.id.btnCallPolice)
    Button btnCallPolice;
    @BindView(R.id.btnDismiss)
    Button btnDismiss;
    /**
     * Filled by setEmergencyData, and read once by onViewCreated.
     */
    String currentLoc = "";
    String driverName = "";
    String vehicleName = "";
    String licenceNumber = "";
    InterfaceBottomSheet interfaceBottomSheetListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bottom_sheet_driver_emergency, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvLocation.setText(currentLoc);
        tvDriverName.setText(driverName);
        tvVehicleName.setText(vehicleName);
        tvVehcleNumber.setText(licenceNumber);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setBottomSheetListener(InterfaceBottomSheet interfaceBottomSheetListener) {
        this.interfaceBottomSheetListener = interfaceBottomSheetListener;
    }

    /**
     * Both buttons share this handler, and the clicked view's id picks the branch. The call branch
     * only opens the dialer with the number in the literal and leaves the sheet shown. The dismiss
     * branch requires a set listener and an OnTripActivity host.
     */
    @OnClick({R.id.btnCallPolice, R.id.btnDismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCallPolice:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:100"));
                startActivity(intent);
                break;
            case R.id.btnDismiss:
                interfaceBottomSheetListener.bottomSheetOkClicked();
                ((OnTripActivity) getActivity()).setBackgroundBlur(false);
                break;
        }
    }

    /**
     * The arguments come in the order location, driver, licence, vehicle, which differs from the
     * field order. licenceNumber is the value that ends up in tvVehcleNumber.
     */
    public void setEmergencyData(String currentLoc, String driverName, String licenceNumber, String vehicleName) {
        this.currentLoc = currentLoc;
        this.driverName = driverName;
        this.licenceNumber = licenceNumber;
        this.vehicleName = vehicleName;
    }
}
