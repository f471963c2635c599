package app.dialog.listener

import app.service.error.ContextProvider
import com.hd.trans.databinding.DialogRenameBinding

/** Focuses the rename field and opens the keyboard once the dialog has shown. */
class RenameFocusRunnable(private val binding: DialogRenameBinding) : Runnable {
    override fun run() {
        ContextProvider.focusAndShowKeyboard(binding.editText)
    }
}
