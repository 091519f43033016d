/*
 * Presents a bottom sheet with OK and resend buttons, and passes their presses on to a listener
 * the host registers through the nested callback interface. ButterKnife binds the two buttons in
 * onCreateView, and their clicks are wired by hand in onViewCreated. Each press checks for a
 * listener first, so pressing before setBottomSheetListener does nothing.
 */
package Dravoria.zcars.fragments;

import Dravoria.zcars.R;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

public class EmailFragmentBottomSheet extends Fragment {

    @BindView(R.id.btnOkay)
    Button btnOkay;
    @BindView(R.id.btnResend)
    Button btnResend;
    /**
     * Released in onDestroyView, which nulls both button fields.
     */
    Unbinder unbinder;
    interfaceBottomSheet interfaceBottomSheetListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // fragment_bottom_sheet_email.xml file for bottomsheet
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_email, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These listeners are set here rather than by annotation, so they are not debounced, and
        // the binding's unbind does not remove them. They go away with the destroyed view.
        btnOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interfaceBottomSheetListener != null) {
                    interfaceBottomSheetListener.bottomSheetOkClicked();
                }
            }
        });

        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interfaceBottomSheetListener != null) {
                    interfaceBottomSheetListener.bottomSheetResendClicked();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setBottomSheetListener(interfaceBottomSheet interfaceBottomSheetListener) {
        this.interfaceBottomSheetListener = interfaceBottomSheetListener;
    }

    /**
     * Callbacks the host implements. This class calls bottomSheetOkClicked for the OK button and
     * bottomSheetResendClicked for the resend button.
     */
    public interface interfaceBottomSheet {
        void bottomSheetOkClicked();

        void bottomSheetResendClicked();

        void bottomSheetStatus();
    }
}
