/*
 * Runs the back camera for the word screen. run opens it on a surface holder, saves the sensor
 * orientation in ScreenConfig, keeps the preview size, and registers itself for preview frames.
 * Each frame of full NV21 size is then wrapped and handed with its FrameMetadata to the detector,
 * together with the overlay. run, startPreview, stopPreview and release are synchronized on the
 * engine, so opening and releasing cannot interleave.
 */
package com.elretra.cameratranslator.ui.tools.camere;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import com.hd.trans.widgets.views.overlay.GraphicOverlay;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.recognition.text.BaseDetector;
import com.hd.trans.camera.FrameMetadata;
import app.translate.config.ScreenConfig;

/**
 * The word screen's camera: the back camera shown on the preview's surface, each preview frame
 * handed to the text recognizer.
 */
public class LensEngine implements Camera.PreviewCallback {
    public final BaseDetector<?> detector;
    public final GraphicOverlay overlay;
    private Camera camera;
    private int frameWidth;
    private int frameHeight;

    public LensEngine(BaseDetector<?> detector, GraphicOverlay overlay) {
        this.detector = detector;
        this.overlay = overlay;
    }

    public Camera getCamera() {
        return camera;
    }

    /** Opens the back camera on holder's surface and starts its preview; an open camera is kept. */
    public synchronized void run(SurfaceHolder holder) {
        // A second run with the camera already open does nothing, even with a different holder.
        if (camera != null) {
            return;
        }
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
            ScreenConfig.cameraOrientation = info.orientation;
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
            Camera.Parameters parameters = camera.getParameters();
            // NV21 uses 12 bits per pixel, so a frame is width × height × 3 / 2 bytes.
            parameters.setPreviewFormat(ImageFormat.NV21);
            camera.setParameters(parameters);
            // The size is read back after setParameters, so the frame size used is the one the
            // camera reports.
            Camera.Size size = camera.getParameters().getPreviewSize();
            frameWidth = size.width;
            frameHeight = size.height;
            // The rotation is in quarter turns, e.g. 1 gives 90 degrees.
            camera.setDisplayOrientation(ScreenConfig.getRotation() * 90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e("LensEngine", "camera not opened: " + e.getMessage());
            // A failed open is released, leaving camera null so a later run can try again.
            release();
        }
    }

    public synchronized void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public synchronized void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    public synchronized void release() {
        if (camera != null) {
            // The callback is removed before stopping, so no frame arrives for a camera being
            // released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Shorter buffers are skipped, e.g. 1280×720 needs 1,382,400 bytes.
        if (data != null && data.length >= frameWidth * frameHeight * 3 / 2) {
            // ByteBuffer.wrap shares the preview array without copying it.
            detector.process(ByteBuffer.wrap(data), new FrameMetadata(frameWidth, frameHeight, 0, 0, ScreenConfig.getRotation(), Camera.CameraInfo.CAMERA_FACING_BACK, null), overlay);
        }
    }
}
