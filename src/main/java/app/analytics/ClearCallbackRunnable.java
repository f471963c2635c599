package app.analytics;

/**
 * Reads dragCallback.hideHintRunnable when it runs, not when it is posted, and does nothing if that is
 * null.
 */
public final class ClearCallbackRunnable implements Runnable {
    @Override
    public final void run() {
        ItemDragCallback.HideHintRunnable hideHintRunnable = dragCallback.hideHintRunnable;
        if (hideHintRunnable != null) {
            hideHintRunnable.run();
        }
    }

    public ClearCallbackRunnable(ItemDragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }

    public final ItemDragCallback dragCallback;
}
