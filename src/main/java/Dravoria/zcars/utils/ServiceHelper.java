/*
 * Runs Retrofit calls for one activity and passes each answer to the one listener, with the
 * caller's tag, as a success or a failure. A run of calls that ask for a loader shares one dialog
 * through loaderCalls. Both callbacks end their loader before the listener runs, so a listener
 * that starts another call sees the count already lowered.
 */
package Dravoria.zcars.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Enqueues a call and hands its answer to the listener on the main thread, with an optional
 * progress dialog while it runs.
 */
public class ServiceHelper<T> {

    private Activity context;
    private WebServiceResponseListener serviceResponseLisener;
    private ProgressDialog progressDialog;
    /** Calls with a loader still running: one dialog serves them all and goes when the last ends. */
    private int loaderCalls;

    public ServiceHelper(Activity context, WebServiceResponseListener serviceResponseLisener) {
        this.context = context;
        this.serviceResponseLisener = serviceResponseLisener;
    }

    public void enqueueCall(Call<T> call, final String tag, final boolean showLoader) {
        // Only loader calls change the count, and only the first call of a run shows the dialog:
        // with two such calls the count goes 0 to 1 (shown), then 1 to 2.
        if (showLoader && loaderCalls++ == 0) {
            progressDialog = ProgressDialog.show(context, null, "Loading...", true, false);
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (showLoader) dismissLoader();
                // A 2xx answer with no body, such as a 204, also goes to ResponseFailure, with the
                // text that errorText gives.
                if (response.isSuccessful() && response.body() != null) {
                    serviceResponseLisener.ResponseSuccess(response.body(), tag);
                } else {
                    serviceResponseLisener.ResponseFailure(errorText(response), tag);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (showLoader) dismissLoader();
                // String.valueOf gives "null" when the throwable has no message.
                serviceResponseLisener.ResponseFailure(String.valueOf(t.getMessage()), tag);
            }
        });
    }

    /**
     * Gives the error body's text if there is one, the IOException's message if reading that body
     * fails, and otherwise the HTTP reason phrase, such as "Not Found".
     */
    private String errorText(Response<T> response) {
        try {
            if (response.errorBody() != null) {
                return response.errorBody().string();
            }
        } catch (IOException e) {
            return e.getMessage();
        }
        return response.message();
    }

    private void dismissLoader() {
        // Continuing the example, the first answer lowers 2 to 1 and returns, and the second
        // reaches 0 and closes the dialog.
        if (--loaderCalls > 0) return;
        // The dialog of a finishing activity is left alone, but the reference is still dropped, so
        // the next loader call makes a new dialog.
        if (progressDialog != null && progressDialog.isShowing() && !context.isFinishing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
