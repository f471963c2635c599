/*
 * Shows a picture fitted and centred through an image matrix, and lets the user zoom it between 1x
 * and 4x and pan it while zoomed. fitCenter rebuilds the fitted matrix whenever the drawable or
 * the view size changes. The pinch listener and the one-finger pan both post-multiply drawMatrix,
 * and keepInside corrects its position before it is applied. The moved flag is reset on each
 * finger down and tells whether the gesture was a tap; performClick passes a tap to a parent that
 * has a click listener.
 */
package com.hd.trans.widgets.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose picture fits the view, and can be zoomed (1x to 4x) with two fingers and
 * moved with one while zoomed. A tap without movement is passed on as a click.
 */
public class DragImageView2 extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    /**
     * The fitted matrix at zoom 1; drawMatrix starts as a copy of it and collects the zoom and
     * pan.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Zoom relative to the fitted picture, kept in the range from 1 to MAX_SCALE.
     */
    private float scale = 1f;
    private float lastX;
    private float lastY;
    /**
     * Set by any zoom or pan step; an ACTION_UP with this still false counts as a tap.
     */
    private boolean moved;

    public DragImageView2(Context context) {
        this(context, null);
    }

    public DragImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                // The applied factor is worked out again from the clamped target. At zoom 3.5, a
                // pinch factor of 1.5 would give 5.25, so the target is 4 and the factor becomes 4
                // / 3.5, about 1.14. At zoom 1, shrinking gives a factor of 1 and nothing changes.
                factor = target / scale;
                scale = target;
                drawMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                setImageMatrix(drawMatrix);
                moved = true;
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    /** Fits the picture into the view, centred, and drops any zoom. */
    public void fitCenter() {
        Drawable d = getDrawable();
        // Without a drawable, a laid-out size or a positive intrinsic size there is nothing to fit
        // yet; the next drawable or size change runs this again.
        if (d == null || getWidth() == 0 || getHeight() == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        drawMatrix.set(baseMatrix);
        scale = 1f;
        setImageMatrix(drawMatrix);
    }

    /** The current zoom, 1 when the picture just fits. */
    public float getScale() {
        return scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first, so isInProgress is current when ACTION_MOVE
        // decides whether to pan.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && scale > 1f && event.getPointerCount() == 1) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    // Moves of one pixel or less are ignored, and lastX and lastY still advance,
                    // so small jitter never adds up to a pan.
                    if (Math.abs(dx) > 1 || Math.abs(dy) > 1) {
                        drawMatrix.postTranslate(dx, dy);
                        keepInside();
                        setImageMatrix(drawMatrix);
                        moved = true;
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the pan continues from a finger that stays, so the picture
                // does not jump toward the lifted finger's position.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    performClick();
                }
                break;
            default:
                break;
        }
        // Returning true for every action keeps the whole gesture on this view.
        return true;
    }

    @Override
    public boolean performClick() {
        // The switcher holding this view handles the tap (original/translation toggle).
        if (getParent() instanceof android.view.View && ((android.view.View) getParent()).hasOnClickListeners()) {
            return ((android.view.View) getParent()).performClick();
        }
        return super.performClick();
    }

    /** Keeps a zoomed picture covering the view: no empty gap opens at an edge. */
    private void keepInside() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        // A picture no wider than the view is centred: in a 1000-wide view, an 800-wide picture at
        // left 50 gives dx = 100 - 50 = 50. A wider picture only has its gaps closed: left 100
        // gives dx = -100.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        drawMatrix.postTranslate(dx, dy);
    }
}
