/*
 * Camera autofocus callback that, once a focus pass ends, switches the camera to the focus mode
 * given at construction.
 */
package app.translate.core.ui.tools.config;

import android.hardware.Camera;

import com.elretra.cameratranslator.ui.tools.camere.LensEnginePreview;

/**
 * 对焦完成后设置指定的对焦模式
 */
public class TitleConfig implements Camera.AutoFocusCallback {

    public final String mAutoFocusInternalMsg;

    public TitleConfig(LensEnginePreview preview, String focusMode) {

        mAutoFocusInternalMsg = focusMode;

    }

    /**
     * Runs whether or not focusing succeeded. It reads the current parameters, changes only the
     * focus mode and writes them back, so other camera settings are kept.
     */
    @Override
    public void onAutoFocus(boolean success, Camera camera) {

        Camera.Parameters param = camera.getParameters();

        param.setFocusMode(mAutoFocusInternalMsg);

        camera.setParameters(param);
    }
}
