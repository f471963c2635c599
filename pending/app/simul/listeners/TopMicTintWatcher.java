/*
 * Keeps the top fragment's submit button and hint in step with the watched text. An empty field
 * disables the button, shows the hint and applies a fixed tint. Any content hides the hint,
 * enables the button and tints it with the primary colour from TransInit.
 */
package app.simul.listeners;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.hd.trans.ui.base.TransInit;
import com.hd.trans.ui.fragment.SimulTopFragment;

import app.text.concat.BindingMessages;

/**
 * 顶部文字输入监听
 */
public class TopMicTintWatcher implements TextWatcher {
    public final SimulTopFragment fragment;

    public TopMicTintWatcher(SimulTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // There is no trimming here, so a field holding only spaces, such as "  ", counts as
        // content and enables the button.
        if (TextUtils.isEmpty(s)) {
            fragment.submitButton.setEnabled(false);
            fragment.submitHintView.setVisibility(View.VISIBLE);
            BindingMessages.setImageTint("#C0C4CC", fragment.submitButton);
        } else {
            fragment.submitHintView.setVisibility(View.GONE);
            fragment.submitButton.setEnabled(true);
            fragment.submitButton.setImageTintList(ColorStateList.valueOf(TransInit.getPrimaryColor()));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
