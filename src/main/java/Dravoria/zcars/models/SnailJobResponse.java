package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * {"Message", "Content": [{"Latitude", "Longitude"}]}: the positions a job's driver has passed, oldest first.
 */
public class SnailJobResponse {

    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Content")
    @Expose
    private List<DriverLocation> content;

    public String getMessage() {
        return message;
    }

    public List<DriverLocation> getContent() {
        return content;
    }
}
