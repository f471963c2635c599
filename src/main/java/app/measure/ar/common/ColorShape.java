package app.measure.ar.common;

/** A line the measuring page draws: its two ends and its colour (rgba is filled from color). */
public class ColorShape {
    public int color;
    public final float[] rgba = new float[4];
    public final Point2 firstPoint = new Point2(0f, 0f, 0f);
    public final Point2 secondPoint = new Point2(0f, 0f, 0f);

    public ColorShape(int color) {
        this.color = color;
    }
}
