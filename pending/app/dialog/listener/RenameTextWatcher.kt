package app.dialog.listener

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import app.util.CommonUtils

class RenameTextWatcher(private val host: RenameDialogHolder) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        // The clear icon shows for any text, including whitespace only.
        CommonUtils.setVisible(host.dialog.binding.ivClear, s.isNotEmpty())
        // Blank or whitespace-only names disable confirm and dim it to 60% opacity.
        if (TextUtils.isEmpty(s.toString().trim())) {
            host.dialog.binding.btnRight.isEnabled = false
            host.dialog.binding.btnRight.alpha = 0.6f
        } else {
            host.dialog.binding.btnRight.isEnabled = true
            host.dialog.binding.btnRight.alpha = 1.0f
        }
    }
}
