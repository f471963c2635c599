/*
 * Runnable that, when run, shows the soft keyboard for the dialog's edit text field.
 */
package app.ui.dialog2

import com.elretra.cameratranslator.ui.dialog.UpdateHeightDialog

import app.ui.common.util.CommonUtils

class BaseLayoutBinding(
    val dialog: UpdateHeightDialog
) : Runnable {
    override fun run() {
        CommonUtils.showKeyboard(dialog.binding.editText)
    }
}
