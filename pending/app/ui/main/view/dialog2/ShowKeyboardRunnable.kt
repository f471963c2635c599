package app.ui.main.view.dialog2

import app.ui.main.binding2.DialogInputAreaBinding
import app.ui.main.view.util.keyboard.showKeyboard
import com.elretra.cameratranslator.ui.dialog.EditTextDialog

class ShowKeyboardRunnable(
    private val dialog: EditTextDialog
) : Runnable {

    override fun run() {
        // Assumes the dialog's binding is DialogInputAreaBinding; any other binding throws
        // ClassCastException.
        val input = (dialog.mDataBinding as DialogInputAreaBinding).editText
        input.showKeyboard()
    }

}
