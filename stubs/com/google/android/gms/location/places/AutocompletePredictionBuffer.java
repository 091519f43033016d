// Stand-in for the legacy Places API's AutocompletePredictionBuffer: the predictions found by
// GeoDataApi.getAutocompletePredictions.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

/**
 * Holds a plain list; release() only empties it, so getCount() gives 0 afterwards.
 */
public final class AutocompletePredictionBuffer implements Result {

    private final Status status;
    private final List<AutocompletePrediction> predictions;

    AutocompletePredictionBuffer(Status status, List<AutocompletePrediction> predictions) {
        this.status = status;
        this.predictions = predictions;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public int getCount() {
        return predictions.size();
    }

    public AutocompletePrediction get(int position) {
        return predictions.get(position);
    }

    public void release() {
        predictions.clear();
    }
}
