/*
 * Dismisses the confirm dialog, then runs the caller's action, so the dialog closes before the
 * action proceeds.
 */
package com.elretra.cameratranslator.ui.fragment

import app.core.common.ui.dialog.ConfirmDialog2

class RcTicket3000FragmentExitLambda1(
  val dialog: ConfirmDialog2,
  val fragment: RcTicket3000Fragment,
  val action: () -> Unit) : Function0<Unit> {
  override fun invoke() {
    dialog.dismiss()
    action.invoke()
  }
}
