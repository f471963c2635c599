/*
 * Builds a new watermark-clearing dialog on each call and hands this callback to its listener,
 * which reaches the fragment through the public fragment field.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.ui.dialog.ClearWaterMarkDialog

internal class RcTicket3000FragmentClearDialogCallback(
    val fragment: RcTicket3000Fragment,
) : () -> ClearWaterMarkDialog {
    override fun invoke(): ClearWaterMarkDialog {
        val dialog = ClearWaterMarkDialog()
        dialog.listener = RcTicket3000FragmentClearWaterMarkListener(
            this,
        )
        return dialog
    }
}
