/*
 * Text watcher that ties the fragment's hint overlay and copy-translated button to the watched
 * text. Trimmed-empty text shows the overlay and disables and greys the button. Any visible
 * content hides the overlay and enables the button in white.
 */
package app.exec.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.text.concat.ColorUtils;

public class TrimmedInputWatcher implements TextWatcher {

    public final SimulTranslateFragment fragment;

    public TrimmedInputWatcher(SimulTranslateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // This check trims, so whitespace-only text brings the overlay back, while
        // RecognitionListener hides the same overlay on each non-empty result.
        if (TextUtils.isEmpty(charSequence.toString().trim())) {
            fragment.copyTranslatedBtn.setEnabled(false);
            fragment.hintOverlay.setVisibility(View.VISIBLE);
            ColorUtils.setColor("#C0C4CC", fragment.copyTranslatedBtn);
        } else {
            fragment.hintOverlay.setVisibility(View.GONE);
            fragment.copyTranslatedBtn.setEnabled(true);
            ColorUtils.setColor("#FFFFFFFF", fragment.copyTranslatedBtn);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
