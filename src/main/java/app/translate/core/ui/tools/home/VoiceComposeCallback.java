/*
 * Connects speech synthesis callbacks to the word-translate screen. The player view shows loading
 * when synthesis starts and plays the composed file's path when it completes. On a download
 * failure it shows a failed state and stops the player.
 */
package app.translate.core.ui.tools.home;

import com.hd.trans.common.interf.VoiceComposeListener;
import com.elretra.cameratranslator.ui.tools.activity.WordTranslateNewActivity;

public class VoiceComposeCallback implements VoiceComposeListener {
    public final WordTranslateNewActivity activity;

    public VoiceComposeCallback(WordTranslateNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStarting() {
        activity.playerView.loading();
    }

    @Override
    public void onCompleted(String path) {
        // The view switches to its playing state before the player is handed the path.
        activity.playerView.startPlay();
        activity.player.startPlay(path);
    }

    @Override
    public void onDownloadFailed() {
        activity.playerView.loadingFailed();
        activity.player.stopPlay();
    }
}
