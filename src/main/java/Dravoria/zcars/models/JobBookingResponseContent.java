package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * {"JobNumber"}. Kept as a String: the app passes it on as the "job_number" String extra and
 * compares it with Firebase job keys as text.
 */
public class JobBookingResponseContent {

    @SerializedName("JobNumber")
    @Expose
    private String jobNumber;

    public String getJobNumber() {
        return jobNumber;
    }
}
