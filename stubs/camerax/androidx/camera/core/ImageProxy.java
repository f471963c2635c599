/*
 * Stand-in for CameraX's ImageProxy (androidx.camera:camera-core, not served): one frame handed to an
 * ImageAnalysis analyzer, which closes it when done.
 */
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy extends AutoCloseable {
    Bitmap toBitmap();

    @Override
    void close();
}
