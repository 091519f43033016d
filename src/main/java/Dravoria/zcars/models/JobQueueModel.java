/*
 * Gson model of the job queue answer, a Message plus a Content object with the queue count.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * {"Message", "Content": {"JobsInQueue": String}}.
 */
public class JobQueueModel {

    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * JobsInQueue arrives as a String inside this object, so it must be parsed to use it as a
     * number.
     */
    @SerializedName("Content")
    @Expose
    private JobQueueContentModel content;

    public String getMessage() {
        return message;
    }

    public JobQueueContentModel getContent() {
        return content;
    }
}
