/*
 * Opens a legacy android.hardware.Camera, picks picture and preview sizes, starts an NV21 preview
 * into a SurfaceTexture with one reusable callback buffer, and returns a matrix that fits the
 * preview to the surface. setFlashMode does nothing until startPreview has opened a camera.
 * release closes the camera and clears the shared fields. calculateFocusArea and clamp turn touch
 * positions into camera focus-area coordinates.
 */
package app.camera.common.ui.anim.core;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import java.util.List;

import app.camera.size.CameraSizeSelector;

public final class CameraHelper implements Camera.PreviewCallback {

    /**
     * Null before startPreview succeeds and after release; startPreview opens a camera only while
     * this is null.
     */
    public Camera camera;
    /**
     * One buffer sized for a single NV21 frame, handed back to the camera after every frame.
     */
    public byte[] previewBuffer;
    public Camera.Size previewSize;
    /**
     * Filled by Camera.getCameraInfo for the opened camera; nothing in this class reads it
     * afterwards.
     */
    public Camera.CameraInfo cameraInfo = new Camera.CameraInfo();


    /**
     * Returns null when a camera is already open or when any step throws, in which case the camera
     * is released; width and height are the surface size in pixels.
     */
    public Matrix startPreview(SurfaceTexture surface, int cameraFace, int width, int height, CameraSizeStrategy sizeStrategy, boolean photoMode) {
        Matrix previewSizeTransformMat = null;
        if (camera == null) {
            camera = Camera.open(cameraFace);
            try {
                // Rotates the preview 90 degrees, which is why getTransformMatrix compares the
                // preview's width/height with the surface's height/width.
                camera.setDisplayOrientation(90);

                Camera.getCameraInfo(cameraFace, cameraInfo);
                Camera.Parameters parameters = camera.getParameters();
                List<String> focusModes = parameters.getSupportedFocusModes();
                // Continuous-picture focus is set only if supported; otherwise the camera's
                // default mode stays.
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                int windowWidth = width;
                int windowHeight = height;

                if (photoMode) {
                    List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
                    // Throws ClassCastException, caught by the outer catch, if the strategy is not
                    // a CameraSizeSelector.
                    CameraSizeSelector sizeSelector = (CameraSizeSelector) sizeStrategy;
                    Camera.Size nearestSize = sizeSelector.selectBest(
                            pictureSizes, windowWidth, windowHeight);
                    // A null choice leaves the default picture size and format, and null is still
                    // passed to selectClosest as the reference.
                    if (nearestSize != null) {
                        Log.e("", "Camera Parameters picSize " + nearestSize.width + " - " + nearestSize.height);
                        parameters.setPictureSize(nearestSize.width, nearestSize.height);
                        parameters.setPictureFormat(ImageFormat.JPEG);
                    }
                    List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
                    previewSize = sizeSelector.selectClosest(previewSizes, nearestSize, windowWidth, windowHeight);
                    // Caught by the outer catch, so the camera is released and null is returned.
                    if (previewSize == null) {
                        throw new IllegalArgumentException("There is no matching presize");
                    }
                    Log.e("", "Camera Parameters picSize " + previewSize.width + " - " + previewSize.height);
                    parameters.setPreviewSize(previewSize.width, previewSize.height);
                } else {
                    try {

                        List<Camera.Size> sizeList = camera.getParameters().getSupportedPreviewSizes();
                        if (sizeList != null && sizeList.size() > 0) {
                            // Takes the first size in the order the camera reports them and also
                            // uses it as the picture size.
                            previewSize = sizeList.get(0);
                        } else {
                            previewSize = camera.new Size(1920, 1080);
                        }

                        parameters.setPictureSize(previewSize.width, previewSize.height);
                        parameters.setPictureFormat(ImageFormat.JPEG);

                        parameters.setPreviewSize(previewSize.width, previewSize.height);
                        Log.e("acme", "preSize.width=" + previewSize.width);
                    } catch (Exception e) {
                        Log.e("hd", "相机预览错误:" + e.getMessage());
                        parameters.setPictureFormat(ImageFormat.JPEG);
                    }
                }


                parameters.setPreviewFormat(ImageFormat.NV21);
                camera.setParameters(parameters);

                // NV21 stores full-resolution luma plus interleaved chroma at quarter resolution,
                // 12 bits per pixel: 1920x1080 gives 1920*1080*3/2 = 3,110,400 bytes.
                previewBuffer = new byte[previewSize.width * previewSize.height * 3 / 2];



                camera.setPreviewTexture(surface);
                camera.startPreview();
                // With a buffer callback a frame is delivered only while a queued buffer is free;
                // onPreviewFrame re-queues this single buffer each time.
                camera.setPreviewCallbackWithBuffer(this);
                camera.addCallbackBuffer(previewBuffer);

                previewSizeTransformMat = getTransformMatrix(previewSize.width, previewSize.height, width, height);


            } catch (Exception e) {
                release();
            }
        }
        return previewSizeTransformMat;
    }

