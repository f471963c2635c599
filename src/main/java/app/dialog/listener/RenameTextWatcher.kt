package app.dialog.listener

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import app.util.CommonUtils
import com.hd.trans.framework.dialog.RenameDialog

/**
 * Keeps the rename dialog's buttons in step with the typed text.
 */
class RenameTextWatcher(private val host: RenameDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        // The clear button shows for any text, including spaces only.
        CommonUtils.setVisible(host.mDataBinding.clearButton, s.isNotEmpty())
        // Confirm needs non-blank text: "  " shows the clear button but disables confirm at alpha
        // 0.6, while " a " enables it at full opacity.
        if (TextUtils.isEmpty(s.toString().trim())) {
            host.mDataBinding.confirmButton.isEnabled = false
            host.mDataBinding.confirmButton.alpha = 0.6f
        } else {
            host.mDataBinding.confirmButton.isEnabled = true
            host.mDataBinding.confirmButton.alpha = 1.0f
        }
    }
}
