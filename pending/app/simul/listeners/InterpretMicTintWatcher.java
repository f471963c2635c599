/*
 * Ties the submit button and hint of SimulInterpretFragment to the watched text. Blank text
 * disables the button, shows the hint and applies a fixed tint. Other text hides the hint, enables
 * the button and tints it with TransInit's primary colour.
 */
package app.simul.listeners;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.hd.trans.ui.base.TransInit;
import com.hd.trans.ui.fragment.SimulInterpretFragment;

import app.text.concat.BindingMessages;

/**
 * 文字输入监听
 */
public class InterpretMicTintWatcher implements TextWatcher {
    public final SimulInterpretFragment fragment;

    public InterpretMicTintWatcher(SimulInterpretFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is trimmed before testing, so a value of only spaces, such as "   ", counts as
        // empty and keeps the button disabled.
        if (TextUtils.isEmpty(s.toString().trim())) {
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
