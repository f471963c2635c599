/*
 * Runnable that captures an info event's what and extra codes when built and, when run, passes
 * them unchanged to jzvd.onInfo of the held JZMediaIjk.
 */
package app.album.picker.player.media;

import com.elretra.album.utils.media.JZMediaIjk;

public final class InfoNotifier implements Runnable {
    public final JZMediaIjk ijk;

    /**
     * Both codes are kept as received; their meaning is left to the receiver.
     */
    public final int what;
    public final int extra;

    @Override public void run() {
        ijk.jzvd.onInfo(what, extra);
    }

    public InfoNotifier(final JZMediaIjk ijk, final int what, final int extra) {
        this.ijk = ijk;
        this.what = what;
        this.extra = extra;
    }
}
