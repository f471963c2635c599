package app.media.album;

import com.elretra.cameratranslator.ui.activity.StarterActivity;

/**
 * Injector of StarterActivity: the activity component sets its members.
 */
public interface StarterActivityCallback {
    void injectStarterActivity(StarterActivity activity);
}
