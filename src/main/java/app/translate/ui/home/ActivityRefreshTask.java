/*
 * Runnable that, when run, makes the given activity's scroll view scroll fully in direction 33, so
 * callers can post or schedule it.
 */
package app.translate.ui.home;

import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

public final class ActivityRefreshTask implements Runnable {
    public final VoiceHomeTwoNewActivity activity;
    public ActivityRefreshTask(VoiceHomeTwoNewActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.scrollView.fullScroll(33);
    }
}
