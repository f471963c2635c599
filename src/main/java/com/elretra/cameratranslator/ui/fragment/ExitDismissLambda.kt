/*
 * Closes the confirm dialog and the fragment's next page, then runs the caller's action last.
 */
package com.elretra.cameratranslator.ui.fragment

import app.ui.dialog2.ConfirmDialog2

class ExitDismissLambda(private val dialog: ConfirmDialog2, private val fragment: OCRResultPreViewFragment,
                        private val action: () -> Unit) : () -> Unit {
  override fun invoke() {
    dialog.dismiss()
    fragment.closeNextPage()
    action()
  }
}
