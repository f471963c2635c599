package app.trans.core.ui.support.common.download;

import app.tts.download.TimestampedItem;

/**
 * Made by every screen of the module as it is created, and by the loading dialog helper: the
 * timer of a loading dialog shown with a timed item, which waits out timeoutMillis on its thread
 * until stopped.
 */
public class ActivityInitializer {
    public boolean started;
    public int timeoutMillis;
    public TimestampedItem timeoutItem;
    public Thread thread;
    public final Runnable timeoutTask = () -> {
        try {
            Thread.sleep(timeoutMillis);
        } catch (InterruptedException e) {
            return;
        }
        started = false;
    };

    public void stop() {
        started = false;
        timeoutItem = null;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }
}
