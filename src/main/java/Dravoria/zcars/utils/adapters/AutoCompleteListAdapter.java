package Dravoria.zcars.utils.adapters;

import Dravoria.zcars.utils.interfaces.OnReceivePlaceListener;
import Dravoria.zcars.utils.viewbinders.abstracts.RecyclerViewBinder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public class AutoCompleteListAdapter extends RecyclerView.Adapter<RecyclerViewBinder.BaseViewHolder> implements Filterable {

    private Activity context;
    private GoogleApiClient googleApiClient;
    private LatLngBounds bounds;
    private AutocompleteFilter placeFilter;
    private RecyclerViewBinder<AutocompletePrediction> viewBinder;
    private OnReceivePlaceListener listener;
    private List<AutocompletePrediction> resultList = new ArrayList<>();

    public AutoCompleteListAdapter(Activity context, GoogleApiClient googleApiClient, LatLngBounds bounds,
                                   AutocompleteFilter placeFilter, RecyclerViewBinder<AutocompletePrediction> viewBinder,
                                   OnReceivePlaceListener listener) {
        this.context = context;
        this.googleApiClient = googleApiClient;
        this.bounds = bounds;
        this.placeFilter = placeFilter;
        this.viewBinder = viewBinder;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<AutocompletePrediction> predictions = constraint == null
                        ? new ArrayList<AutocompletePrediction>() : getAutocomplete(constraint.toString());
                results.values = predictions;
                results.count = predictions.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                resultList = (List<AutocompletePrediction>) results.values;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.OnPlaceReceive();
                }
            }
        };
    }

    private List<AutocompletePrediction> getAutocomplete(String query) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        AutocompletePredictionBuffer buffer = Places.GeoDataApi
                .getAutocompletePredictions(googleApiClient, query, bounds, placeFilter)
                .await(60, TimeUnit.SECONDS);
        if (buffer.getStatus().isSuccess()) {
            for (int i = 0; i < buffer.getCount(); i++) {
                predictions.add(buffer.get(i));
            }
        }
        buffer.release();
        return predictions;
    }

    public AutocompletePrediction getItemFromList(int position) {
        return position >= 0 && position < resultList.size() ? resultList.get(position) : null;
    }

    @Override
    public RecyclerViewBinder.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewBinder.getLayoutResId(), parent, false);
        return viewBinder.createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewBinder.BaseViewHolder holder, int position) {
        viewBinder.bindView(resultList.get(position), position, holder, context);
    }

    @Override
    public int getItemCount() {
        return resultList.size();
    }
}
