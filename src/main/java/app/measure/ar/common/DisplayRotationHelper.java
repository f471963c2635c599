/*
 * Watches display changes through DisplayManager callbacks; onResume registers this listener and
 * onPause removes it, so the flag only moves while the page is active. isDisplayChanged is
 * volatile because the callback and its reader may run on different threads.
 */
package app.measure.ar.common;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.WindowManager;

/**
 * Follows the display's rotation and the GL view's size; isDisplayChanged tells the renderer to pass
 * them to the AR session on its next frame.
 */
public class DisplayRotationHelper implements DisplayManager.DisplayListener {
    public static final String TAG = DisplayRotationHelper.class.getSimpleName();
    public final DisplayManager displayManager;
    public final Display display;
    public volatile boolean isDisplayChanged;
    public int viewWidth;
    public int viewHeight;

    public DisplayRotationHelper(Context context) {
        displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    public void onResume() {
        // A null handler delivers the callbacks on the calling thread's looper.
        displayManager.registerDisplayListener(this, null);
    }

    public void onPause() {
        displayManager.unregisterDisplayListener(this);
    }

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }

    @Override
    public void onDisplayChanged(int displayId) {
        // Any display's change sets the flag; displayId is not checked.
        isDisplayChanged = true;
    }
}
