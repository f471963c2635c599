/*
 * Observer that restores a saved TranslateRecord onto the text translation screen. It sets the
 * language pair, the input and result text, the translate state and the collect icon. It then
 * replaces the loading animation with the translate icon.
 */
package app.media.album;

import androidx.lifecycle.Observer;

import com.hd.trans.db.bean.TranslateRecord;
import com.elretra.cameratranslator.ui.activity.TextHomeNewActivity;

public final class TranslateRecordObserver implements Observer {
    public final TextHomeNewActivity activity;

    @Override
    public final void onChanged(Object obj) {
        TextHomeNewActivity textHomeNewActivity = this.activity;
        TranslateRecord translateRecord = (TranslateRecord) obj;
        // The language pair is set on the view model before any text is restored.
        textHomeNewActivity.viewModel.setLanguageFrom(translateRecord.getLanguageFrom());
        textHomeNewActivity.viewModel.setLanguageTo(translateRecord.getLanguageTo());
        String contentOrig = translateRecord.getContentOrig();
        textHomeNewActivity.inputEditText.setText(contentOrig);
        // Moves the cursor to the end of the restored text, so "hello" puts it at 5. The guard
        // avoids calling length() on null.
        if (contentOrig != null) {
            textHomeNewActivity.inputEditText.setSelection(contentOrig.length());
        }
        textHomeNewActivity.resultTextView.setText(translateRecord.getContentTranslate());
        textHomeNewActivity.viewModel.setTranslateState(2);
        // The activity's resultText field gets the same translation string that is shown on
        // screen.
        textHomeNewActivity.resultText = translateRecord.getContentTranslate();
        textHomeNewActivity.setCollectIcon(translateRecord.getIsCollected());
        // 0 is View.VISIBLE and 8 is View.GONE. The animation is hidden and also cancelled so it
        // stops running.
        textHomeNewActivity.translateIcon.setVisibility(0);
        textHomeNewActivity.loadingAnimation.setVisibility(8);
        textHomeNewActivity.loadingAnimation.cancelAnimation();
    }

    public TranslateRecordObserver(TextHomeNewActivity textHomeNewActivity) {
        this.activity = textHomeNewActivity;
    }
}
