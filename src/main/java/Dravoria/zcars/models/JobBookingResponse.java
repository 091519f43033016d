/*
 * Gson model of the booking answer, a Message plus a Content object holding the new job number.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * {"Message", "Content": {"JobNumber": String}}.
 */
public class JobBookingResponse {

    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Null when the Content key is absent, so reading the job number needs a null check first.
     */
    @SerializedName("Content")
    @Expose
    private JobBookingResponseContent content;

    public String getMessage() {
        return message;
    }

    public JobBookingResponseContent getContent() {
        return content;
    }
}
