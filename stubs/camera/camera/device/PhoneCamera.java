/*
 * Stand-in for the phone's camera behind android.hardware.Camera (a device; a JVM has none): one back
 * camera, its sensor turned 90 degrees as a phone's is, whose shot is a plain grey 640x480 JPEG frame.
 * The test runs (the start run and the tests) join it to android.hardware.Camera.
 */
package camera.device;

import android.graphics.Bitmap;
import android.hardware.Camera;
import java.io.ByteArrayOutputStream;

public final class PhoneCamera {
    public static final int COUNT = 1;

    private PhoneCamera() {}

    /** The one camera: at the back, its sensor mounted at 90 degrees. */
    public static void describe(Camera.CameraInfo info) {
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
    }

    /** What a shot hands the JPEG callback: the frame the sensor sees, landscape. */
    public static byte[] takePicture() {
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xFF808080);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
