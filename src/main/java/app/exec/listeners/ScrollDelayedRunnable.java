package app.exec.listeners;

/** Result scroll view auto-scroll after text update (voice translate). */
public final class ScrollDelayedRunnable implements Runnable {
    public final RecognitionResultCallback callback;
    public ScrollDelayedRunnable(RecognitionResultCallback callback) { this.callback = callback; }

    @Override
    public final void run() {
        // Posted 10 ms after each non-empty recognition update.
        callback.fragment.resultScrollView.fullScroll(130);
    }
}
