/*
 * Routes the Camera count, camera info and picture calls to PhoneCamera, unless a test has
 * registered cameras with ShadowCamera. In that case the count and the info come from ShadowCamera
 * instead.
 */
package start;

import android.hardware.Camera;
import camera.device.PhoneCamera;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/** Joins the phone's camera stand-in (stubs/camera) to android.hardware.Camera for every run (robolectric.properties); a camera a test describes itself comes first. */
@Implements(Camera.class)
public class PhoneCameraShadow extends ShadowCamera {
    @Implementation
    protected static int getNumberOfCameras() {
        // With two registered cameras and a smaller PhoneCamera.COUNT, two is reported. With none
        // registered, ShadowCamera reports zero, so COUNT is reported.
        return Math.max(PhoneCamera.COUNT, ShadowCamera.getNumberOfCameras());
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo info) {
        if (ShadowCamera.getNumberOfCameras() > 0) ShadowCamera.getCameraInfo(cameraId, info);
        else PhoneCamera.describe(info);
    }

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) shutter.onShutter();
        // The raw callback is never invoked, and the jpeg callback receives null in place of a
        // Camera object.
        if (jpeg != null) jpeg.onPictureTaken(PhoneCamera.takePicture(), null);
    }
}
