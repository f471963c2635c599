/*
 * Static logging helpers that pass a tag and message straight to android.util.Log; d and debug
 * both log at debug level, and i and info both log at info level.
 */
package common.log;

import android.util.Log;

/** The AR measuring pages' log calls, on android.util.Log. */
public final class AppLog {
    private AppLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
