/*
 * Reacts to the outcome of merging speech segments. On success it starts playback if the tapped
 * view is still the current one; on failure or error it resets the view and shows an error toast.
 * All handlers ignore results once the component is destroyed or no longer holds a task for
 * taskId.
 */
package app.translator.common.module.tools.helper.tts;

import android.util.Log;

import com.hd.trans.utils.ToastUtils;
import com.hd.trans.widgets.VoicePlayView;
import com.elretra.cameratranslator.ui.tools.base.component.HdTtsDownloadComponent;

import app.translator.common.module.tools.ui.VoicePlayListener;

public class TtsMergeObserver extends NcmVWbGGJPD.sR$38Ll.MkrY1_rZ.yto4xR4cUoA {

    public final HdTtsDownloadComponent component;
    public final long taskId;
    public final DownloadListener watcher;

    public TtsMergeObserver(HdTtsDownloadComponent component, long taskId, DownloadListener watcher) {
        this.component = component;
        this.taskId = taskId;
        this.watcher = watcher;
    }

    @Override
    public void onNext(Object o) {
        Boolean success = (Boolean) o;
        if (component.destroyed || component.tasks.get(taskId) == null) {
            return;
        }
        if (success) {
            if (watcher != null) {
                // The watcher must be a VoicePlayListener; any other DownloadListener type makes
                // this cast throw.
                VoicePlayListener listener = (VoicePlayListener) watcher;
                //仍是当前播放的控件时才开始播放
                if (listener.playView.equals(listener.owner.currentPlayView)) {
                    listener.playView.startPlay();
                    listener.owner.player.startPlay(listener.playSource);
                } else {
                    // Another view became current while the merge ran, so this one is only
                    // stopped.
                    listener.playView.stopPlay();
                }
            }
        } else {
            if (watcher != null) {
                VoicePlayListener listener = (VoicePlayListener) watcher;
                Log.i("onMergeFailed", "语音合成失败");
                VoicePlayView playView = listener.playView;
                if (playView != null) {
                    playView.stopPlay();
                    playView.loadingFailed();
                }
                ToastUtils.showError(2131821911);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // Unlike onNext, this checks for a null watcher before anything else, then does the same
        // reset and toast as a false merge result.
        if (watcher == null || component.destroyed || component.tasks.get(taskId) == null) {
            return;
        }
        VoicePlayListener listener = (VoicePlayListener) watcher;
        Log.i("onMergeFailed", "语音合成失败");
        VoicePlayView playView = listener.playView;
        if (playView != null) {
            playView.stopPlay();
            playView.loadingFailed();
        }
        ToastUtils.showError(2131821911);
    }

    /**
     * Completion needs no handling because the result arrives through onNext.
     */
    @Override
    public void onComplete() {
    }
}
