/*
 * Wraps a Runnable so the given ConditionVariable opens once it finishes.
 */
package app.payentry;

import android.os.ConditionVariable;

public final class OpenAfterRunnable implements Runnable {
    public final Runnable runnable;
    public final ConditionVariable done;

    public OpenAfterRunnable(Runnable runnable, ConditionVariable done) {
        this.runnable = runnable;
        this.done = done;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } finally {
            done.open();
        }
    }
}
