/*
 * Runnable that RecognitionListener posts 10 ms after new text arrives, to scroll the fragment's
 * left scroll view to the bottom.
 */
package app.exec.listeners;

import android.view.View;

public final class ScrollDelayTask implements Runnable {
    public final RecognitionListener listener;

    public ScrollDelayTask(RecognitionListener recognitionListener) {
        this.listener = recognitionListener;
    }

    @Override
    public final void run() {
        this.listener.fragment.leftScroll.fullScroll(View.FOCUS_DOWN);
    }
}
