/*
 * Binds one RCOcrType entry to tvText. It sets the bottom margin, shows the type's des text and
 * marks the view selected when the type equals selectedType. updateSelected replaces that
 * selection and refreshes only on request.
 */
package app.home.ui

import android.view.ViewGroup
import app.ui.binding.BaseBindingFragment
import app.ui.binding2.OcrTypeBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType

class OcrTypeItemAlt(
    val bottomMargin: Int = 0,
    val onSelect: (RCOcrType) -> Unit
) : BaseBindingFragment<OcrTypeBinding>(R.layout.ocr_type) {

    var selectedType: RCOcrType = RCOcrType.OCR_ALL

    override fun bind(
        binding: OcrTypeBinding,
        data: Any,
        position: Int,
        viewType: Int
    ) {
        // The cast throws ClassCastException for any other data type; after it, data is smart-cast
        // to RCOcrType for the rest of bind.
        data as RCOcrType

        // 设置视图的底部边距
        val lp = binding.tvText.layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = bottomMargin
        binding.tvText.layoutParams = lp

        binding.tvText.text = data.des
        binding.tvText.isSelected = data == selectedType
        binding.tvText.setOnClickListener(TypeClickListener(this, data))
    }

    fun updateSelected(ocrType: RCOcrType, needRefreshItem: Boolean) {
        selectedType = ocrType
        if (needRefreshItem) {
            refresh()
        }
    }
}
