package app.media.album;

import com.elretra.cameratranslator.ui.activity.TextHomeNewActivity;

public final class ActivityRetryTask implements Runnable {

    public final TextHomeNewActivity.PlayCallback task;

    /**
     * Retries permission check and playback on the resultPlayView of the activity held by the
     * callback.
     */
    public final @Override void run() {
        TextHomeNewActivity activity = task.activity;
        activity.checkPermissionAndPlay(activity.resultPlayView, true, 1041);
    }

    public ActivityRetryTask(TextHomeNewActivity.PlayCallback task)
    {
        super();
        this.task = task;
    }
}
