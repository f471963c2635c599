/*
 * Holds a tilt angle in radians and a direction flag. Direction 0 reads "Down" and counts as
 * valid; a zero angle gives empty text.
 */
package app.measure.tilt;

/**
 * 倾斜状态管理
 */
public class TiltState {
    public double angle = 0;
    public int direction = 0;

    // 倾斜
    public String directionText() {
        if (0 == angle) {
            return "";
        }
        return 0 == direction ? "Down" : "Up";
    }

    public boolean isValid() {
        return 0 == direction;
    }

    public float degrees() {
        return (float) Math.toDegrees(angle);
    }
}
