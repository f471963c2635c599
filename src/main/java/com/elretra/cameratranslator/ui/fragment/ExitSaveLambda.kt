/*
 * Save-then-exit path: dismisses the dialog, closes the next page, then saves the record and
 * defers the caller's action until saving finishes.
 */
package com.elretra.cameratranslator.ui.fragment

import app.ui.dialog2.ConfirmDialog2

class ExitSaveLambda(private val dialog: ConfirmDialog2, @JvmField val fragment: OCRResultPreViewFragment,
                     @JvmField val action: () -> Unit) : () -> Unit {
  override fun invoke() {
    dialog.dismiss()
    fragment.closeNextPage()
    fragment.saveRecord(ExitRecordSavedLambda(this))
  }
}
