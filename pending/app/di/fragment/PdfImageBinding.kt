/*
 * Binds each row of a list that previews OCR crop images as PDF pages. onBind sizes the row
 * container from the chosen page size and direction, or from the image's own proportions, then
 * loads the crop image and watermark, sets the VIP and ad mask views, wires the delete callbacks
 * and shows up to five signatures. config is shared state read by both bind paths. updateMask
 * sends a per-row payload, and onBindPayloads then refreshes only the mask and VIP views.
 * updateConfig triggers a full rebind, which recomputes the heights.
 */
package app.di.fragment

import android.graphics.BitmapFactory
import android.view.View
import app.di.ViewUtils
import app.prefs.AppSettings.UserSessionManager
import app.service.error.ContextProvider
import app.ui.binding.BaseBindingFragment
import app.ui.binding2.PdfImageItemBinding
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCPdfConfig
import com.elretra.cameratranslator.model.bean.RCPdfDirection
import com.elretra.cameratranslator.model.bean.RCPdfSize
import image.loader.DimenUtils

internal class PdfImageBinding(
    var config: RCPdfConfig = RCPdfConfig(),
    private val waterMarkPath: String,
    private val deleteWater: (Boolean) -> Unit,
) : BaseBindingFragment(R.layout.page_pdf_image_item) {

    /**
     * Computed once at construction as the screen width minus the padding on both sides. For
     * example, a 1080 px screen with 32 px padding gives 1016.
     */
    private val itemWidth: Int = run {
        val context = ContextProvider.getContext()
        DimenUtils.screenWidth - 2 * context.resources.getDimensionPixelOffset(R.dimen.context_padding)
    }
    /**
     * Keyed by crop file path and never cleared, so each file's bounds are read from disk only
     * once.
     */
    private val sizeCache = mutableMapOf<String, Size2>()

    override fun onBindPayloads(binding: ViewDataBinding, data: Any?, position: Int, itemType: Int, payloads: List<Any>) {
        val db = binding as PdfImageItemBinding

        ViewUtils.setVisible(db.mask, config.mask != null)
        config.mask?.let {
            db.mask.setWaterMark(it.text, it.alpha, it.textSize, it.textColor)
        }

        // Only the row at position 0 shows the VIP prompt and remove button, and only to non-VIP
        // users.
        val isVip = UserSessionManager.getUserInfo().isVip
        ViewUtils.setVisible(db.viewNoVip, config.haveAdMask)
        ViewUtils.setVisible(db.viewVip, !isVip && position == 0)
        ViewUtils.setVisible(db.btnRemove, !isVip && position == 0)
    }

    override fun onBind(binding: ViewDataBinding, data: Any?, position: Int, itemType: Int) {
        val db = binding as PdfImageItemBinding
        val imageBean = data as RCOcrResultBean

        val isVip = UserSessionManager.getUserInfo().isVip

        var size = sizeCache[imageBean.cropFile]
        if (size == null) {
            val cropFile = imageBean.cropFile
            // If the read throws, a 200x200 square is cached instead, which makes the row square
            // in Auto mode.
            size = try {
                // Only the image bounds are read, the bitmap itself is not decoded
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(cropFile, options)
                Size2(options.outWidth, options.outHeight)
            } catch (e: Exception) {
                Size2(200, 200)
            }
            sizeCache[imageBean.cropFile] = size
        }

        val layoutParams = db.viewParent.layoutParams
        layoutParams.width = itemWidth
        // In Auto mode the height follows the image ratio. For example, a 1000x1500 image at
        // itemWidth 1000 gives a height of 1500.
        if (config.size == RCPdfSize.Auto) {
            layoutParams.height = itemWidth * size.height / size.width
        } else if (config.direction == RCPdfDirection.Horizontal) {
            // For a fixed page of 210x297 at itemWidth 1000, Horizontal gives 210*1000/297 = 707
            // and Vertical gives 297*1000/210 = 1414. Integer division truncates.
            layoutParams.height = config.size.width * itemWidth / config.size.height
        } else if (config.direction == RCPdfDirection.Vertical) {
            layoutParams.height = config.size.height * itemWidth / config.size.width
        } else if (size.width > size.height) {
            layoutParams.height = config.size.width * itemWidth / config.size.height
        } else {
            layoutParams.height = config.size.height * itemWidth / config.size.width
        }
        // Reassigning layoutParams makes the view request a new layout with the new height.
        db.viewParent.layoutParams = layoutParams

        Glide.with(db.imageView)
            .load(imageBean.cropFile)
            .DVJYFsBr()
            .diskCacheStrategy(DiskCacheStrategy.`sR$38Ll`)
            .DGi2qf76(true)
            .into(db.imageView)
        Glide.with(db.viewMask).load(waterMarkPath).into(db.viewMask)

        // This matches onBindPayloads, so a full rebind and a payload rebind leave these views in
        // the same state.
        ViewUtils.setVisible(db.viewNoVip, config.haveAdMask)
        ViewUtils.setVisible(db.viewVip, !isVip && position == 0)
        ViewUtils.setVisible(db.btnRemove, !isVip && position == 0)

        ViewUtils.setVisible(db.mask, config.mask != null)
        config.mask?.let {
            db.mask.setWaterMark(it.text, it.alpha, it.textSize, it.textColor)
        }

        // Only btnRemoveMask passes true. btnRemove and a tap on the watermark pass false.
        ViewUtils.setOnClick(db.btnRemoveMask) {
            deleteWater(true)
        }

        ViewUtils.setOnClick(db.btnRemove) {
            deleteWater(false)
        }

        ViewUtils.setOnClick(db.viewMask) {
            deleteWater(false)
        }

        // Only the first five signs can appear. Unused views become INVISIBLE, which keeps their
        // space, and touch is turned off so the signatures stay read-only.
        listOf(db.signView1, db.signView2, db.signView3, db.signView4, db.signView5).forEachIndexed { index, signView ->
            signView.setCanTouch(false)
            if (index < imageBean.signs.size) {
                signView.setData(imageBean.signs[index])
                signView.visibility = View.VISIBLE
            } else {
                signView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Holds the cached image bounds. Equality compares width and height, and the hash is
     * width*31+height.
     */
    internal class Size2(
        var width: Int,
        var height: Int) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null) return false
            if (other is Size2) {
                if (width == other.width &&
                    height == other.height) return true
            }
            return false
        }

        override fun hashCode(): Int {
            return width * 31 + height
        }

        override fun toString(): String {
            return "Size(width=$width, height=$height)"
        }
    }

    /**
     * Every row gets the "updateMask" payload, so rows refresh without reloading images or
     * resizing.
     */
    fun updateMask(pdfConfig: RCPdfConfig) {
        config = pdfConfig
        for (i in 0 until itemCount) {
            notifyItemChanged(i, "updateMask")
        }
    }

    /**
     * A full range change reruns onBind, so row heights pick up a new page size or direction.
     */
    fun updateConfig(pdfConfig: RCPdfConfig) {
        config = pdfConfig
        notifyItemRangeChanged(0, itemCount)
    }
}
