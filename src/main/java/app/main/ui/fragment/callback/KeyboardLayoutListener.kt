/*
 * Detects the soft keyboard closing after the translation dialog's source text was edited. It then
 * retranslates only when the text is non-empty and differs from the last content, or from the
 * joined OCR text when there is no last content. hasPendingEdit is set while the keyboard is
 * shown, so the check runs once per close.
 */
package app.main.ui.fragment.callback

import android.graphics.Rect
import android.text.TextUtils
import android.view.ViewTreeObserver
import app.common.utils.ui.DimenUtils
import app.ui.binding2.ChatMessageBase
import com.elretra.cameratranslator.ui.fragment.etOrigin
import com.elretra.cameratranslator.ui.fragment.TranslationResultDialog

class KeyboardLayoutListener(@JvmField val dialog: TranslationResultDialog) : ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    val r = Rect()
    dialog.mActivity.window.decorView.getWindowVisibleDisplayFrame(r)
    val screenHeight = DimenUtils.screenHeight
    // The keyboard height is the screen height minus the visible frame; for example, 2400 minus
    // 2380 gives 20, which is below 200, so the keyboard is treated as hidden.
    val keypadHeight = screenHeight - r.height()
    // The keyboard counts as hidden when the visible frame nearly fills the screen
    if (keypadHeight < 200) {
      if (dialog.hasPendingEdit) {
        dialog.hasPendingEdit = false
        (dialog.dataBinding as ChatMessageBase).etOrigin.clearFocus()
        val orig = (dialog.dataBinding as ChatMessageBase).etOrigin.getText().toString()
        if (!TextUtils.isEmpty(orig)) {
          val ocr: String?
          if (TextUtils.isEmpty(dialog.lastContent)) {
            val builder = StringBuilder()
            for (text in dialog.recordBean.ocrResult) {
              builder.append(text.getTextContent())
            }
            ocr = builder.toString()
          } else {
            ocr = dialog.lastContent
          }
          if (!TextUtils.equals(orig, ocr)) {
            dialog.translate()
          }
        }
      }
    } else {
      dialog.hasPendingEdit = true
    }
  }
}
