/*
 * Runnable that reads the preview fragment's record and uses the ordinal of its OCR type to open
 * one PDF tool dialog or rebuild the PDF.
 */
package app.main.ui.fragment.callback

import com.elretra.cameratranslator.ui.fragment.RCPdfImagePreViewFragment

class DelayedInitTask(@JvmField val fragment: RCPdfImagePreViewFragment) : Runnable {
  override fun run() {
    // Opens the tool dialog matching the ordinal of the record's OCR type
    when (RCPdfImagePreViewFragment.getRecord(fragment).ocrType.ordinal) {
      29 -> RCPdfImagePreViewFragment.showWaterMarkDialog(fragment)
      // Ordinal 30 calls remakePdf directly instead of showing a dialog, and ordinals outside 29
      // to 34 do nothing.
      30 -> RCPdfImagePreViewFragment.remakePdf(fragment)
      31 -> RCPdfImagePreViewFragment.showCompressDialog(fragment)
      32 -> RCPdfImagePreViewFragment.showSetPasswordDialog(fragment)
      33 -> RCPdfImagePreViewFragment.showAdjustDirectionDialog(fragment)
      34 -> RCPdfImagePreViewFragment.showAdjustSizeDialog(fragment)
      else -> {
      }
    }
  }
}
