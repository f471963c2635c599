/*
 * Watches a text field and calls the dialog's updateResult after every edit, and leaves the other
 * two TextWatcher callbacks empty.
 */
package app.ai.settings.watcher

import android.text.Editable
import android.text.TextWatcher
import com.hd.trans.dialog.AiSettingDialog

class AiSettingTextWatcherAlt(val dialog: AiSettingDialog) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        dialog.updateResult()
    }
}
