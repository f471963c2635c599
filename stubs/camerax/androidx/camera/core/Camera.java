/*
 * Stand-in for a CameraX Camera (androidx.camera:camera-core, not served): the bound camera and its
 * control (torch state kept, no light to switch).
 */
package androidx.camera.core;

public final class Camera {
    private final CameraControl control = new CameraControl();

    public CameraControl getCameraControl() {
        return control;
    }
}
