/*
 * Holds the JobsInQueue value, which Gson reads from JSON as unparsed text; it is null when the
 * key is absent.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobQueueContentModel {
    @SerializedName("JobsInQueue")
    @Expose
    private String jobsInQueue;

    public String getJobsInQueue() {
        return jobsInQueue;
    }

    public void setJobsInQueue(String jobsInQueue) {
        this.jobsInQueue = jobsInQueue;
    }
}
