package app.translate.config;

import android.content.Context;
import android.view.WindowManager;

import app.service.error.ContextProvider;

/**
 * The quarter turns (0..3) that stand a camera frame upright on the screen as it is turned now;
 * the word camera tags each frame with it and sets the open camera's mounting angle.
 */
public final class ScreenConfig {
    /** The open camera's mounting angle in degrees (CameraInfo.orientation). */
    public static int cameraOrientation = 90;

    private ScreenConfig() {
    }

    public static int getRotation() {
        WindowManager windowManager = (WindowManager) ContextProvider.getContext().getSystemService(Context.WINDOW_SERVICE);
        int screenDegrees = windowManager.getDefaultDisplay().getRotation() * 90;
        return (cameraOrientation - screenDegrees + 360) % 360 / 90;
    }
}
