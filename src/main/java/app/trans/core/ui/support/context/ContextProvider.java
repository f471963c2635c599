/*
 * Keeps the latest bound screen through a weak reference, so getActivity returns null once that
 * screen has been collected, and keeps the application strongly; binding with a null application
 * keeps the one bound earlier.
 */
package app.trans.core.ui.support.context;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;

/** The module's screens bind themselves here when they come to the foreground. */
public final class ContextProvider {
    private static WeakReference<Activity> activity = new WeakReference<>(null);
    private static Application application;

    private ContextProvider() {
    }

    public static void bind(Activity current, Application app) {
        activity = new WeakReference<>(current);
        if (app != null) {
            application = app;
        }
    }

    public static Activity getActivity() {
        return activity.get();
    }

    public static Application getApplication() {
        return application;
    }
}
