/*
 * Runnable that calls fullScroll(130) on the callback fragment's rotateView, where 130 is
 * View.FOCUS_DOWN.
 */
package app.exec.listeners;

public final class DelayedTask implements Runnable {
    public final RecognitionResultCallback callback;

    public DelayedTask(RecognitionResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.fragment.rotateView.fullScroll(130);
    }
}
