package unnamed;

import app.trans.simul.databinding.ActivitySimultaneousHomeBinding;

/**
 * Clears a background highlight later. Color 0 is fully transparent. Kind 0 clears the top cover,
 * kind 1 the bottom cover.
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
            ((ActivitySimultaneousHomeBinding) this.target).bottomCover.setBackgroundColor(0);
            return;
        }
        ((ActivitySimultaneousHomeBinding) this.target).topCover.setBackgroundColor(0);
    }
}
