/*
 * Maps a JSON object with underscore-prefixed keys onto a nested Geometry, a Boolean and an
 * Integer, via Gson.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LatLong {
    /**
     * The key strings start with an underscore and must match the JSON exactly.
     */
    @SerializedName("_geometry")
    @Expose
    private Geometry geometry;
    @SerializedName("_isNull")
    @Expose
    private Boolean isNull;
    @SerializedName("_srid")
    @Expose
    private Integer srid;

    public Geometry getGeometry() {
        return geometry;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    /**
     * Returns a boxed Boolean that is null when _isNull was absent, so unboxing it can throw
     * NullPointerException.
     */
    public Boolean getIsNull() {
        return isNull;
    }

    public void setIsNull(Boolean isNull) {
        this.isNull = isNull;
    }

    public Integer getSrid() {
        return srid;
    }

    public void setSrid(Integer srid) {
        this.srid = srid;
    }
}
