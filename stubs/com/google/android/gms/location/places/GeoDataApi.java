// Stand-in for the legacy Places API's GeoDataApi: answers from the gazetteer (places/gazetteer.tsv)
// instead of Google's servers. Results come as PendingResults whose callbacks are posted to the main
// looper; the type filter, country and bounds are not applied.
package com.google.android.gms.location.places;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import places.Gazetteer;

/**
 * Both calls search the gazetteer synchronously before returning and never use the client, so no
 * connection is needed. Ids missing from the gazetteer are dropped without error, and the status
 * is success even when nothing is found. The timed await and timed setResultCallback ignore their
 * timeout, and cancel only stops a callback that has not yet run.
 */
public final class GeoDataApi {

    GeoDataApi() {
    }

    public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
        List<Place> found = new ArrayList<>();
        for (String id : placeIds) {
            Gazetteer.Entry entry = Gazetteer.byId(id);
            if (entry != null) {
                found.add(new Place(entry));
            }
        }
        return new Answer<>(new PlaceBuffer(Status.RESULT_SUCCESS, found));
    }

    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(
            GoogleApiClient client, String query, LatLngBounds bounds, AutocompleteFilter filter) {
        List<AutocompletePrediction> found = new ArrayList<>();
        for (Gazetteer.Entry entry : Gazetteer.search(query)) {
            found.add(new AutocompletePrediction(entry, query));
        }
        return new Answer<>(new AutocompletePredictionBuffer(Status.RESULT_SUCCESS, found));
    }

    /** A result that is ready at once: await returns it, a callback gets it by a post to the main looper. */
    private static final class Answer<R extends Result> extends PendingResult<R> {
        private final R result;
        private boolean canceled;
        private boolean callbackSet;

        Answer(R result) {
            this.result = result;
        }

        @Override
        public R await() {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("await must not be called on the UI thread");
            }
            return result;
        }

        @Override
        public R await(long time, TimeUnit unit) {
            return await();
        }

        @Override
        public synchronized void cancel() {
            canceled = true;
        }

        @Override
        public synchronized boolean isCanceled() {
            return canceled;
        }

        @Override
        public synchronized void setResultCallback(final ResultCallback<? super R> callback) {
            if (callbackSet) {
                throw new IllegalStateException("Result callback already set.");
            }
            callbackSet = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!isCanceled()) {
                        callback.onResult(result);
                    }
                }
            });
        }

        @Override
        public void setResultCallback(ResultCallback<? super R> callback, long time, TimeUnit unit) {
            setResultCallback(callback);
        }
    }
}
