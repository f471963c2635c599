/*
 * Text watcher that ties the fragment's bottom placeholder and copy-source button to the watched
 * text. Trimmed-empty text shows the placeholder and disables and greys the button. Any visible
 * content hides the placeholder and enables the button in dark grey.
 */
package app.exec.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.text.concat.ColorUtils;

public class SendButtonWatcher implements TextWatcher {
    public final SimulTranslateFragment fragment;

    public SendButtonWatcher(SimulTranslateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming first means whitespace-only input, such as two spaces and a newline, counts as
        // empty, so the placeholder stays visible and the button stays disabled.
        String content = s.toString().trim();
        if (TextUtils.isEmpty(content)) {
            fragment.placeholderBottom.setVisibility(View.VISIBLE);
            fragment.copySourceBtn.setEnabled(false);
            ColorUtils.setColor("#C0C4CC", fragment.copySourceBtn);
        } else {
            fragment.placeholderBottom.setVisibility(View.GONE);
            fragment.copySourceBtn.setEnabled(true);
            ColorUtils.setColor("#333333", fragment.copySourceBtn);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
