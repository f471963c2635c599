/*
 * Stand-in for SmartCropper (me.pqpo:smartcropper, not served; its edge detection is a native
 * OpenCV library). scan proposes the whole image as the document outline; crop cuts the
 * quadrilateral's bounding rectangle out of the bitmap.
 */
package me.pqpo.smartcropperlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

public final class SmartCropper {
    private SmartCropper() {}

    /** Loads the (absent) edge-detection model; nothing to do here. */
    public static void init(Context context) {}

    /** The four corners (top-left, top-right, bottom-right, bottom-left) of the whole image. */
    public static Point[] scan(Bitmap srcBmp, Object hint) {
        if (srcBmp == null) throw new IllegalArgumentException("srcBmp cannot be null");
        int w = srcBmp.getWidth(), h = srcBmp.getHeight();
        return new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
    }

    /** The part of the bitmap inside the bounding rectangle of the four points. */
    public static Bitmap crop(Bitmap srcBmp, Point[] cropPoints) {
        if (srcBmp == null || cropPoints == null || cropPoints.length != 4) {
            throw new IllegalArgumentException("srcBmp and 4 cropPoints are required");
        }
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = Integer.MIN_VALUE, bottom = Integer.MIN_VALUE;
        for (Point p : cropPoints) {
            left = Math.min(left, p.x); top = Math.min(top, p.y);
            right = Math.max(right, p.x); bottom = Math.max(bottom, p.y);
        }
        left = Math.max(0, left); top = Math.max(0, top);
        right = Math.min(srcBmp.getWidth(), right); bottom = Math.min(srcBmp.getHeight(), bottom);
        if (right - left <= 0 || bottom - top <= 0) return srcBmp;
        return Bitmap.createBitmap(srcBmp, left, top, right - left, bottom - top);
    }
}
