package app.translate.ui.home;

import android.util.Log;

import app.tts.download.DownloadListener;
import com.hd.trans.utils.ToastUtils;
import com.hd.trans.widgets.VoicePlayView;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

/**
 * 语音下载失败回调 — 记录日志，更新播放视图状态并提示错误
 */
public class DownloadFailureCallback implements DownloadListener {
    public final VoiceHomeTwoNewActivity activity;
    public final VoicePlayView view;
    public final String text;

    public DownloadFailureCallback(VoiceHomeTwoNewActivity activity, VoicePlayView view, String text) {
        this.activity = activity;
        this.view = view;
        this.text = text;
    }


    @Override
    public void onDownloadFailed(int code, String errorMsg) {
        // errorMsg is logged at info level.
        Log.i("onDownloadFailed", errorMsg);
        VoicePlayView playView = view;
        if (playView == null) {
            playView.loadingFailed();
            ToastUtils.showError(2131821910);
        } else {
            // With a view present, playback stops and the error toast is shown.
            playView.stopPlay();
            ToastUtils.showError(2131821910);
        }
    }
}
