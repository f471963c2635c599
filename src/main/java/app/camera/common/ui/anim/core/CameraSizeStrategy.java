package app.camera.common.ui.anim.core;

import android.hardware.Camera;

import java.util.List;

/**
 * Chooses the camera's picture and preview sizes. startPreview casts it to CameraSizeSelector in
 * photo mode.
 */
public interface CameraSizeStrategy {
    /** The picture size to use for a view of width x height, or null for an empty list. */
    Camera.Size selectBest(List<Camera.Size> available, int width, int height);

    /** The preview size closest to the reference picture size, or null for an empty list. */
    Camera.Size selectClosest(List<Camera.Size> sizes, Camera.Size reference, int reqW, int reqH);
}
