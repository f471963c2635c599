/*
 * Stand-in for CameraX's UseCase (androidx.camera:camera-core, not served): a use case knows the
 * camera it is bound to (set by ProcessCameraProvider).
 */
package androidx.camera.core;

public abstract class UseCase {
    Camera boundCamera;

    public Camera getCamera() {
        return boundCamera;
    }

    public void setBoundCamera(Camera camera) {
        boundCamera = camera;
    }
}
