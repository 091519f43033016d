package Dravoria.zcars.fragments;

import Dravoria.zcars.R;
import Dravoria.zcars.utils.interfaces.onPickDateTimeListener;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks the pick-up date and time of a scheduled ride. The listener gets the date and the time as
 * display texts ("Fri, 14 Jun", "9:30 AM") and the moment as "dd/MM/yyyy HH:mm", the form the
 * booking sends as JourneyDateTime. Opened without a listener (inside CarSelectionBottomSheet), the
 * button just closes the picker.
 */
public class ScheduledPickerBottomSheet extends Fragment {

    @BindView(R.id.datePicker)
    DatePicker datePicker;
    @BindView(R.id.timePicker)
    TimePicker timePicker;

    private onPickDateTimeListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scheduled_picker, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pickers start an hour from now; days before today cannot be picked.
        Calendar start = Calendar.getInstance();
        datePicker.setMinDate(start.getTimeInMillis() - 1000);
        start.add(Calendar.HOUR_OF_DAY, 1);
        datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        timePicker.setCurrentHour(start.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(start.get(Calendar.MINUTE));
    }

    public void setListener(onPickDateTimeListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.btnSetTime)
    public void onViewClicked() {
        Calendar picked = Calendar.getInstance();
        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
        if (picked.before(Calendar.getInstance())) {
            Toast.makeText(getActivity(), "Choose a time later than now.", Toast.LENGTH_SHORT).show();
            return;
        }
        String date = new SimpleDateFormat("EEE, d MMM", Locale.UK).format(picked.getTime());
        String time = new SimpleDateFormat("h:mm a", Locale.UK).format(picked.getTime());
        String dateTime = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.UK).format(picked.getTime());
        if (listener != null) {
            listener.onDateTimeSelect(date, time, dateTime);
        } else if (getParentFragment() != null) {
            getParentFragment().getChildFragmentManager().popBackStack();
        }
    }
}
