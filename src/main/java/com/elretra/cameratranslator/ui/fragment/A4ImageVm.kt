package com.elretra.cameratranslator.ui.fragment

import android.view.View
import app.core.ui.binding2.VmA4ImageBinding
import app.service.error.ContextProvider
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.hello7890.adapter.DataBindingViewModule
import java.io.File

/**
 * The ticket screen's A4 page (vm_a4_image): the composed page without the mark, with the record's
 * watermark drawn over it. Written (nowhere in the tree) with the members the ticket screen calls.
 */
class A4ImageVm : DataBindingViewModule<RCOcrRecordBean, VmA4ImageBinding>(R.layout.vm_a4_image) {
    private var onLoaded: () -> Unit = {}

    /** While false (a watermark being set) the page is not opened larger. */
    var zoomEnabled = true
        private set

    /** A tap on the page while zoom is enabled (the ticket screen opens its crop, `RcTicket3000FragmentZoomCallback`). */
    var onZoom: ((RCOcrRecordBean, Int, Int) -> Unit)? = null

    fun setOnLoaded(block: () -> Unit) {
        onLoaded = block
    }

    fun bindRecord(record: RCOcrRecordBean) = setData(listOf(record))

    /** Draws the page again (its picture may have been made anew). */
    fun refresh(reload: Boolean) {
        if (reload) notifyDataChanged()
    }

    fun setZoomEnabled(enabled: Boolean) {
        zoomEnabled = enabled
    }

    override fun onBindData(binding: VmA4ImageBinding, item: RCOcrRecordBean, position: Int, viewType: Int) {
        val page = File(item.a4Image.imagePathNoMask.ifEmpty { item.a4Image.imagePath })
        if (page.isFile) {
            binding.image.setImageBitmap(ContextProvider.decodeSampledBitmap(page, 1050, 1485))
            onLoaded()
        }
        binding.image.setOnClickListener { if (zoomEnabled) onZoom?.invoke(item, position, 0) }
        bindMask(binding, item)
    }

    /** "updateMask" redraws only the watermark. */
    override fun onBindData(binding: VmA4ImageBinding, item: RCOcrRecordBean, position: Int, viewType: Int, payloads: MutableList<Any>) {
        if (payloads.contains("updateMask")) bindMask(binding, item) else onBindData(binding, item, position, viewType)
    }

    private fun bindMask(binding: VmA4ImageBinding, record: RCOcrRecordBean) {
        val mask = record.a4Image.mask
        binding.waterMark.visibility = if (mask == null) View.GONE else View.VISIBLE
        mask?.let { binding.waterMark.setWatermark(it.text, it.alpha, it.textSize, it.textColor) }
    }
}
