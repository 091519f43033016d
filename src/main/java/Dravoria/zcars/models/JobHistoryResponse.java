/*
 * Gson model of the job history answer, a Message plus a list of ContentJobHistory entries, one
 * per past job.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * {"Message", "Content": [ContentJobHistory]}. Declared answer of GetJobsHistory and
 * UpdateCustomerComplain.
 */
public class JobHistoryResponse {

    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Null when the Content key is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("Content")
    @Expose
    private List<ContentJobHistory> content;

    public String getMessage() {
        return message;
    }

    public List<ContentJobHistory> getContent() {
        return content;
    }
}
