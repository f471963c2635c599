package app.media.album;

import com.elretra.cameratranslator.ui.activity.MotherActivity;

/**
 * Callback that receives the MotherActivity instance to act on.
 */
public interface MotherActivityCallback {
    void onMotherActivity(MotherActivity activity);
}
