/*
 * Builds a new IjkMediaPlayer on the given JZMediaIjk, replacing whatever its ijkMediaPlayer field
 * held, then configures and starts preparing it. run sets decoder, buffering, seek and network
 * options, registers the JZMediaIjk for every player callback, sets the data source from jzvd's
 * URI and calls prepareAsync. Options and listeners are all set before prepareAsync, because
 * ijkplayer reads them when preparation starts.
 */
package app.album.picker.player.media;

import android.media.AudioManager;
import android.view.Surface;

import com.elretra.album.utils.media.JZMediaIjk;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import static tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_CODEC;
import static tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_FORMAT;
import static tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_PLAYER;
import static tv.danmaku.ijk.media.player.IjkMediaPlayer.SDL_FCC_RV32;

public final class IjkPlayerSetup implements Runnable {
    public final JZMediaIjk ijk;

    @Override public void run() {
        ijk.ijkMediaPlayer = new IjkMediaPlayer();
        ijk.ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // With mediacodec 0, decoding stays in software, and the two mediacodec flags that follow
        // apply only to hardware decoding.
        ijk.ijkMediaPlayer.setOption(OPT_CATEGORY_PLAYER, "mediacodec", 0);
        ijk.ijkMediaPlayer.setOption(OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
        ijk.ijkMediaPlayer.setOption(OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);
        ijk.ijkMediaPlayer.setOption(OPT_CATEGORY_PLAYER, "opensles", 0);
        // Frames use the RV32 overlay format, late frames may be dropped, and start-on-prepared 0
        // keeps playback waiting for an explicit start after preparation.
        ijk.ijkMediaPlayer.setOption(OPT_CATEGORY_PLAYER, "overlay-format", SDL_FCC_RV32);
        ijk.ijkMediaPlayer.setOption(OPT_CATEGORY_PLAYER, "framedrop", 1);
        ijk.ijkMediaPlayer.setOption(OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
        ijk.ijkMediaPlayer.setOption(OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);
        ijk.ijkMediaPlayer.setOption(OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
        // The buffer cap is 1024 * 1024 = 1,048,576 bytes.
        ijk.ijkMediaPlayer.setOption(OPT_CATEGORY_PLAYER, "max-buffer-size", 1024 * 1024);
        ijk.ijkMediaPlayer.setOption(OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1); // 开启精确seek
        ijk.ijkMediaPlayer.setOption(OPT_CATEGORY_FORMAT, "reconnect", 1); // 开启断网重连连接

        ijk.ijkMediaPlayer.setOption(OPT_CATEGORY_FORMAT, "dns_cache_clear", 1); // 清除dns缓存

        ijk.ijkMediaPlayer.setOption(OPT_CATEGORY_FORMAT, "fflags", "fastseek");
        // probesize 10240 caps how many bytes are read to detect the stream format, which shortens
        // startup.
        ijk.ijkMediaPlayer.setOption(OPT_CATEGORY_FORMAT, "probesize", 10240);
        ijk.ijkMediaPlayer.setOption(OPT_CATEGORY_PLAYER, "soundtouch", 1);

        // Each of these eight setters takes the JZMediaIjk itself, so it must implement every
        // listener interface and receives all events from this player.
        ijk.ijkMediaPlayer.setOnPreparedListener(ijk);
        ijk.ijkMediaPlayer.setOnVideoSizeChangedListener(ijk);
        ijk.ijkMediaPlayer.setOnCompletionListener(ijk);
        ijk.ijkMediaPlayer.setOnErrorListener(ijk);
        ijk.ijkMediaPlayer.setOnInfoListener(ijk);
        ijk.ijkMediaPlayer.setOnBufferingUpdateListener(ijk);
        ijk.ijkMediaPlayer.setOnSeekCompleteListener(ijk);
        ijk.ijkMediaPlayer.setOnTimedTextListener(ijk);
        // If setDataSource throws an IOException, the trace is printed and run returns, leaving
        // the new player in the field without a source and unprepared.
        try {
            ijk.ijkMediaPlayer.setDataSource(ijk.jzvd.dataSource.getUri().toString());
            ijk.ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            ijk.ijkMediaPlayer.setScreenOnWhilePlaying(true);
            ijk.ijkMediaPlayer.prepareAsync();
            // The surface is attached only after prepareAsync and only when jzvd already has a
            // texture view; otherwise no surface is set here.
            if (ijk.jzvd.textureView != null)
                ijk.ijkMediaPlayer.setSurface(new Surface(ijk.jzvd.textureView.getSurfaceTexture()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public IjkPlayerSetup(final JZMediaIjk ijk) {
        this.ijk = ijk;
    }
}
