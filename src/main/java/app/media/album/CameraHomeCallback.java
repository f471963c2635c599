package app.media.album;

import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity;

/**
 * Injector of CameraHomeNewActivity: the activity component sets its members.
 */
public interface CameraHomeCallback {
    void injectCameraHomeNewActivity(CameraHomeNewActivity activity);
}
