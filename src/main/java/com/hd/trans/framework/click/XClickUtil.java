package com.hd.trans.framework.click;

import android.view.View;

/**
 * Drops a repeat tap on the same view that comes sooner than the interval after the last one.
 */
public final class XClickUtil {
    public static final long INTERVAL_MILLIS = 1000L;

    private static long lastClickTime;
    private static int lastClickViewId;

    private XClickUtil() {
    }

    public static boolean isFastDoubleClick(View view, long intervalMillis) {
        int viewId = view.getId();
        long time = System.currentTimeMillis();
        long timeInterval = Math.abs(time - lastClickTime);
        if (timeInterval < intervalMillis && viewId == lastClickViewId) {
            return true;
        }
        lastClickTime = time;
        lastClickViewId = viewId;
        return false;
    }
}
