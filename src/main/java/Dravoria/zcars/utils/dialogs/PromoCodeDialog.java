package Dravoria.zcars.utils.dialogs;

import Dravoria.zcars.R;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Asks for a promo code. The buttons' clicks go to the listener given by the screen that shows it.
 */
public class PromoCodeDialog extends DialogFragment {

    private View.OnClickListener listener;

    public static PromoCodeDialog newInstance(View.OnClickListener listener) {
        PromoCodeDialog dialog = new PromoCodeDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_promo_code, container, false);
        view.findViewById(R.id.btnCancel).setOnClickListener(listener);
        return view;
    }
}
