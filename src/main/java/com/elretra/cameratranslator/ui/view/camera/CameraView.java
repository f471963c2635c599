/*
 * Shows the back camera's preview on a TextureView and turns touches into tap and pinch-zoom
 * callbacks. startPreview enables the orientation listener, then either starts the preview at once
 * or waits for onSurfaceTextureAvailable. updateTransform asks CameraHelper to start the preview,
 * applies the matrix it returns and works out the zoom ceiling from the camera's zoom ratios. The
 * pinch handler keeps a running scale clamped to that ceiling, and stopCamera undoes startPreview.
 */
package com.elretra.cameratranslator.ui.view.camera;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;

import java.util.List;

import app.camera.common.ui.anim.core.CameraHelper;
import app.camera.common.ui.anim.core.CameraSizeStrategy;
import app.camera.common.ui.anim.core.OrientationInfo;
import app.camera.size.CameraSizeSelector;

public class CameraView extends TextureView implements TextureView.SurfaceTextureListener {
    public CameraHelper helper;

    public CameraSizeStrategy filter;
    public OrientationInfo orientationHelper;
    /**
     * Preview transform returned by CameraHelper; it is null until updateTransform gets one, and
     * stays null if both attempts there fail.
     */
    public Matrix cvMatrix;
    public float scale = 1;
    /**
     * Until updateTransform replaces it with the camera's ratio there is no real ceiling, so a
     * pinch before then is clamped only at 1.
     */
    public float maxScale = Float.MAX_VALUE;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    public OnCameraGestureListener gestureListener;

    /**
     * Both constructors call initGestures, which also builds the helper, size strategy and
     * orientation info that startPreview and updateTransform read, so none of them is null after
     * construction.
     */
    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestures(context);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGestures(context);
    }


    public int getCameraId() {
        return Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    public Matrix getCVMatrix() {
        return cvMatrix;
    }

    public CameraSizeStrategy getFilter() {
        return filter;
    }

    public CameraHelper   getHelper() {
        return helper;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public OrientationInfo getOrientationHelper() {
        return orientationHelper;
    }

    public final void updateTransform() {
        this.cvMatrix =
                helper.startPreview(getSurfaceTexture(), 0, getWidth(), getHeight(), getFilter(), false);
        // Retry with the last argument set when the first attempt yields no matrix
        if (cvMatrix == null)
            this.cvMatrix =
                    helper.startPreview(getSurfaceTexture(), 0, getWidth(), getHeight(), getFilter(), true);
        if (cvMatrix != null)
            setTransform(cvMatrix);
        // Largest zoom ratio relative to the smallest one, or 1 without zoom support
        float maxScale = 1;
        Camera camera = helper.camera;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.isZoomSupported()) {
                List<Integer> zoomRatios = parameters.getZoomRatios();
                // Ratios are used only when the list has one entry per zoom step, 0 through
                // getMaxZoom; e.g. getMaxZoom 3 with ratios [100, 150, 250, 400] gives 400 / 100 =
                // 4.
                if (zoomRatios != null && zoomRatios.size() == parameters.getMaxZoom() + 1) {
                    int beginZoom = zoomRatios.get(0);
                    int endZoom = zoomRatios.get(zoomRatios.size() - 1);
                    maxScale = (float) endZoom / beginZoom;
                }
            }
        }
        // Runs on every call, so a camera without zoom support sets the ceiling to 1 and pinching
        // can no longer zoom in.
        setMaxScale(maxScale);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        updateTransform();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first, and the gesture detector gets events only
        // while no pinch is in progress, so a two-finger zoom does not also produce taps.
        boolean scaleResult = scaleDetector.onTouchEvent(event);
        boolean isScaling = scaleDetector.isInProgress();
        if (!isScaling) {
            boolean gestureResult = gestureDetector.onTouchEvent(event);
            return gestureResult;
        }
        return scaleResult;
    }

    public void startPreview() {
        OrientationInfo info1 = getOrientationHelper();
        if (info1.listener.canDetectOrientation())
            info1.listener.enable();
        else
            info1.listener.disable();
        // If the surface already exists the preview starts now; otherwise this view becomes the
        // surface listener and onSurfaceTextureAvailable starts it later.
        if (isAvailable())
            updateTransform();
        else
            setSurfaceTextureListener(this);
    }

    /** Stops what startPreview started: the orientation listener and the camera. */
    public void stopCamera() {
        getOrientationHelper().listener.disable();
        helper.release();
    }

    public final void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setOnCameraGestureListener(OnCameraGestureListener listener) {
        gestureListener = listener;
    }

    public void initGestures(Context context) {
        helper = new CameraHelper();
        filter = new CameraSizeSelector();
        orientationHelper = new OrientationInfo(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouchEvent return true for it, so the view keeps
                // receiving the rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (gestureListener != null) {
                    gestureListener.onTap(e.getX(), e.getY(), getWidth(), getHeight());
                }
                return super.onSingleTapConfirmed(e);
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each step multiplies by the detector's factor and then clamps: from 2 with
                // factor 1.5 the scale becomes 3, or 2.5 if maxScale is 2.5, and shrinking below 1
                // is held at 1.
                scale = scale * detector.getScaleFactor();
                if (scale < 1) {
                    scale = 1;
                }
                if (scale > maxScale) {
                    scale = maxScale;
                }
                if (gestureListener != null) {
                    gestureListener.onScaleChanged(scale);
                }
                return true;
            }
        });
    }

    /**
     * onScaleChanged receives the clamped cumulative scale, not the factor of a single step.
     */
    public interface OnCameraGestureListener {

        void onTap(float x, float y, int width, int height);

        void onScaleChanged(float factor);
    }


}
