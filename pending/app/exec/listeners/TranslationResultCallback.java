package app.exec.listeners;

import android.text.TextUtils;
import android.widget.Toast;

import com.hd.trans.network.component.TranslateCallback;

public class TranslationResultCallback implements TranslateCallback {

    public final SimulTranslateFragment fragment;

    /**
     * This is the source text captured when the request was made. The callback's own text
     * parameter is appended to the translated fields instead.
     */
    public final String recognizedText;

    public TranslationResultCallback(SimulTranslateFragment fragment, String recognizedText) {
        this.fragment = fragment;
        this.recognizedText = recognizedText;
    }

    @Override
    public void onTranslateCompleted(String recognizedText, String sourceLanguage, String targetLanguage, boolean success) {
        fragment.hasTranslated = true;

        // With no current item nothing is appended, but the view is still rebuilt below.
        if (fragment.currentItem != null) {
            String cachedText = fragment.currentItem.source;
            String newSourceText = cachedText + this.recognizedText;

            cachedText = fragment.currentItem.translated;
            // Newlines are removed before appending, so "a\nb" is added as "ab".
            String s = recognizedText.replace("\n", "");
            String newTranslatedText = cachedText + s;

            fragment.currentItem.source = newSourceText;
            fragment.currentItem.translated = newTranslatedText;

            // The accumulated item gets the same appends as the current item.
            fragment.accumulatedItem.source = fragment.accumulatedItem.source + this.recognizedText;
            fragment.accumulatedItem.translated = fragment.accumulatedItem.translated + recognizedText.replace("\n", "");
        }

        fragment.updateRecognized("");
        StringBuilder builder = new StringBuilder();
        // Translations are joined with blank lines, so items "A" and "B" give "A\n\nB\n\n".
        for (SimulTranslateFragment.TranslateItem item : fragment.translateItems) {
            builder.append(item.translated);
            builder.append("\n\n");
        }

        String cachedText = builder.toString();
        // If every translation is blank, the view keeps its previous text.
        if (!TextUtils.isEmpty(cachedText.trim())) {
            fragment.translationView.setText(cachedText);
        }
    }

    @Override
    public void onTranslateFailed(int errorCode, String errorMessage) {
        if (fragment.toast == null) {
            fragment.toast = Toast.makeText(fragment.homeActivity, 2131821052, Toast.LENGTH_SHORT);
        }
        fragment.toast.show();
    }
}
