/*
 * Gson model of the company cabs answer, a Message plus a list of ContentCompanyCabs entries.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * {"Message", "Content": [ContentCompanyCabs]}. Stored whole as JSON by putCompanyData.
 */
public class GetCompanyCabsResponse {

    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Null when the Content key is absent; the whole object, this list included, round-trips
     * through JSON when stored.
     */
    @SerializedName("Content")
    @Expose
    private List<ContentCompanyCabs> content;

    public String getMessage() {
        return message;
    }

    public List<ContentCompanyCabs> getContent() {
        return content;
    }
}
