package com.elretra.cameratranslator.ui.fragment

import app.analytics.ImageLoader
import app.analytics.ItemDragCallback
import app.common.ktx.base.core.lib.ext.visible
import app.translator.main.databinding.CardLayoutBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.hello7890.adapter.DataBindingViewModule

/**
 * The multi-image OCR screen's page grid (a module of the module adapter on vm_multiple_image), which
 * stood nowhere: written from its callers (MultipleImageOcrFragment, ImageVmFactory and the screen's
 * detached helpers). Each page shows its picture and number; in batch mode a tap checks it, and the
 * badge counts the order of checking. The drag helper (ItemDragCallback) moves pages through [onMove].
 */
class MultipleImageVm : DataBindingViewModule<RCOcrResultBean, CardLayoutBinding>(R.layout.vm_multiple_image),
    ItemDragCallback.OnItemMoveListener {

    /** The checked pages, in the order they were checked. */
    val checkedList = ArrayList<RCOcrResultBean>()

    var checkNumChangeListener: ((Int) -> Unit)? = null

    /** Batch mode: a tap checks a page instead of opening it. Entering or leaving it shows or hides the checks; leaving drops them. */
    var checkMode = false
        set(value) {
            field = value
            if (!value) checkedList.clear()
            refreshChecked()
        }

    var notifyItemChanged: () -> Unit = {}

    var dragListener: ImageDragListener? = null

    init {
        setOnItemLongClickListener { _, position, _ -> dragListener?.invoke(position) ?: false }
    }

    private var itemCheckedListener: ((RCOcrResultBean) -> Unit)? = null

    /** The record's pages; setting them shows them (checks of pages no longer there are dropped). */
    var results: List<RCOcrResultBean>
        get() = dataList
        set(value) {
            checkedList.retainAll(value.toSet())
            setData(value)
        }

    fun setOnItemCheckedListener(listener: (RCOcrResultBean) -> Unit) {
        itemCheckedListener = listener
    }

    fun allImages(): List<RCOcrResultBean> = dataList.toList()

    /** The pages saved with the record before a page opens in the preview: all, in their shown order. */
    val selectedList: List<RCOcrResultBean> get() = allImages()

    /** The pages an action works on: the checked ones in batch mode, else all. */
    fun targetImages(): List<RCOcrResultBean> = if (checkMode) checkedList.toList() else allImages()

    fun refreshChecked() {
        adapter?.notifyItemRangeChanged(headerCount, dataList.size)
    }

    fun toggleSelect(item: RCOcrResultBean) {
        if (!checkedList.remove(item)) checkedList.add(item)
        itemCheckedListener?.invoke(item)
        checkNumChangeListener?.invoke(checkedList.size)
        refreshChecked()
    }

    override fun onMove(fromIndex: Int, toIndex: Int) {
        if (fromIndex !in dataList.indices || toIndex !in dataList.indices) return
        // A move, as the adapter is told: in the grid a drag one row down reports from 0 to 2.
        dataList.add(toIndex, dataList.removeAt(fromIndex))
        adapter?.notifyItemMoved(fromIndex, toIndex)
        // The pages from one end to the other now stand at new places: their numbers are bound again
        // (with a payload, so the dragged row keeps its holder).
        adapter?.notifyItemRangeChanged(minOf(fromIndex, toIndex), Math.abs(toIndex - fromIndex) + 1, "number")
        notifyItemChanged()
    }

    override fun getSpanCount() = 2

    override fun onBindData(dataBinding: CardLayoutBinding, data: RCOcrResultBean, position: Int, viewType: Int) {
        ImageLoader.loadImage(dataBinding.ivImage, data.displayImage, R.drawable.album_item_placeholder)
        dataBinding.tvNum.text = if (position < 9) "0${position + 1}" else "${position + 1}"
        val checkedIndex = checkedList.indexOf(data)
        dataBinding.btnCheck.visible = checkMode
        dataBinding.tvCheck.isSelected = checkedIndex >= 0
        dataBinding.tvCheck.text = if (checkedIndex >= 0) "${checkedIndex + 1}" else ""
        dataBinding.btnOcr.visible = data.isHaveOcr()
        dataBinding.lvLoading.visible = false
    }
}
