/*
 * Runnable that captures an error's what and extra codes when built and, when run, passes them
 * unchanged to jzvd.onError of the held JZMediaIjk.
 */
package app.album.picker.player.media;

import com.elretra.album.utils.media.JZMediaIjk;

public final class ErrorNotifier implements Runnable {
    public final JZMediaIjk ijk;

    /**
     * Both codes are stored exactly as received; no check or mapping is applied.
     */
    public final int what;
    public final int extra;

    @Override public void run() {
        ijk.jzvd.onError(what, extra);
    }

    public ErrorNotifier(final JZMediaIjk ijk, final int what, final int extra) {
        this.ijk = ijk;
        this.what = what;
        this.extra = extra;
    }
}
