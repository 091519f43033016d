/*
 * Gson request body holding one date and time for the future-jobs query.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body {"DateTime": "dd/MM/yyyy hh:mm:ss"}.
 */
public class FutureJobRequest {

    @SerializedName("DateTime")
    @Expose
    private String dateTime;

    /**
     * Gson writes the string unchanged, so the caller must already have formatted it in the
     * pattern the class comment shows.
     */
    public FutureJobRequest(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getDateTime() {
        return dateTime;
    }
}
