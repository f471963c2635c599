/*
 * Reacts to selection changes in the OCR text box view by showing the selected text and flipping
 * the select-all button between its select and unselect labels. On commit it records the text in
 * history; otherwise it only refreshes navigation state.
 */
package app.main.ui.fragment.callback

import app.ui.ui.binding.FragmentSelectTextTranBinding as SelectTextBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.fragment.SelectTextTranFragment
import com.elretra.cameratranslator.ui.fragment.btnSelectAll
import com.elretra.cameratranslator.ui.fragment.selectText
import com.elretra.cameratranslator.ui.view.BoxToChoseImageView

class SelectTextChangeListener(@JvmField val fragment: SelectTextTranFragment) : BoxToChoseImageView.OnSelectChangeListener {
  override fun onSelectionChanged(hasSelection: Boolean, allSelected: Boolean, newContent: String, commit: Boolean) {
    var text = newContent
    if (fragment.isActive) {
      val bean = fragment.ocrResult
      if (bean != null) {
        val content = bean.getTextContent()
        if (content != null && content.length > 0) {
          // While isActive is set and the OCR result has non-empty text, the first callback shows
          // the whole OCR text instead of newContent and clears the flag, so this happens once.
          fragment.isActive = false
          val textContent = fragment.ocrResult?.getTextContent()
          if (textContent != null) {
            text = textContent
          }
        }
      }
    }
    (fragment.dataBinding as SelectTextBinding).selectText.setText(text)
    if (allSelected) {
      (fragment.dataBinding as SelectTextBinding).btnSelectAll.setText(fragment.resources.getString(R.string.all_unselect))
    } else {
      (fragment.dataBinding as SelectTextBinding).btnSelectAll.setText(fragment.resources.getString(R.string.all_select))
    }
    if (commit) {
      fragment.pushHistory(text)
    } else {
      fragment.updateNavigationVeils()
    }
  }
}
