/*
 * Switches the send button of SimulInterpretFragment2 between two states. It is disabled with the
 * hint shown, or enabled with the hint hidden. Each state is tinted through
 * BindingMessages.setImageTint with its own fixed colour string.
 */
package app.simul.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.hd.trans.ui.fragment.SimulInterpretFragment2;

import app.text.concat.BindingMessages;

/**
 * 输入框文字监听
 */
public class Interpret2SendWatcher implements TextWatcher {

    public final SimulInterpretFragment2 fragment;

    public Interpret2SendWatcher(SimulInterpretFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming first means text such as "  " is treated as empty: the hint reappears and
        // sending stays disabled.
        if (TextUtils.isEmpty(s.toString().trim())) {
            fragment.sendHintView.setVisibility(View.VISIBLE);
            fragment.sendButton.setEnabled(false);
            BindingMessages.setImageTint("#C0C4CC", fragment.sendButton);
        } else {
            fragment.sendHintView.setVisibility(View.GONE);
            fragment.sendButton.setEnabled(true);
            BindingMessages.setImageTint("#ffffff", fragment.sendButton);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
