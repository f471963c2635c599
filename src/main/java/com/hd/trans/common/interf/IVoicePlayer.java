package com.hd.trans.common.interf;

import android.media.MediaPlayer;

/**
 * The player that VoicePlayService hands out through its binder.
 */
public interface IVoicePlayer {
    MediaPlayer getMediaPlayer();

    boolean isPlaying();

    void startPlay(String voiceAbsolutePath);

    void stopPlay();
}
