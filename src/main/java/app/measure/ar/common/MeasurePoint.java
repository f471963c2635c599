package app.measure.ar.common;

import com.huawei.hiar.ARAnchor;

/**
 * A measured point: its anchor, its colour (0..255 RGBA), whether it is selected (drawn in the
 * inverted colour) and, for a polygon's first point, its state ("", "adsorbed" or "closed").
 */
public class MeasurePoint {
    public ARAnchor anchor;
    public final float[] color;
    public boolean selected;
    public String state = "";

    public MeasurePoint(ARAnchor anchor, float[] color) {
        this.anchor = anchor;
        this.color = color;
    }

    /** The anchor pose's model matrix. */
    public float[] getModelMatrix() {
        float[] matrix = new float[16];
        anchor.getPose().toMatrix(matrix, 0);
        return matrix;
    }
}
