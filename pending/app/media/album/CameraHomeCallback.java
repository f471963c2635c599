package app.media.album;

import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity;

/**
 * Callback that receives the CameraHomeNewActivity instance to act on.
 */
public interface CameraHomeCallback {
    void onCameraHome(CameraHomeNewActivity activity);
}
