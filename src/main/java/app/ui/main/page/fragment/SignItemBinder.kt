/*
 * Binds a string image source into a preview cell. The cell's parent view is set to itemWidth
 * wide, with a height derived from that width. Glide then loads the string into the image view.
 */
package app.ui.main.page.fragment

import android.view.ViewGroup
import app.common.utils.ui.DimenUtils
import app.ui.binding2.ImageItemBinding as IconRowBinding
import com.bumptech.glide.Glide
import com.hello7890.adapter.DataBindingViewModule
import com.elretra.cameratranslator.R

class SignItemBinder : DataBindingViewModule<String, IconRowBinding>(R.layout.vm_pdf2image_preview) {
    /**
     * Can be reassigned to change cell width, and only rows bound after the change use the new
     * value.
     */
    var itemWidth = DimenUtils.defaultWidth
    override fun onBindData(
        binding: IconRowBinding,
        data: String,
        position: Int,
        extra: Int
    ) {
        val params: ViewGroup.LayoutParams = binding.viewParent.layoutParams
        params.width = itemWidth
        // A4 page aspect ratio
        params.height = itemWidth * 297 / 210
        // Assigning the params back makes the view request a new layout with the changed size.
        binding.viewParent.layoutParams = params
        Glide.with(binding.ivPreview)
            .load(data)
            .into(binding.ivPreview)
    }
}
