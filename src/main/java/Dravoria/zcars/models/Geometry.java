package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Value of LatLong "_geometry": {"m_points": [MPoint], "m_figures": [MFigure], "m_shapes": [MShape]}.
 * A point geography has one entry in m_points.
 */
public class Geometry {

    @SerializedName("m_points")
    @Expose
    private List<MPoint> mPoints;
    @SerializedName("m_figures")
    @Expose
    private List<MFigure> mFigures;
    @SerializedName("m_shapes")
    @Expose
    private List<MShape> mShapes;

    public List<MPoint> getMPoints() {
        return mPoints;
    }

    public List<MFigure> getMFigures() {
        return mFigures;
    }

    public List<MShape> getMShapes() {
        return mShapes;
    }
}
