/*
 * Runnable that opens the soft keyboard on the given EditTextDialog's input field when run.
 */
package app.ui.main.view.dialog2

import app.service.error.ContextProvider
import com.elretra.cameratranslator.ui.dialog.EditTextDialog

class ShowKeyboardRunnable(
    private val dialog: EditTextDialog
) : Runnable {

    override fun run() {
        val input = dialog.dataBinding.inputField
        ContextProvider.showKeyboard(input)
    }

}
