/*
 * After an autofocus pass ends, switches the camera to the focus mode given to the constructor,
 * starts another pass and logs whether the first one succeeded.
 */
package app.camera.common.ui.anim.core;

import android.hardware.Camera;
import android.util.Log;

public final class AutoFocusCallback implements Camera.AutoFocusCallback {
    public final String focusMode;

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFocusMode(focusMode);
        camera.setParameters(parameters);
        // The null callback keeps the new pass from calling back here, so no loop forms.
        camera.autoFocus(null);
        Log.e("", "autoFocus..." + success);
    }

    public AutoFocusCallback(String str) {
        this.focusMode = str;
    }
}
