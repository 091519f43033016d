package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * {"x", "y"}: x is the latitude and y the longitude. Primitive, so a missing key reads as 0.
 */
public class MPoint {

    @SerializedName("x")
    @Expose
    private double x;
    @SerializedName("y")
    @Expose
    private double y;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
