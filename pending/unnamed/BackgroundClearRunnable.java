package unnamed;

import core.main.translator.databinding.ResultItemBinding;

/**
 * Clears a background highlight later. Color 0 is fully transparent. Kind 0 clears sourceView,
 * kind 1 clears resultView.
 */
public final class BackgroundClearRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public BackgroundClearRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((ResultItemBinding) this.target).resultView.setBackgroundColor(0);
            return;
        }
        ((ResultItemBinding) this.target).sourceView.setBackgroundColor(0);
    }
}
