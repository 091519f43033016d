/*
 * Gson request body for the nearby-cars search, holding a position and a seating choice that only
 * the constructor sets.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body {"LatLong": "lat,lng", "Seating": e.g. "Any"}.
 */
public class DriverCarsRequest {

    @SerializedName("LatLong")
    @Expose
    private String latLong;
    @SerializedName("Seating")
    @Expose
    private String seating;

    /**
     * latLong is one string with latitude and longitude joined by a comma, not two numbers, so the
     * caller does the formatting before sending.
     */
    public DriverCarsRequest(String latLong, String seating) {
        this.latLong = latLong;
        this.seating = seating;
    }

    public String getLatLong() {
        return latLong;
    }

    public String getSeating() {
        return seating;
    }
}
