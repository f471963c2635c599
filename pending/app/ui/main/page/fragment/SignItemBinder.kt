package app.ui.main.page.fragment

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.image.request.ImageRequests
import app.ui.base.binding.BaseBindingFragment
import app.ui.base.util.DimenUtils
import app.ui.main.databinding.IconRowBinding
import com.elretra.cameratranslator.R

class SignItemBinder : BaseBindingFragment(R.layout.item_sign) {
    /**
     * Read on each bind, so a change applies to items bound afterwards.
     */
    var itemWidth = DimenUtils.defaultWidth
    override fun bind(
        binding: ViewDataBinding,
        data: Any,
        position: Int,
        extra: Int
    ) {
        binding as IconRowBinding
        data as String
        val params: ViewGroup.LayoutParams = binding.viewParent.layoutParams
        params.width = itemWidth
        // A4 page aspect ratio
        params.height = itemWidth * 297 / 210
        // Reassigned so the view picks up the new size.
        binding.viewParent.layoutParams = params
        ImageRequests.with(binding.ivPreview)
            .asDefault()
            .load(data)
            .withDefaultOptions()
            .into(binding.ivPreview)
    }
}
