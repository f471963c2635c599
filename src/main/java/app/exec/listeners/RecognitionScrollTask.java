/*
 * Runnable posted by RecognitionListener that scrolls the fragment's translated-text scroll view
 * to its bottom, reaching the fragment through that listener.
 */
package app.exec.listeners;

import android.view.View;

public final class RecognitionScrollTask implements Runnable {
    public final RecognitionListener listener;

    public RecognitionScrollTask(RecognitionListener recognitionListener) {
        this.listener = recognitionListener;
    }

    @Override
    public final void run() {
        this.listener.fragment.translatedScroll.fullScroll(View.FOCUS_DOWN);
    }
}
