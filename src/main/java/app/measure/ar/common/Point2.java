package app.measure.ar.common;

/** A point in space, in metres (the measuring pages' polygon corners and line ends). */
public class Point2 {
    public float x;
    public float y;
    public float z;

    public Point2(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
