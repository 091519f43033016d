/*
 * Reverse-geocodes a latitude/longitude pair off the main thread and shows the resulting address
 * in a text view while a progress bar is visible. onPreExecute clears the text and shows the bar,
 * doInBackground looks up one address and also stores it on the activity's address field, and
 * onPostExecute shows the result and hides the bar. All three references are weak, so each step
 * skips any view or activity that has already been collected.
 */
package Dravoria.zcars.workers;

import Dravoria.zcars.activities.ride.SearchActivity;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public class ReverseGeoCodeAsyncTask extends AsyncTask<Double, Void, String> {

    private WeakReference<ProgressBar> progressBar;
    private WeakReference<TextView> textView;
    private WeakReference<SearchActivity> weakActivity;

    public ReverseGeoCodeAsyncTask(WeakReference<ProgressBar> progressBar, WeakReference<TextView> textView, WeakReference<SearchActivity> weakActivity) {
        this.progressBar = progressBar;
        this.textView = textView;
        this.weakActivity = weakActivity;
    }

    @Override
    protected String doInBackground(Double... geopoints) {
        // Callers must pass latitude first, then longitude; with fewer than two values this throws
        // before the try block catches anything.
        Double lat = geopoints[0];
        Double lon = geopoints[1];


        try {
            // Stays empty when the activity is gone, so the text view is then cleared instead of
            // showing a placeholder.
            String address = "";
            if (weakActivity.get() != null) {

                Geocoder geocoder = new Geocoder(weakActivity.get(), Locale.ENGLISH);
                List<Address> addressList = null;
                String placeAddress = "Address Not Available";

                // Asks for at most one match; only its first address line replaces the
                // placeholder.
                addressList = geocoder.getFromLocation(lat, lon, 1);
                if (addressList != null && addressList.size() > 0) {
                    placeAddress = addressList.get(0).getAddressLine(0);
                }

                // Store address on the activity
                weakActivity.get().address = placeAddress;

                // Address returned for the textview
                address = weakActivity.get().address;
            }
            return address;
        } catch (Exception e) {
            e.printStackTrace();
            // Any lookup failure, such as a network or geocoder error, shows this text and leaves
            // the activity's address unchanged.
            return "Failed";
        }
    }

    /*
    Set address fetched to TextView
    Hide ProgressBar
     */
    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if (textView.get() != null) {
            // getAddressLine can return null, which would otherwise be shown as the word null.
            if (s == null) {
                s = "";
            }
            textView.get().setText("" + s);
        }

        if (progressBar.get() != null) {
            progressBar.get().setVisibility(View.GONE);
        }
    }

    /*
    Clear textview contents
    Show ProgressBar
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (textView.get() != null) {
            textView.get().setText("");
        }

        if (progressBar.get() != null) {
            progressBar.get().setVisibility(View.VISIBLE);
        }
    }
}
