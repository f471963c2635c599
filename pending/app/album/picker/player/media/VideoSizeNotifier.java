/*
 * Runnable that, when run, reads the current width and height from the given player and passes
 * them to jzvd.onVideoSizeChanged of the JZMediaIjk.
 */
package app.album.picker.player.media;

import com.elretra.album.utils.media.JZMediaIjk;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class VideoSizeNotifier implements Runnable {
    public final JZMediaIjk ijk;

    public final IMediaPlayer player;

    /**
     * The size is read when the task runs rather than when it is built, so it reflects the
     * player's state at that later moment.
     */
    @Override public void run() {
        ijk.jzvd.onVideoSizeChanged(player.getVideoWidth(), player.getVideoHeight());
    }

    public VideoSizeNotifier(final JZMediaIjk ijk, final IMediaPlayer player) {
        this.ijk = ijk;
        this.player = player;
    }
}
