/*
 * Binds OCR record rows. Each row loads either the masked image, or the unmasked image with the
 * stored watermark drawn on a separate overlay view. One showMask flag applies to every row, and a
 * payload rebind only redraws the watermark.
 */
package app.di.fragment

import androidx.databinding.ViewDataBinding
import app.frame.kit.core.common.view.ext.ViewUtils
import com.bumptech.glide.Glide
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import app.ui.binding2.OcrRecordItemBinding
import app.ui.binding.BaseBindingAdapter

class OcrRecordAdapter : BaseBindingAdapter(R.layout.ocr_record_item) {

    /**
     * Shared by all rows: true selects imagePath, and false selects imagePathNoMask plus the
     * overlay.
     */
    private var showMask = true

    fun setShowMask(showMask: Boolean) {
        this.showMask = showMask
        // Only position 0 is passed to refreshItem after the flag changes.
        this.refreshItem(0)
    }

    override fun onBindItem(binding: ViewDataBinding, data: Any, position: Int, viewType: Int) {
        val bind = binding as OcrRecordItemBinding
        val ocrRecordBean = data as RCOcrRecordBean
        val a4ImageBean = ocrRecordBean.a4Image
        // The overlay view is only shown when the image without mask is displayed
        ViewUtils.setVisible(bind.mask, !showMask && a4ImageBean.mask != null)

        if (showMask) {
            Glide.with(bind.image).load(a4ImageBean.imagePath).DVJYFsBr().into(bind.image)
        } else {
            Glide.with(bind.image).load(a4ImageBean.imagePathNoMask).DVJYFsBr().into(bind.image)
            a4ImageBean.mask?.let {
                bind.mask.setWatermark(it.text, it.alpha, it.textSize, it.textColor)
            }
        }
    }

    /**
     * Payloads are not inspected, and neither the image nor the overlay visibility is changed
     * here.
     */
    override fun onBindPayloads(
        binding: ViewDataBinding,
        data: Any,
        position: Int,
        viewType: Int,
        payloads: MutableList<Any>
    ) {
        val bind = binding as OcrRecordItemBinding
        val ocrRecordBean = data as RCOcrRecordBean
        val mask = ocrRecordBean.a4Image.mask
        if (mask != null) {
            bind.mask.setWatermark(mask.text, mask.alpha, mask.textSize, mask.textColor)
        }
    }

}
