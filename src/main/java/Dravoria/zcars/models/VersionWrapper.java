/*
 * Gson model of the version check answer, a Message plus a list whose first entry holds the app
 * versions.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * {"Message", "Content": [Content]}: entry 0 holds the app versions (e.g. "AndroidAppVersion").
 */
public class VersionWrapper {

    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Content")
    @Expose
    private List<Content> content;

    public String getMessage() {
        return message;
    }

    /**
     * Callers read entry 0, so an empty or absent list must be checked before indexing.
     */
    public List<Content> getContent() {
        return content;
    }
}
