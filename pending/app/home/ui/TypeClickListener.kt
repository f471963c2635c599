/*
 * Handles a tap on an OCR type option by storing it as the item's selection, redrawing, then
 * reporting it.
 */
package app.home.ui

import android.view.View
import com.elretra.cameratranslator.model.bean.RCOcrType

class TypeClickListener(val item: OcrTypeItemAlt, val type: RCOcrType) : View.OnClickListener {
    override fun onClick(view: View?) {
        item.selectedType = type
        item.refresh()
        item.onSelect.invoke(type)
    }
}
