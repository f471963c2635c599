/*
 * List module that shows each RCOcrType as a selectable text row in item_record_type. A single
 * selectedType field is shared by every row. onBindData marks the row whose type matches it, and
 * OcrTypeClickListener or updateSelected change it before calling refresh, which calls
 * notifyDataChanged.
 */
package app.home.ui

import android.view.ViewGroup
import com.hello7890.adapter.DataBindingViewModule
import app.ui.binding2.OcrTypeBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType

class OcrTypeItem(
    val bottomMargin: Int = 0,
    val onSelect: (RCOcrType) -> Unit
) : DataBindingViewModule<RCOcrType, OcrTypeBinding>(R.layout.item_record_type) {

    var selectedType: RCOcrType = RCOcrType.OCR_ALL

    override fun onBindData(
        binding: OcrTypeBinding,
        data: RCOcrType,
        position: Int,
        viewType: Int
    ) {
        // 设置文本视图的 底部边距
        val lp = binding.textView.layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = bottomMargin
        binding.textView.layoutParams = lp

        // 设置文本为当前数据类型的描述，并根据是否选定设置视图的选定状态
        binding.textView.text = data.des
        binding.textView.isSelected = data == selectedType
        binding.textView.setOnClickListener(OcrTypeClickListener(this, data))
    }

    /**
     * With needRefreshItem false, only the field changes, and rows already bound keep their old
     * selected state until they bind again.
     */
    fun updateSelected(ocrType: RCOcrType, needRefreshItem: Boolean) {
        selectedType = ocrType
        if (needRefreshItem) {
            refresh()
        }
    }

    fun refresh() = notifyDataChanged()
}
