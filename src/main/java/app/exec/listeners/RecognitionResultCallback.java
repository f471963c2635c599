/*
 * Receives speech-recognition events for a VoiceTranslateFragment and writes them into that
 * fragment's views and its host activity's timer fields. Each non-empty result replaces the
 * recognized text and schedules scrolling. A final result also cancels the pending hint and sends
 * the raw text to the fragment's translateComponent, with AppendTranslationCallback receiving the
 * answer. Completion and failure both cancel the activity's countDownTimer when one exists, and
 * failure also shows a toast and sets timerStartTime to zero.
 */
package app.exec.listeners;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.network.component.HdTranslateComponent;
import com.hd.trans.ui.component.RecognitionCallBack;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.tools.activity.SimulHomeActivity2New;

/**
 * 语音识别结果回调
 * 处理识别中（更新原文并滚动）和识别完成（调用翻译）两种场景。
 */
public class RecognitionResultCallback implements RecognitionCallBack {
    public final VoiceTranslateFragment fragment;

    public RecognitionResultCallback(VoiceTranslateFragment voiceTranslateFragment) {
        this.fragment = voiceTranslateFragment;
    }

    @Override // com.hd.trans.ui.component.RecognitionCallBack
    public void onRecognitionChanged(String result, int errorCode, boolean isFinal, String rawResult) {
        // Null or empty raw text is dropped entirely, so no view changes and no translation happen
        // for that event.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        this.fragment.tipLayout.setVisibility(View.GONE);
        this.fragment.recognitionText.setText(result);
        // Both scrolls are posted 10 ms later rather than run inline, so they run after this
        // callback has returned and after setText has been applied.
        this.fragment.resultScrollView.postDelayed(new ScrollDelayedRunnable(this), 10L);
        this.fragment.rotateView.postDelayed(new DelayedTask(this), 10L);
        if (isFinal) {
            VoiceTranslateFragment voiceTranslateFragment = this.fragment;
            // Posting hideHintRunnable removes the pending five-second showHintRunnable and hides
            // the hint text once a result is final.
            voiceTranslateFragment.handler.post(voiceTranslateFragment.hideHintRunnable);
            VoiceTranslateFragment voiceTranslateFragment2 = this.fragment;
            if (!TextUtils.isEmpty(rawResult)) {
                HuDunLanguage huDunLanguage = voiceTranslateFragment2.languageViewModel.getLanguageTo().getValue();
                HuDunLanguage huDunLanguage2 = voiceTranslateFragment2.languageViewModel.getLanguageFrom().getValue();
                // Translation needs both languages; if either LiveData value is still null, the
                // final text is shown but never translated.
                if (huDunLanguage != null && huDunLanguage2 != null) {
                    String translateCode = huDunLanguage.getTranslateCode();
                    String translateCode2 = huDunLanguage2.getTranslateCode();
                    HdTranslateComponent hdTranslateComponent = voiceTranslateFragment2.translateComponent;
                    FragmentActivity activity = voiceTranslateFragment2.getActivity();
                    // The target language code goes in as the first language argument and the
                    // source code as the second.
                    hdTranslateComponent.translationText(activity, rawResult, translateCode, translateCode2, new AppendTranslationCallback(voiceTranslateFragment2));
                }
            }
        }
    }

    @Override // com.hd.trans.ui.component.RecognitionCallBack
    public void onRecognitionCompleted(String result, int errorCode) {
        // countDownTimer may be null on the activity, so it is cancelled only when present.
        CountDownTimer countDownTimer = this.fragment.homeActivity.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override // com.hd.trans.ui.component.RecognitionCallBack
    public void onRecognitionFailed(String result, int errorCode) {
        Toast.makeText(this.fragment.homeActivity, R.string.voice_recognition_failed, Toast.LENGTH_SHORT).show();
        SimulHomeActivity2New simulHomeActivity2 = this.fragment.homeActivity;
        simulHomeActivity2.timerStartTime = 0L;
        CountDownTimer countDownTimer = simulHomeActivity2.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override // com.hd.trans.ui.component.RecognitionCallBack
    public void onVoiceChanged(int i, int i2) {
    }
}
