/*
 * Runnable that calls the activity's checkPermissionAndPlay with its resultPlayView, true and
 * 1041.
 */
package app.media.album;

import com.elretra.cameratranslator.ui.activity.TextHomeNewActivity;

public final class ActivityRetryTask implements Runnable {

    public final TextHomeNewActivity activity;

    public final @Override void run() {
        activity.checkPermissionAndPlay(activity.resultPlayView, true, 1041);
    }

    public ActivityRetryTask(TextHomeNewActivity activity)
    {
        super();
        this.activity = activity;
    }
}
