/*
 * Gson fills both fields from the reply. content is null, not an empty list, when "Content" is
 * absent, so check it before looping.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * {"Message", "Content": [ContentFareTypes]}: one fare per vehicle type.
 */
public class CarFareWithTypesResponse {

    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Content")
    @Expose
    private List<ContentFareTypes> content;

    public String getMessage() {
        return message;
    }

    public List<ContentFareTypes> getContent() {
        return content;
    }
}
