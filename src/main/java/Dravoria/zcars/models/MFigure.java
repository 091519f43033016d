/*
 * Holds two integers, figureAttribute and pointOffset, which Gson binds to camelCase JSON keys of
 * the same names. Both are boxed, so an absent key leaves null.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MFigure {
    @SerializedName("figureAttribute")
    @Expose
    private Integer figureAttribute;
    @SerializedName("pointOffset")
    @Expose
    private Integer pointOffset;

    public Integer getPointOffset() {
        return pointOffset;
    }

    public void setPointOffset(Integer pointOffset) {
        this.pointOffset = pointOffset;
    }

    public Integer getFigureAttribute() {
        return figureAttribute;
    }

    public void setFigureAttribute(Integer figureAttribute) {
        this.figureAttribute = figureAttribute;
    }
}
