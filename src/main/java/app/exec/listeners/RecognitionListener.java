/*
 * Handles speech-recognition events for the simultaneous-translation fragment. Each non-empty
 * partial result restarts the fragment's append timer and shows the running text. When a segment
 * ends, that segment is sent for translation with the current language codes, and the result goes
 * to a TranslationResultCallback. Both panes are then scrolled down and tips are hidden.
 * Completion and failure both cancel the activity's countdown timer, and failure also stops
 * recognition.
 */
package app.exec.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.hd.trans.ui.component.RecognitionCallBack;
import com.elretra.cameratranslator.R;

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
        // Whitespace-only results return here before the timer is reset or any view is touched. A
        // null currentText would throw on trim.
        if (TextUtils.isEmpty(currentText.trim())) {
            return;
        }
        // Restart the timeout after each non-empty result
        fragment.handler.removeCallbacks(fragment.getAppendRunnable());
        // Because of this reset, the append task runs only after 3000 ms pass with no new
        // non-empty result.
        fragment.handler.postDelayed(fragment.getAppendRunnable(), 3000);

        fragment.updateTranslatedView(totalText);
        if (isEnd) {
            // Both language values must be set. If either is missing, the segment is still
            // displayed but never translated.
            if (!TextUtils.isEmpty(currentText) && fragment.languageVm.getLanguageTo().getValue() != null
                    && fragment.languageVm.getLanguageFrom().getValue() != null) {
                String fromCode = fragment.languageVm.getLanguageFrom().getValue()
                        .getTranslateCode();
                String toCode = fragment.languageVm.getLanguageTo().getValue()
                        .getTranslateCode();
                // The raw segment is also handed to the callback, so the callback can append it to
                // the stored source text next to its translation.
                fragment.getTranslateComponent().translationText(fragment.getActivity(), currentText, fromCode, toCode,
                        new TranslationResultCallback(fragment, currentText));
            }
        }

        fragment.hintOverlay.setVisibility(View.GONE);
        // Both scrolls are posted with a 10 ms delay rather than run inline, so they happen after
        // the current text update has been handled.
        fragment.leftScroll.postDelayed(new ScrollDelayTask(this), 10);
        fragment.translatedScroll.postDelayed(new RecognitionScrollTask(this), 10);
        fragment.handler.post(fragment.getHideTipsRunnable());
    }

    @Override
    public void onRecognitionCompleted(String result, int code) {
        if (fragment.homeActivity.countDownTimer != null) {
            fragment.homeActivity.countDownTimer.cancel();
        }
    }

    @Override
    public void onRecognitionFailed(String detailMessage, int errorCode) {
        if (fragment.getRecognitionComponent() != null) {
            fragment.getRecognitionComponent().stopRecognition();
        }
        fragment.handler.post(fragment.getHideTipsRunnable());
        Toast.makeText(fragment.homeActivity, R.string.voice_recognition_failed, Toast.LENGTH_SHORT).show();
        // On failure the activity's recorded start time is zeroed, and its countdown timer is
        // cancelled.
        fragment.homeActivity.timerStartTime = 0L;
        if (fragment.homeActivity.countDownTimer != null) {
            fragment.homeActivity.countDownTimer.cancel();
        }
    }
}
