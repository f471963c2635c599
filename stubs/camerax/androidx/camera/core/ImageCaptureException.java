/*
 * Stand-in for CameraX's ImageCaptureException (androidx.camera:camera-core, not served).
 */
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAMERA_CLOSED = 3;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        // The error code is dropped here, whereas CameraX keeps it and returns it from
        // getImageCaptureError.
        super(message, cause);
    }
}
