/*
 * List module holding the six fixed PDF page sizes, with item clicks handed to selectListener.
 * Binding shows only the auto label for Auto; other sizes show their name and width*height in
 * millimetres. The row at selectedPosition is marked selected, and selectedIndex is an alias for
 * that same field.
 */
package app.ui.dialog2

import app.ui.main.binding2.ThreeTextBinding
import com.hello7890.adapter.DataBindingViewModule

import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCPdfSize

import app.ui.util.ViewUtils

class PdfSizeAdapter : DataBindingViewModule<RCPdfSize, ThreeTextBinding>(R.layout.item_pdf_size) {

    var selectedPosition = 0

    init {
        setData(listOf(RCPdfSize.Auto,RCPdfSize.A3,RCPdfSize.A4,RCPdfSize.A5,RCPdfSize.B4,RCPdfSize.B5))
        // The lambda reads selectListener at click time, so a listener set after construction
        // still receives clicks; while it is null, clicks are ignored.
        setOnItemClickListener { data, position, type -> selectListener?.onItemClick(data, position, type) }
    }

    // The members the size dialog reads, under its names.
    var selectListener: PdfSizeSelectListener? = null
    val sizes: List<RCPdfSize> get() = dataList
    var selectedIndex: Int
        get() = selectedPosition
        set(value) { selectedPosition = value }
    val itemCount: Int get() = getDataSize()
    /**
     * Rebinds the rows one at a time; for example, start 0 and count 6 refresh positions 0 through
     * 5.
     */
    fun notifyRange(start: Int, count: Int) = (start until start + count).forEach { notifyItemChanged(it) }
    fun notifyItemRangeChanged(start: Int, count: Int) = notifyRange(start, count)

    override fun onBindData(dataBinding: ThreeTextBinding, data: RCPdfSize, position: Int, layoutType: Int) {

        ViewUtils.setVisible(dataBinding.tvAuto, data == RCPdfSize.Auto)
        ViewUtils.setVisible(dataBinding.tvTitle, data != RCPdfSize.Auto)
        ViewUtils.setVisible(dataBinding.tvSize, data != RCPdfSize.Auto)

        dataBinding.root.isSelected = selectedPosition == position
        dataBinding.tvTitle.text = data.name
        dataBinding.tvSize.text = "${data.widthMm}*${data.heightMm}mm"
    }

}

// The binding's fields carry the decompiler's names, in the order of the layout's ids.
private val ThreeTextBinding.tvAuto get() = textOne
private val ThreeTextBinding.tvSize get() = textTwo
private val ThreeTextBinding.tvTitle get() = textThree
