/*
 * Maps a reply with Message, DevMessage and a Content list of ContentUpcoming items. Both message
 * fields are typed Object, so Gson keeps whatever JSON value arrives: a string as String, a number
 * as Double, an object as a map.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpcomingJobResponse {

    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("DevMessage")
    @Expose
    private Object devMessage;
    @SerializedName("Content")
    @Expose
    private List<ContentUpcoming> content = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public UpcomingJobResponse() {
    }

    /**
     * Stores the given list reference itself rather than a copy.
     */
    public UpcomingJobResponse(Object message, Object devMessage, List<ContentUpcoming> content) {
        this.message = message;
        this.devMessage = devMessage;
        this.content = content;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public Object getDevMessage() {
        return devMessage;
    }

    public void setDevMessage(Object devMessage) {
        this.devMessage = devMessage;
    }

    public List<ContentUpcoming> getContent() {
        return content;
    }

    public void setContent(List<ContentUpcoming> content) {
        this.content = content;
    }

}
