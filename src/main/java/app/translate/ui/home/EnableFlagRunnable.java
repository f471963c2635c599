/*
 * A Runnable that sets the voice screen's stateFlag to true when it runs, with no other effect.
 */
package app.translate.ui.home;

import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

/**
 * 实现 Runnable，将 activity.pendingFlag 设为 true
 */
public class EnableFlagRunnable implements Runnable {
    public final VoiceHomeTwoNewActivity activity;

    public EnableFlagRunnable(VoiceHomeTwoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stateFlag = true;
    }
}
