/*
 * Wraps android.util.Log behind a static switch that starts off, so nothing is logged until
 * setDebugEnabled(true) is called; each tag gets a "CMCC-SDK:" prefix.
 */
package com.mobile.auth.log;

import android.util.Log;


public class Logger {

    private static final Logger instance = new Logger();
    private static boolean debugEnabled = false;


    public static void error(String msg, String msg2) {
        if (debugEnabled) {
            // Prefixing "" turns a null message into the text "null" before it is passed to Log.
            Log.e("CMCC-SDK:" + msg, "" + msg2);
        }
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void debug(String tag, String message) {
        if (debugEnabled) {
            Log.d("CMCC-SDK:" + tag, "" + message);
        }
    }
}
