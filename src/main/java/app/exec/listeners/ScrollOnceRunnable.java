/*
 * Scrolls the fragment's leftScroll to its end; 130 is the value of View.FOCUS_DOWN, which
 * fullScroll uses to jump to the bottom.
 */
package app.exec.listeners;

/** Scrolls the fragment's scroll view downward. */
public final class ScrollOnceRunnable implements Runnable {
    public final SimulTranslateFragment fragment;
    public ScrollOnceRunnable(SimulTranslateFragment fragment) { this.fragment = fragment; }

    @Override
    public final void run() {
        fragment.leftScroll.fullScroll(130);
    }
}
