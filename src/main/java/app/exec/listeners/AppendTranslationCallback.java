/*
 * Translation callback for the voice fragment. On success it appends the received text to whatever
 * the fragment's translation view already shows. On failure it shows a short toast that is created
 * once and then reused.
 */
package app.exec.listeners;

import android.widget.Toast;
import com.elretra.cameratranslator.R;

import com.hd.trans.network.component.TranslateCallback;

public class AppendTranslationCallback implements TranslateCallback {

    public final VoiceTranslateFragment fragment;

    public AppendTranslationCallback(VoiceTranslateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTranslateCompleted(String recognizedText, String sourceLanguage, String targetLanguage, boolean success) {
        String original = fragment.translationText.getText().toString();
        // Plain concatenation with no separator, so 'Hello' followed by 'World' gives
        // 'HelloWorld'.
        String newText = original + recognizedText;
        fragment.translationText.setText(newText);
    }

    @Override
    public void onTranslateFailed(int errorCode, String errorMessage) {
        // The toast is cached on the fragment, so repeated failures show the same instance.
        if (fragment.toast == null) {
            fragment.toast = Toast.makeText(fragment.homeActivity, R.string.simul_translate_failed, Toast.LENGTH_SHORT);
        }
        fragment.toast.show();
    }
}
