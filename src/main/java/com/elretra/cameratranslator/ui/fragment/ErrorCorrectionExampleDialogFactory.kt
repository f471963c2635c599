/*
 * Stateless factory: each invoke builds a new ErrorCorrectionExampleDialog, and nothing is cached.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.ui.dialog.ErrorCorrectionExampleDialog

object ErrorCorrectionExampleDialogFactory : () -> ErrorCorrectionExampleDialog {
  override fun invoke(): ErrorCorrectionExampleDialog {
    return ErrorCorrectionExampleDialog()
  }
}