    // Stretches the preview along one axis to the surface's aspect ratio and centres it
    private Matrix getTransformMatrix(float mPreviewWidth, float mPreviewHeight, float mWidth, float mHeight) {
        // Example: a 1920x1080 preview (1.778) on a 1080x2340 surface (2.167) takes the lower
        // branch: scaledWidth = 2340/1.778 = 1316.25, x scale 1.219, x shift -118.1. On a
        // 1080x1800 surface (1.667) the upper branch gives scaledHeight 1920, y scale 1.067, y
        // shift -60.
        float mRatioPreview = mPreviewWidth / mPreviewHeight;
        float mRatioSurface = mHeight / mWidth;
        Matrix matrix = new Matrix();
        // Exact float comparison; equal ratios, such as 1920x1080 on 1080x1920, give the identity
        // matrix.
        if (mRatioPreview != mRatioSurface) {
            if (mRatioPreview > mRatioSurface) {
                float scaledHeight = mWidth * mRatioPreview;
                matrix.preScale(1.0f, scaledHeight / mHeight);
                matrix.postTranslate(0.0f, (mHeight - scaledHeight) / 2.0f);
                return matrix;
            }
            float scaledWidth = mHeight / mRatioPreview;
            matrix.preScale(scaledWidth / mWidth, 1.0f);
            matrix.postTranslate((mWidth - scaledWidth) / 2.0f, 0.0f);
        }
        return matrix;
    }

    /**
     * Can be called repeatedly: the fields are cleared first, and the camera is stopped and
     * released only if one is open.
     */
    public void release() {
        previewBuffer = null;
        previewSize = null;
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }


    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

        // The frame data is not used; handing the buffer back is what lets the next frame arrive.
        camera.addCallbackBuffer(previewBuffer);

    }


    /**
     * Maps a touch point given as fractions 0..1 into the camera's -1000..1000 area space as a
     * square of side regionWidth; (0.5, 0.5) with 200 gives (-100, -100, 100, 100).
     */
    public final Rect calculateFocusArea(PointF touchPoint, int regionWidth) {
        int centerX = (int) (touchPoint.x * 2000 - 1000);
        int centerY = (int) (touchPoint.y * 2000 - 1000);
        int scaledRegionWidth = regionWidth / 2;
        int left = clamp(centerX - scaledRegionWidth, -1000, 1000);
        int top = clamp(centerY - scaledRegionWidth, -1000, 1000);
        // Right and bottom come from the clamped left and top, so at the low edge the square keeps
        // its size (x = 0 gives -1000..-800), while at the high edge it is cut (x = 1 gives
        // 900..1000).
        int right = clamp(left + regionWidth, -1000, 1000);
        int bottom = clamp(top + regionWidth, -1000, 1000);
        return new Rect(left, top, right, bottom);
    }

    /**
     * Expects min <= max; a value above max returns max before min is checked.
     */
    public final int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }

    /**
     * Does nothing without an open camera; value must be non-null, and the parameters are written
     * only when the mode changes.
     */
    public void setFlashMode(String value) {
        if (camera != null) {
            Camera.Parameters params = camera.getParameters();
            if (value.equals(params.getFlashMode())) {
                return;
            }
            params.setFlashMode(value);
            camera.setParameters(params);
        }
    }


}
