/*
 * Holds three integers, type, figureOffset and parentOffset, which Gson maps from JSON keys of the
 * same names. Each accessor reads or writes one field.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MShape {
    /**
     * Boxed, so a missing key gives null, and a caller unboxing the getter's result to int gets a
     * NullPointerException.
     */
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("figureOffset")
    @Expose
    private Integer figureOffset;
    @SerializedName("parentOffset")
    @Expose
    private Integer parentOffset;

    public Integer getFigureOffset() {
        return figureOffset;
    }

    public void setFigureOffset(Integer figureOffset) {
        this.figureOffset = figureOffset;
    }

    public Integer getParentOffset() {
        return parentOffset;
    }

    public void setParentOffset(Integer parentOffset) {
        this.parentOffset = parentOffset;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
