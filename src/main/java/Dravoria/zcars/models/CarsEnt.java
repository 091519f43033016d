package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * {"LatLong": LatLong}: one car and its position.
 */
public class CarsEnt {

    @SerializedName("LatLong")
    @Expose
    private LatLong latLong;

    public LatLong getLatLong() {
        return latLong;
    }
}
