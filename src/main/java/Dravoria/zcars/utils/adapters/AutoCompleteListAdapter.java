/*
 * Feeds Google Places autocomplete predictions into a RecyclerView list. The Filter runs
 * getAutocomplete on its worker thread and blocks there on the Places request. publishResults then
 * refills the list the base adapter shares on the main thread, refreshes the rows and tells the
 * listener. The bounds and place filter given at construction limit the results, and requests go
 * through the given GoogleApiClient.
 */
package Dravoria.zcars.utils.adapters;

import Dravoria.zcars.utils.interfaces.OnReceivePlaceListener;
import Dravoria.zcars.utils.viewbinders.abstracts.RecyclerViewBinder;

import android.app.Activity;
import android.widget.Filter;
import android.widget.Filterable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Lists the place predictions for the text given to its filter; the listener is told each time a
 * new list has arrived.
 */
public class AutoCompleteListAdapter extends RecyclerViewAdapter<AutocompletePrediction> implements Filterable {

    private GoogleApiClient googleApiClient;
    private LatLngBounds bounds;
    private AutocompleteFilter placeFilter;
    private OnReceivePlaceListener listener;

    public AutoCompleteListAdapter(Activity context, GoogleApiClient googleApiClient, LatLngBounds bounds,
                                   AutocompleteFilter placeFilter, RecyclerViewBinder<AutocompletePrediction> viewBinder,
                                   OnReceivePlaceListener listener) {
        // Starts with an empty list that the filter later refills in place, because the base
        // adapter keeps this very list.
        super(new ArrayList<AutocompletePrediction>(), viewBinder, context);
        this.googleApiClient = googleApiClient;
        this.bounds = bounds;
        this.placeFilter = placeFilter;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new Filter, and Filter runs performFiltering off the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint gives an empty list without sending a request.
                List<AutocompletePrediction> predictions = constraint == null
                        ? new ArrayList<AutocompletePrediction>() : getAutocomplete(constraint.toString());
                results.values = predictions;
                results.count = predictions.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The list is cleared and refilled instead of replaced, because collections is
                // final and shared with the base adapter.
                collections.clear();
                collections.addAll((List<AutocompletePrediction>) results.values);
                notifyDataSetChanged();
                // The listener is told even when the new list is empty.
                if (listener != null) {
                    listener.OnPlaceReceive();
                }
            }
        };
    }

    private List<AutocompletePrediction> getAutocomplete(String query) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        // await blocks the filter's worker thread for up to 60 seconds.
        AutocompletePredictionBuffer buffer = Places.GeoDataApi
                .getAutocompletePredictions(googleApiClient, query, bounds, placeFilter)
                .await(60, TimeUnit.SECONDS);
        // A failed or timed-out request leaves the list empty instead of throwing.
        if (buffer.getStatus().isSuccess()) {
            for (int i = 0; i < buffer.getCount(); i++) {
                predictions.add(buffer.get(i));
            }
        }
        // The buffer is released whether or not the request succeeded.
        buffer.release();
        return predictions;
    }
}
