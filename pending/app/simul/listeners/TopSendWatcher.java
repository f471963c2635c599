/*
 * Enables or disables the top fragment's send button according to whether the watched text is
 * empty. Each state gets its own fixed colour string, applied through
 * BindingMessages.setImageTint.
 */
package app.simul.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.hd.trans.ui.fragment.SimulTopFragment;

import app.text.concat.BindingMessages;

/**
 * 顶部输入框文字监听
 */
public class TopSendWatcher implements TextWatcher {

    public final SimulTopFragment fragment;

    public TopSendWatcher(SimulTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty does not trim, so " " enables sending. No hint view is toggled by this
        // watcher.
        if (TextUtils.isEmpty(s)) {
            fragment.sendButton.setEnabled(false);
            BindingMessages.setImageTint("#C0C4CC", fragment.sendButton);
        } else {
            fragment.sendButton.setEnabled(true);
            BindingMessages.setImageTint("#ffffff", fragment.sendButton);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
