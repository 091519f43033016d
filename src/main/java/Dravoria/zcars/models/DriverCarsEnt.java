/*
 * Gson model of the nearby-cars answer, a Message plus a Content list of CarsEnt entries, both
 * read through plain getters with no setters.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * {"Message", "Content": [CarsEnt]}: the cars near a position.
 */
public class DriverCarsEnt {

    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Content")
    @Expose
    private List<CarsEnt> content;

    public String getMessage() {
        return message;
    }

    /**
     * Gson leaves this null when the answer has no Content key, so callers must check for null
     * before iterating.
     */
    public List<CarsEnt> getContent() {
        return content;
    }
}
