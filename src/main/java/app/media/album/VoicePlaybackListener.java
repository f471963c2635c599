/*
 * Bridges voice synthesis callbacks to the activity's sourcePlayView and voicePlayUtil. On start
 * it shows loading. On completion it switches the view to playing and plays the result. On
 * download failure it shows the failed state and stops playback.
 */
package app.media.album;

import com.hd.trans.common.interf.VoiceComposeListener;
import com.elretra.cameratranslator.ui.activity.TextHomeNewActivity;

public class VoicePlaybackListener  implements VoiceComposeListener {
    public final TextHomeNewActivity activity;

    @Override
    public void onCompleted(String result) {
        TextHomeNewActivity activity = this.activity;
        activity.sourcePlayView.startPlay();
        // The view is switched to playing before voicePlayUtil receives the result to play.
        activity.voicePlayUtil.startPlay(result);
    }

    @Override
    public void onDownloadFailed() {
        this.activity.sourcePlayView.loadingFailed();
        this.activity.voicePlayUtil.stopPlay();

    }

    @Override
    public void onStarting() {
        TextHomeNewActivity activity = this.activity;
        activity.sourcePlayView.loading();
    }

    public VoicePlaybackListener(TextHomeNewActivity activity) {
        super();
        this.activity = activity;
    }
}
