/*
 * Drives SimulInterpretFragment from recognition callbacks. Each non-blank update does the
 * following: it shows the current sentence, restarts a three-second countdown that posts
 * clearTextRunnable, hides the no-result view, restarts both wave animations and posts
 * refreshRunnable. A final result also requests a source-to-target translation, handled by an
 * InterpretTranslateCallback that keeps the final text. Failure stops recognition, refreshes,
 * shows a toast and zeroes the activity's start time. Completion and failure both cancel the limit
 * timer when present.
 */
package app.simul.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.hd.trans.R;
import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.ui.component.RecognitionCallBack;
import com.hd.trans.ui.fragment.SimulInterpretFragment;

/**
 * 语音识别回调
 */
public class InterpretRecognitionListener implements RecognitionCallBack {

    public final SimulInterpretFragment fragment;

    public InterpretRecognitionListener(SimulInterpretFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVoiceChanged(int db, int sentenceIndex) {
    }

    @Override
    public void onRecognitionChanged(String currentSentence, int sentenceIndex, boolean isFinalResult, String finalResult) {
        if (TextUtils.isEmpty(finalResult.trim())) return;
        // Any pending clear is dropped before the repost, so each new text restarts the countdown.
        // For example, updates at 0 s and 2 s clear the view at 5 s.
        fragment.handler.removeCallbacks(fragment.clearTextRunnable);
        //如果隔3秒没再次出现文字，则清理界面
        fragment.handler.postDelayed(fragment.clearTextRunnable, 3000L);
        //语音返回结果
        fragment.showRecognizedText(currentSentence);
        if (isFinalResult) {
            if (!TextUtils.isEmpty(finalResult) && fragment.languageViewModel.getToLanguage().getValue() != null && fragment.languageViewModel.getFromLanguage().getValue() != null) {
                String fromCode = ((HuDunLanguage) fragment.languageViewModel.getFromLanguage().getValue()).getTranslateCode();
                String toCode = ((HuDunLanguage) fragment.languageViewModel.getToLanguage().getValue()).getTranslateCode();
                // A translation is requested only for final results, and only when both language
                // values are set. Partial updates just refresh the display.
                fragment.translateComponent.translationText(fragment.getActivity(), finalResult, fromCode, toCode, new InterpretTranslateCallback(fragment, finalResult));
            }
        }
        //没识别出内容
        fragment.noResultView.setVisibility(View.GONE);
        fragment.firstWaveView.postDelayed(this::startFirstWave, 10L);
        fragment.secondWaveView.postDelayed(this::startSecondWave, 10L);
        fragment.handler.post(fragment.refreshRunnable);
    }

    /**
     * 开启第一个动画
     */
    private void startFirstWave() {
        fragment.firstWaveView.startWave(130);
    }

    /**
     * 开启第二个动画
     */
    private void startSecondWave() {
        fragment.secondWaveView.startWave(130);
    }

    @Override
    public void onRecognitionCompleted(String errorMessage, int errorCode) {
        if (fragment.activity.limitTimer!=null){
            fragment.activity.limitTimer.cancel();
        }
    }

    @Override
    public void onRecognitionFailed(String errorMessage, int errorCode) {
        //语音服务不稳定，提示稍后重试
        if (fragment.recognitionComponent != null) {
            // stopRecognition runs synchronously here, while the refresh is only queued. The
            // refresh therefore runs after recognition has been stopped.
            fragment.recognitionComponent.stopRecognition();
        }
        fragment.handler.post(fragment.refreshRunnable);
        Toast.makeText(fragment.activity, R.string.voice_service_busy, Toast.LENGTH_SHORT).show();
        fragment.activity.startTime = 0;
        if (fragment.activity.limitTimer!=null){
            fragment.activity.limitTimer.cancel();
        }
    }
}
