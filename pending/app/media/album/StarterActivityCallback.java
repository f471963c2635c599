package app.media.album;

import com.elretra.cameratranslator.ui.activity.StarterActivity;

/**
 * Callback that receives the StarterActivity instance to act on.
 */
public interface StarterActivityCallback {
    void onStarterActivity(StarterActivity activity);
}
