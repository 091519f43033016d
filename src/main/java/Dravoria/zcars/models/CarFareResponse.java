/*
 * Gson fills both fields from the reply; fare is a boxed Double, so a missing or null "Fare" reads
 * as null.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * {"Message", "Fare"}: a single fare.
 */
public class CarFareResponse {

    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Fare")
    @Expose
    private Double fare;

    public String getMessage() {
        return message;
    }

    public Double getFare() {
        return fare;
    }
}
