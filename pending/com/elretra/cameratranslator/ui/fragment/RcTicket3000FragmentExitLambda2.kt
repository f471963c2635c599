/*
 * Dismisses the dialog, stores the PDF record source on the bean, and passes the bean to
 * updateRecordRead with a block that hides the keyboard, runs the action and shows a toast.
 */
package com.elretra.cameratranslator.ui.fragment

import app.core.common.ui.dialog.ConfirmDialog2
import app.core.common.ui.util.ext.hiddenKeyboard
import app.core.common.ui.util.ext.showToast

/**
 * 保存到文档列表
 */
class RcTicket3000FragmentExitLambda2(
  val dialog: ConfirmDialog2,
  val fragment: RcTicket3000Fragment,
  val action: () -> Unit
) : Function0<Unit> {

  override fun invoke() {
    dialog.dismiss()
    fragment.bean.a4Image.info = fragment.pagesContentVm.pdfRecordSource
    fragment.pagesViewModel.updateRecordRead(fragment.bean)
    {
      fragment.requireBetterActivity().hiddenKeyboard()
      action.invoke()
      showToast("已自动保存到文档列表")
    }
  }
}
