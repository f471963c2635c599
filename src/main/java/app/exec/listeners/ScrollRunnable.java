/*
 * Scrolls the translated-text scroll view to its bottom. Unlike RecognitionScrollTask, it holds
 * the fragment directly instead of going through a listener.
 */
package app.exec.listeners;

import android.view.View;

public final class ScrollRunnable implements Runnable {
    public final SimulTranslateFragment fragment;

    public ScrollRunnable(SimulTranslateFragment simulTranslateFragment) {
        this.fragment = simulTranslateFragment;
    }

    @Override
    public final void run() {
        fragment.translatedScroll.fullScroll(View.FOCUS_DOWN);
    }
}
