/*
 * Every public method passes its text or string resource to show, which runs on the main thread
 * directly or posts itself there from any other thread. The last toast is kept in a static field
 * so that the next one can cancel it first. init must run before any call, because until then
 * every message is dropped.
 */
package com.hd.trans.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts of the translation module, shown on the main thread with the application context
 * given to init. A new toast replaces the one still showing.
 */
public final class ToastUtils {
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    private static Toast current;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {}

    public static void init(Context context) {
        // Only the application context is stored, so the static field does not hold on to an
        // activity.
        appContext = context.getApplicationContext();
    }

    private static void show(final CharSequence text) {
        // Nothing shows before init or for empty text; text(resId) also returns null before init,
        // so resource messages are dropped too.
        if (appContext == null || TextUtils.isEmpty(text)) {
            return;
        }
        Runnable r = () -> {
            if (current != null) {
                current.cancel();
            }
            current = Toast.makeText(appContext, text, Toast.LENGTH_SHORT);
            current.show();
        };
        // On the main thread the toast is shown at once; from other threads it is queued on the
        // main looper, so its order follows the posts.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    private static String text(int resId) {
        return appContext == null ? null : appContext.getString(resId);
    }

    public static void showNormal(CharSequence text) {
        show(text);
    }

    public static void showNormal(int resId) {
        show(text(resId));
    }

    public static void showError(CharSequence text) {
        show(text);
    }

    public static void showError(int resId) {
        show(text(resId));
    }

    public static void showInfo(CharSequence text) {
        show(text);
    }

    public static void showSuccess(CharSequence text) {
        show(text);
    }
}
