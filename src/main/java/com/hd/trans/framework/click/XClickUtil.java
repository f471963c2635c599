package com.hd.trans.framework.click;

import android.view.View;

/**
 * Guards against double clicks: a click on the same view within the interval after the last
 * accepted one is a fast double click.
 */
public final class XClickUtil {
    /** The interval the callers use, in milliseconds. */
    public static final long INTERVAL_MILLIS = 1000L;

    private static long lastClickTime;
    private static int lastViewId = -1;

    private XClickUtil() {}

    /**
     * True when the same view (by id) was clicked less than intervalMillis ago; otherwise the click
     * is accepted and remembered.
     */
    public static boolean isFastDoubleClick(View view, long intervalMillis) {
        int viewId = view == null ? View.NO_ID : view.getId();
        long time = System.currentTimeMillis();
        long timeInterval = Math.abs(time - lastClickTime);
        if (timeInterval < intervalMillis && viewId == lastViewId) {
            return true;
        }
        lastClickTime = time;
        lastViewId = viewId;
        return false;
    }
}
