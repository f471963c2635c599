package app.exec.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.ui.component.RecognitionCallBack;

public class RecognitionListener implements RecognitionCallBack {

    public final SimulTranslateFragment fragment;

    public RecognitionListener(SimulTranslateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVoiceChanged(int time, int volume) {
    }

    @Override
    public void onRecognitionChanged(String totalText, int result, boolean isEnd, String currentText) {
        // Blank partial results return before the timeout restarts, so a stretch of silence lets
        // the timeout fire. A null currentText throws here.
        if (TextUtils.isEmpty(currentText.trim())) {
            return;
        }
        // Restart the timeout after each non-empty result
        fragment.handler.removeCallbacks(fragment.timeoutTask);
        // The timeout runs only after 3000 ms pass with no non-blank result.
        fragment.handler.postDelayed(fragment.timeoutTask, 3000);

        fragment.updateRecognized(totalText);
        // Only final segments are translated, and only when both languages are set. Partial
        // results just refresh the displayed text.
        if (isEnd) {
            if (!TextUtils.isEmpty(currentText) && fragment.viewModel.getLanguageTo().getValue() != null
                    && fragment.viewModel.getLanguageFrom().getValue() != null) {
                String fromCode = ((HuDunLanguage) fragment.viewModel.getLanguageFrom().getValue())
                        .getTranslateCode();
                String toCode = ((HuDunLanguage) fragment.viewModel.getLanguageTo().getValue())
                        .getTranslateCode();
                fragment.translateComponent.translationText(fragment.getActivity(), currentText, fromCode, toCode,
                        new TranslationResultCallback(fragment, currentText));
            }
        }

        fragment.placeholderView.setVisibility(View.GONE);
        // Scrolls are posted 10 ms later so the views can take in the updated text first.
        fragment.sourceScroll.postDelayed(new ScrollDelayTask(this), 10);
        fragment.resultScroll.postDelayed(new RecognitionScrollTask(this), 10);
        fragment.handler.post(fragment.resetTask);
    }

    /**
     * This only cancels the countdown; result and code are unused.
     */
    @Override
    public void onRecognitionCompleted(String result, int code) {
        if (fragment.homeActivity.countDownTimer != null) {
            fragment.homeActivity.countDownTimer.cancel();
        }
    }

    @Override
    public void onRecognitionFailed(String detailMessage, int errorCode) {
        // On failure, recognition stops, state resets, timerStartTime returns to 0 and the
        // countdown is cancelled.
        if (fragment.recognitionComponent != null) {
            fragment.recognitionComponent.stopRecognition();
        }
        fragment.handler.post(fragment.resetTask);
        Toast.makeText(fragment.homeActivity, 2131822049, Toast.LENGTH_SHORT).show();
        fragment.homeActivity.timerStartTime = 0L;
        if (fragment.homeActivity.countDownTimer != null) {
            fragment.homeActivity.countDownTimer.cancel();
        }
    }
}
