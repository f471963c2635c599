/*
 * Receives the translation of one recognized segment. On success it marks the fragment as
 * translated and appends both the segment and its translation to the current and pending items. It
 * then rebuilds the text from every item's translation and shows it in the source view. On failure
 * it shows a toast that is created once and then reused.
 */
package app.exec.listeners;

import android.text.TextUtils;
import android.widget.Toast;

import com.hd.trans.network.component.TranslateCallback;
import com.elretra.cameratranslator.R;

public class TranslationResultCallback implements TranslateCallback {

    public final SimulTranslateFragment fragment;

    /**
     * The segment as recognized, captured when the request was made. The callback's first
     * parameter is what gets appended as translated text.
     */
    public final String recognizedText;

    public TranslationResultCallback(SimulTranslateFragment fragment, String recognizedText) {
        this.fragment = fragment;
        this.recognizedText = recognizedText;
    }

    @Override
    public void onTranslateCompleted(String recognizedText, String sourceLanguage, String targetLanguage, boolean success) {
        fragment.setHasTranslated(true);

        if (fragment.getCurrentItem() != null) {
            String cachedText = fragment.getCurrentItem().getSourceText();
            // The source text grows by the stored segment: a cached 'Hi. ' plus the segment 'Bye.'
            // gives 'Hi. Bye.'.
            String newSourceText = cachedText + this.recognizedText;

            cachedText = fragment.getCurrentItem().getTranslatedText();
            // Newlines are removed from the translation before it is appended, so 'Bye\n' adds
            // 'Bye'. The source segment keeps its newlines.
            String s = recognizedText.replace("\n", "");
            String newTranslatedText = cachedText + s;

            fragment.getCurrentItem().setSourceText(newSourceText);
            fragment.getCurrentItem().setTranslatedText(newTranslatedText);

            // The pending item receives the same two appends, but only when a current item exists.
            // It must then be non-null too.
            fragment.getPendingItem().setSourceText(fragment.getPendingItem().getSourceText() + this.recognizedText);
            fragment.getPendingItem().setTranslatedText(fragment.getPendingItem().getTranslatedText() + recognizedText.replace("\n", ""));
        }

        fragment.updateTranslatedView("");
        StringBuilder builder = new StringBuilder();
        // Each item's translation is followed by a blank line, so items 'A' and 'B' give
        // 'A\n\nB\n\n'.
        for (SimulTranslateFragment.TranslateItem item : fragment.getItems()) {
            builder.append(item.getTranslatedText());
            builder.append("\n\n");
        }

        String cachedText = builder.toString();
        // The view is set only when the joined text has visible content, so an empty item list or
        // blank translations leave it unchanged.
        if (!TextUtils.isEmpty(cachedText.trim())) {
            fragment.sourceText.setText(cachedText);
        }
    }

    @Override
    public void onTranslateFailed(int errorCode, String errorMessage) {
        if (fragment.getToast() == null) {
            fragment.setToast(Toast.makeText(fragment.homeActivity, R.string.simul_translate_failed, Toast.LENGTH_SHORT));
        }
        fragment.getToast().show();
    }
}
