package app.init.loader;

import trans.core.base.ui.callback.ActivityCallback;

import com.hd.trans.ui.base.TransBaseActivity;

public final class ActivityCallTask implements Runnable {
    public final ActivityCallback callback;
    public final TransBaseActivity activity;

    public ActivityCallTask(TransBaseActivity activity, ActivityCallback callback) {
        this.activity = activity;
        // The given callback is kept and passed on
        this.callback = callback;
    }

    /**
     * Calls handleCallback with the stored activity and the callback field.
     */
    @Override
    public final void run() {
        TransBaseActivity.handleCallback(this.activity, this.callback);
    }
}
