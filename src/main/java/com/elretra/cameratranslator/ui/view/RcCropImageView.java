/*
 * Crop corners are kept in bitmap pixels and mapped through the image matrix each time they are
 * drawn or hit-tested, so they stay on the same spot of the picture at any FIT_CENTER scale. A
 * drag maps the finger back through the inverse matrix and clamps it into the bitmap. A new bitmap
 * drops the corners, and nothing is drawn or dragged until four are set.
 */
package com.elretra.cameratranslator.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The crop view that SmartCropImageView extends: an image view holding a bitmap and four crop
 * corners in bitmap pixels (left-top, right-top, right-bottom, left-bottom). It draws the outline
 * with its corner handles over the image and lets a finger drag the nearest corner within its reach.
 */
public class RcCropImageView extends AppCompatImageView {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Point[] cropPoints;
    /**
     * The index of the corner being dragged, or -1 when none is.
     */
    private int dragIndex = -1;

    public RcCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RcCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        linePaint.setColor(Color.parseColor("#FF2F7BFF"));
        linePaint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp, e.g. 6 px at density 3.
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        cornerPaint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        // The old corners are dropped, so corners fitted to a bitmap of another size do not carry
        // over.
        cropPoints = null;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Point[] getCropPoints() {
        return cropPoints;
    }

    public void setCropPoints(Point[] cropPoints) {
        // The array itself is kept, and drags write into it, so the caller's array changes too.
        this.cropPoints = cropPoints;
        invalidate();
    }

    /** Puts the corners on the bitmap's corners. */
    public void resetCropPoints() {
        if (bitmap == null) {
            setCropPoints(null);
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The order is left-top, right-top, right-bottom, left-bottom, e.g. 400×300 gives (0,0),
        // (400,0), (400,300), (0,300).
        setCropPoints(new Point[] {new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawOverlay(canvas);
    }

    /** Draws the crop outline and its corner handles in view coordinates. */
    protected void drawOverlay(Canvas canvas) {
        // With fewer than four corners, only the image is drawn.
        if (canvas == null || cropPoints == null || cropPoints.length < 4) {
            return;
        }
        float[] pts = toView();
        Path path = new Path();
        path.moveTo(pts[0], pts[1]);
        for (int i = 1; i < 4; i++) {
            path.lineTo(pts[2 * i], pts[2 * i + 1]);
        }
        // Closing the path joins the left-bottom corner back to the left-top one.
        path.close();
        canvas.drawPath(path, linePaint);
        // Handles have an 8 dp radius, e.g. 16 px at density 2.
        float r = 8 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < 4; i++) {
            // A white fill is drawn under a blue ring of the line paint.
            canvas.drawCircle(pts[2 * i], pts[2 * i + 1], r, cornerPaint);
            canvas.drawCircle(pts[2 * i], pts[2 * i + 1], r, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without four corners, touches get the image view's default handling.
        if (event == null || cropPoints == null || cropPoints.length < 4) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float[] pts = toView();
                // Only a corner within reach of the finger (20dp, the crop view's CORNER_SIZE) is
                // caught: a touch elsewhere on the picture moved the nearest corner to the finger.
                float reach = 20 * getResources().getDisplayMetrics().density;
                // Starting from the squared reach means only corners inside that circle compete,
                // and the nearest one wins. For example, at density 3 the reach is 60 px (3600
                // squared), so a corner 30 px by 40 px away (2500) is caught.
                float best = reach * reach;
                dragIndex = -1;
                for (int i = 0; i < 4; i++) {
                    float dx = pts[2 * i] - event.getX();
                    float dy = pts[2 * i + 1] - event.getY();
                    float d = dx * dx + dy * dy;
                    if (d < best) {
                        best = d;
                        dragIndex = i;
                    }
                }
                // Returning true on a hit claims the gesture so the move events arrive; a miss
                // returns false, so this view receives no further events for that gesture.
                return dragIndex >= 0;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragIndex >= 0) {
                    float[] p = {event.getX(), event.getY()};
                    Matrix inverse = new Matrix();
                    // The inverse image matrix turns the finger's view coordinates into bitmap
                    // pixels.
                    getImageMatrix().invert(inverse);
                    inverse.mapPoints(p);
                    // Without a bitmap there is no upper bound, only the lower bound of 0.
                    int w = bitmap == null ? Integer.MAX_VALUE : bitmap.getWidth();
                    int h = bitmap == null ? Integer.MAX_VALUE : bitmap.getHeight();
                    // The point is rounded and clamped into the bitmap, e.g. (-5.4, 310.6) on
                    // 400×300 becomes (0, 300).
                    cropPoints[dragIndex] = new Point(Math.max(0, Math.min(w, Math.round(p[0]))),
                            Math.max(0, Math.min(h, Math.round(p[1]))));
                    invalidate();
                }
                return dragIndex >= 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Lifting or cancelling ends the drag; the event is consumed only if a corner was
                // being dragged.
                boolean dragged = dragIndex >= 0;
                dragIndex = -1;
                return dragged;
            }
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Returns x, y pairs of the four corners in view coordinates, with a null corner taken as
     * (0,0).
     */
    private float[] toView() {
        float[] pts = new float[8];
        for (int i = 0; i < 4; i++) {
            Point p = cropPoints[i];
            pts[2 * i] = p == null ? 0 : p.x;
            pts[2 * i + 1] = p == null ? 0 : p.y;
        }
        getImageMatrix().mapPoints(pts);
        return pts;
    }
}
