/*
 * Gson request body for a help message about a job, sent with the driver, a title and a
 * description.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body {"JobNumber": int, "DriverId", "Title", "Description"}.
 */
public class HelpRequest {

    /**
     * An int, unlike the String job number in DriverFeedbackRequest and JobCancelRequest, so a job
     * number kept as text must be parsed before it is passed here.
     */
    @SerializedName("JobNumber")
    @Expose
    private int jobNumber;
    @SerializedName("DriverId")
    @Expose
    private int driverId;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Description")
    @Expose
    private String description;

    /**
     * Two adjacent int arguments, jobNumber then driverId, so swapping them compiles without
     * warning.
     */
    public HelpRequest(int jobNumber, int driverId, String title, String description) {
        this.jobNumber = jobNumber;
        this.driverId = driverId;
        this.title = title;
        this.description = description;
    }

    public int getJobNumber() {
        return jobNumber;
    }

    public int getDriverId() {
        return driverId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
