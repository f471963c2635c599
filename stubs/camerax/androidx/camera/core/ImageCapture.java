/*
 * Stand-in for CameraX's ImageCapture use case (androidx.camera:camera-core, not served). No camera
 * runs on a JVM: a capture by a bound use case writes one plain frame (a solid grey picture at the
 * target resolution, 640x480 when none is set) as a JPEG into the file asked for, then tells the
 * callback on the given executor. An unbound use case fails as CameraX does (camera closed).
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Size;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    /**
     * The flash mode is only stored here: the grey capture below never reads it, whereas CameraX
     * uses it to decide whether the flash fires.
     */
    private int flashMode;
    private final Size targetResolution;

    ImageCapture(int flashMode, Size targetResolution) {
        this.flashMode = flashMode;
        this.targetResolution = targetResolution;
    }

    public int getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        if (getCamera() == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException(
                    ImageCaptureException.ERROR_CAMERA_CLOSED, "Not bound to a valid Camera", null)));
            return;
        }
        int width = targetResolution == null ? 640 : targetResolution.getWidth();
        int height = targetResolution == null ? 480 : targetResolution.getHeight();
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        // The file is written on the calling thread before takePicture returns, and only the
        // callback is sent to the executor; CameraX captures and saves in the background.
        try (FileOutputStream out = new FileOutputStream(options.file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(
                    ImageCaptureException.ERROR_FILE_IO, "Failed to write the capture", e)));
            return;
        } finally {
            frame.recycle();
        }
        Uri saved = Uri.fromFile(options.file);
        executor.execute(() -> callback.onImageSaved(new OutputFileResults(saved)));
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class Builder {
        private int flashMode = FLASH_MODE_OFF;
        private Size targetResolution;

        public Builder setFlashMode(int flashMode) {
            this.flashMode = flashMode;
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            this.targetResolution = resolution;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(flashMode, targetResolution);
        }
    }
}
