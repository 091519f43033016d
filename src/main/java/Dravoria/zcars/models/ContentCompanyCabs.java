package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * {"BaseLatLong"}: the company base as "lat lng", separated by one space, e.g. "53.6425 -1.8076".
 */
public class ContentCompanyCabs {

    @SerializedName("BaseLatLong")
    @Expose
    private String baseLatLong;

    public String getBaseLatLong() {
        return baseLatLong;
    }
}
