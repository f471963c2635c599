/*
 * Text watcher that ties the voice fragment's copy-recognition button to the watched text. The
 * button is disabled and greyed while the text is empty, and enabled and white otherwise.
 */
package app.exec.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.text.concat.ColorUtils;

public class ButtonColorWatcher implements TextWatcher {
    public final VoiceTranslateFragment fragment;

    public ButtonColorWatcher(VoiceTranslateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty checks only for null or zero length, so a single space counts as
        // content and enables the button, unlike the trimmed checks in SendButtonWatcher and
        // TrimmedInputWatcher.
        if (TextUtils.isEmpty(s)) {
            fragment.copyRecognitionButton.setEnabled(false);
            ColorUtils.setColor("#C0C4CC", fragment.copyRecognitionButton);
        } else {
            fragment.copyRecognitionButton.setEnabled(true);
            ColorUtils.setColor("#ffffff", fragment.copyRecognitionButton);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
