/*
 * Runnable that, when run, calls onCompletion on the jzvd object held by the given JZMediaIjk.
 */
package app.album.picker.player.media;

import com.elretra.album.utils.media.JZMediaIjk;

public final class CompletionNotifier implements Runnable {
    public final JZMediaIjk ijk;

    @Override public void run() {
        ijk.jzvd.onCompletion();
    }

    public CompletionNotifier(final JZMediaIjk ijk) {
        this.ijk = ijk;
    }
}
