/*
 * Handles speech recognition callbacks for the bottom fragment. Each update with a non-empty final
 * result shows the current sentence and restarts both wave animations. A final result also posts
 * the fragment's final-result runnable and requests a translation handled by a
 * BottomTranslateCallback. The translation runs from the view model's target language into its
 * source language. Completion and failure both cancel the activity's limit timer when one exists.
 */
package app.simul.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.hd.trans.R;
import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.ui.component.RecognitionCallBack;
import com.hd.trans.ui.fragment.SimulBottomFragment;

public class BottomRecognitionListener implements RecognitionCallBack {

    public final SimulBottomFragment fragment;

    public BottomRecognitionListener(SimulBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVoiceChanged(int db, int sentenceIndex) {
    }

    @Override
    public void onRecognitionChanged(String currentSentence, int sentenceIndex, boolean isFinalResult, String finalResult) {
        // Returns before touching any view whenever finalResult is empty, so an update that only
        // carries currentSentence changes nothing on screen.
        if (TextUtils.isEmpty(finalResult)) return;
        //没识别出内容
        fragment.noResultView.setVisibility(View.GONE);
        fragment.recognizedTextView.setText(currentSentence);

        fragment.firstWaveView.postDelayed(this::startFirstWave, 10L);
        fragment.secondWaveView.postDelayed(this::startSecondWave, 10L);
        if (isFinalResult) {
            fragment.handler.post(fragment.finalResultRunnable);
            //底部方向相反：从目标语言翻译为源语言
            if (!TextUtils.isEmpty(finalResult) && fragment.languageViewModel.getToLanguage().getValue() != null && fragment.languageViewModel.getFromLanguage().getValue() != null) {
                // The codes are taken crosswise: the to-language becomes the source and the
                // from-language the target. The null checks on the line above guard both casts.
                String fromCode = ((HuDunLanguage) fragment.languageViewModel.getToLanguage().getValue()).getTranslateCode();
                String toCode = ((HuDunLanguage) fragment.languageViewModel.getFromLanguage().getValue()).getTranslateCode();
                fragment.translateComponent.translationText(fragment.getActivity(), finalResult, fromCode, toCode, new BottomTranslateCallback(fragment));
            }
        }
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
        Toast.makeText(fragment.activity, R.string.voice_service_busy, Toast.LENGTH_SHORT).show();
        // Failure also shows a short toast and sets the activity's start time to 0, and completion
        // does neither.
        fragment.activity.startTime = 0;
        if (fragment.activity.limitTimer!=null){
            fragment.activity.limitTimer.cancel();
        }
    }
}
