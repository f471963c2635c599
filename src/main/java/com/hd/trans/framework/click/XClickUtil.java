package com.hd.trans.framework.click;

import android.os.SystemClock;
import android.view.View;

/**
 * Drops a repeated click: a second click on the same view within the interval counts as a fast
 * double click.
 */
public class XClickUtil {
    public static final long INTERVAL_MILLIS = 1000L;

    private static long mLastClickTime;
    private static int mLastClickViewId;

    /**
     * True when [v] (by id) was let through less than [intervalMillis] ago; otherwise the click is
     * let through and remembered.
     */
    public static boolean isFastDoubleClick(View v, long intervalMillis) {
        int viewId = v == null ? 0 : v.getId();
        long time = SystemClock.elapsedRealtime();
        long timeInterval = Math.abs(time - mLastClickTime);
        if (mLastClickTime != 0 && timeInterval < intervalMillis && viewId == mLastClickViewId) {
            return true;
        }
        mLastClickTime = time;
        mLastClickViewId = viewId;
        return false;
    }
}
