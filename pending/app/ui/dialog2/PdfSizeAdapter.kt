package app.ui.dialog2

import androidx.databinding.ViewDataBinding

import app.ui.binding.BaseBindingAdapter
import app.ui.binding2.ThreeTextBinding

import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCPdfSize

import app.ui.ViewUtils

class PdfSizeAdapter : BaseBindingAdapter(R.layout.three_text) {

    /**
     * Index of the highlighted row. It starts at 0, which is Auto, until a listener changes it.
     */
    var selectedPosition = 0

    init {
        items = listOf(RCPdfSize.Auto,RCPdfSize.A3,RCPdfSize.A4,RCPdfSize.A5,RCPdfSize.B4,RCPdfSize.B5)
    }

    override fun getLayoutType(): Int {
        return 2
    }

    override fun onBindItem(dataBinding: ViewDataBinding, data: Any, position: Int, layoutType: Int) {
        dataBinding as ThreeTextBinding
        data as RCPdfSize

        // Auto shows only tvAuto. Other sizes hide it and show name and size instead; width 100,
        // height 200 gives "100*200mm".
        ViewUtils.setVisible(dataBinding.tvAuto, data == RCPdfSize.Auto)
        ViewUtils.setVisible(dataBinding.tvTitle, data != RCPdfSize.Auto)
        ViewUtils.setVisible(dataBinding.tvSize, data != RCPdfSize.Auto)

        dataBinding.root.isSelected = selectedPosition == position
        dataBinding.tvTitle.text = data.name
        dataBinding.tvSize.text = "${data.width}*${data.height}mm"
    }

}
