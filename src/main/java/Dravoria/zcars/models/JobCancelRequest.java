package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body {"JobNumber": String}. Also the body of GetJobSnailTrail.
 */
public class JobCancelRequest {

    @SerializedName("JobNumber")
    @Expose
    private String jobNumber;

    public JobCancelRequest(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getJobNumber() {
        return jobNumber;
    }
}
