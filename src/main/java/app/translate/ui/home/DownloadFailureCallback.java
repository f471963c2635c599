package app.translate.ui.home;

import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.hd.trans.ui.component.DownloadCallback;
import com.hd.trans.utils.ToastUtils;
import com.hd.trans.widgets.VoicePlayView;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

/**
 * 语音下载失败回调 — 记录日志，更新播放视图状态并提示错误
 */
public class DownloadFailureCallback implements DownloadCallback {
    public final VoiceHomeTwoNewActivity activity;
    public final VoicePlayView view;
    public final String text;

    public DownloadFailureCallback(VoiceHomeTwoNewActivity activity, VoicePlayView view, String text) {
        this.activity = activity;
        this.view = view;
        this.text = text;
    }


    /** The merged wav is at text (the cache path): the view and the player start. */
    @Override
    public void onSuccess() {
        // Fetched after the screen was left (onPause stopped the rest): the row goes back to stopped
        // instead of speaking in the background, as the other screens' speech callbacks do.
        if (!activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            view.stopPlay();
            return;
        }
        view.startPlay();
        activity.voicePlayer.startPlay(text);
    }

    @Override
    public void onMergeFailed(int code, String errorMsg) {
        onError(code, errorMsg);
    }

    @Override
    public void onError(int code, String errorMsg) {
        // errorMsg is logged at info level.
        Log.i("onDownloadFailed", errorMsg);
        VoicePlayView playView = view;
        if (playView != null) {
            playView.loadingFailed();
            ToastUtils.showError(R.string.voice_tts_download_failed);
        } else {
            // Without a view only the error toast is shown.
            ToastUtils.showError(R.string.voice_tts_download_failed);
        }
    }
}
