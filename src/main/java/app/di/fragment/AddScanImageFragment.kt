package app.di.fragment

import app.core.ui.base.BaseBindingFragment
import app.core.ui.view.setOnClick
import app.ui.binding2.FrameBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.fragment.AddScanImageClick

/**
 * The crop pager's trailing add-image page (CropPageAdapter's extra page after the results): a tap
 * on it opens the add-page camera, whose pictures (request 300) the crop screen adds as pages. The
 * crop screen dims and blocks its tool bar while it shows.
 */
class AddScanImageFragment : BaseBindingFragment<FrameBinding>() {

    override fun getLayoutId() = R.layout.fragment_add_scan_image

    override fun initView(binding: FrameBinding) {
        binding.rootLayout.setOnClick(AddScanImageClick(this))
    }

    override fun shouldShowStatusBar() = false
}
