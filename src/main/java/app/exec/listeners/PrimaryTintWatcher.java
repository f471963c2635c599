/*
 * Text watcher that ties the voice fragment's copy-translation button and divider to the watched
 * text. Empty text disables and greys the button and shows the divider. Any other text enables the
 * button, tints it with the primary color and hides the divider.
 */
package app.exec.listeners;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.text.concat.ColorUtils;

import com.hd.trans.ui.base.TransInit;

public class PrimaryTintWatcher implements TextWatcher {
    public final VoiceTranslateFragment fragment;

    public PrimaryTintWatcher(VoiceTranslateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This check does not trim, so whitespace-only text still counts as content.
        if (TextUtils.isEmpty(s)) {
            fragment.copyTranslationButton.setEnabled(false);
            fragment.dividerView.setVisibility(View.VISIBLE);
            ColorUtils.setColor("#C0C4CC", fragment.copyTranslationButton);
        } else {
            fragment.copyTranslationButton.setEnabled(true);
            fragment.dividerView.setVisibility(View.GONE);
            // Unlike the fixed hex grey, this tint is read from TransInit at call time, so it
            // follows whichever primary color is configured there.
            fragment.copyTranslationButton.setImageTintList(ColorStateList.valueOf(TransInit.getPrimaryColor()));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
