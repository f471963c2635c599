/*
 * Full-screen pager over a list of OCR result beans, opened by route. It starts at a passed index
 * and keeps a current/total counter in step with the visible page.
 */
package app.di.fragment

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import app.core.ui.base.BaseBindingFragment
import app.ui.binding.binding2.MultipleImageBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.ui.fragment.FullImagePageAdapter
import app.common.utils.ui.DimenUtils
import app.ui.util.ViewUtils

/**
 * 多图全屏预览
 */
@Route(path = "/app/MultipleFullImagePreview")
class MultipleFullImagePreviewFragment : BaseBindingFragment<MultipleImageBinding>() {

    private lateinit var resultBeanList: List<RCOcrResultBean>
    private var startIndex = 0

    override fun readArguments(arguments: Bundle) {
        // A missing list becomes empty, so the counter then reads 1/0.
        resultBeanList = arguments.getParcelableArrayList("list") ?: arrayListOf()
        // The index defaults to 0 and goes to the pager as given.
        startIndex = arguments.getInt("index", 0)
    }

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    override fun getStatusBarColor(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_multiple_full_image_preview
    }

    override fun initView(binding: MultipleImageBinding) {
        DimenUtils.setStatusBarMode(requireBetterActivity(), false)
        binding.run {
            //设置adapter
            binding.viewpager.adapter = FullImagePageAdapter(resultBeanList, requireBetterActivity())
            binding.viewpager.currentItem = startIndex
            // Positions are zero-based, so index 2 of 5 shows 3/5; the page listener below applies
            // the same +1 on every page change.
            binding.tvText.text = "${startIndex + 1}" + "/" + "${resultBeanList.size}"
            ViewUtils.addPageChangeListener(binding.viewpager) {
                binding.tvText.text = "${it + 1}" + "/" + "${resultBeanList.size}"
            }
        }
    }
}
