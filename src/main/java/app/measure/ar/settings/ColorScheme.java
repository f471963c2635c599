package app.measure.ar.settings;

import android.graphics.Color;

/**
 * Colours of the AR measuring pages: the measured line, the area fill, the placed points, the
 * point that closes a polygon, the cursor point, and the guide's hand image (-1 keeps the page's
 * own image). Built once by the measuring screens and handed to the page before its view is made.
 */
public class ColorScheme {
    public int lineColor = Color.WHITE;
    public int fillColor = Color.WHITE;
    public int pointColor = Color.WHITE;
    public int closedColor = Color.WHITE;
    public int firstColor = Color.WHITE;
    public int handImageRes = -1;

    public static class Builder {
        private final ColorScheme scheme = new ColorScheme();

        public Builder setLineColor(int color) {
            scheme.lineColor = color;
            return this;
        }

        public Builder setFillColor(int color) {
            scheme.fillColor = color;
            return this;
        }

        public Builder setStartPointColor(int color) {
            scheme.pointColor = color;
            return this;
        }

        public Builder setClosePointColor(int color) {
            scheme.closedColor = color;
            return this;
        }

        public Builder setCursorDrawable(int drawableRes) {
            scheme.handImageRes = drawableRes;
            return this;
        }

        public ColorScheme build() {
            return scheme;
        }
    }
}
