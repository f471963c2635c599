/*
 * Handles the rename dialog's confirm click by writing the trimmed field text into the dialog's
 * record. For a folder, it calls rename on the view model and, if that fails, restores the old
 * name. For anything else it closes straight away without a rename call.
 */
package com.elretra.cameratranslator.ui.dialog

import android.view.View
import app.ui.common.widget.dialog.RCUpdateNewFolderDialog
import app.ui.common.widget.util.keyboard.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.model.bean.RCEvent

class RCUpdateNewFolderDialogClickListener(private val dialog: RCUpdateNewFolderDialog) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        var newFolderName = dialog.binding.etFolderName.text.toString().trim()
        val oldName = dialog.record.recordName
        // The new name is set before the rename call so the view model receives it, and oldName is
        // kept so a failure can undo it.
        dialog.record.recordName = newFolderName
        if (dialog.isFolder) {
            dialog.viewModel.rename(dialog.record) { success ->
                if (success) {
                    KeyboardUtils.hideKeyboard(dialog.binding.etFolderName)
                    dialog.dismiss()
                    dialog.onSuccess()
                    LiveEventBus.get("KEY_RECORD_REFRESH").post(RCEvent.RecordFresh)
                } else {
                    dialog.record.recordName = oldName
                }
            }
        } else {
            KeyboardUtils.hideKeyboard(dialog.binding.etFolderName)
            dialog.dismiss()
            dialog.onSuccess()
        }
    }
}
