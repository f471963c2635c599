/*
 * Fits the ticket fragment's view pager to the largest A4-proportioned box inside the content
 * area. It then stores the resulting page-to-view scale on the fragment and on the A4 mask.
 */
package app.di.fragment

import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCPdfSize
import com.elretra.cameratranslator.ui.fragment.RcTicket3000Fragment
import com.elretra.cameratranslator.ui.fragment.contentRoot
import com.elretra.cameratranslator.ui.fragment.viewPager

/**
 * 按 A4 比例在内容区域内调整 ViewPager 尺寸，并更新遮罩缩放比例
 */
class ViewPagerSizeRunnable(private val fragment: RcTicket3000Fragment) : Runnable {
    override fun run() {
        val mainPagerBinding = fragment.mDataBinding
        // Reads measured sizes, so it yields real values only after the content root has been laid
        // out; the height also leaves out a dimen_90 strip.
        val limitHeight = mainPagerBinding.contentRoot.measuredHeight - fragment.resources.getDimensionPixelOffset(R.dimen.dimen_90)
        val limitWidth = fragment.mDataBinding.contentRoot.measuredWidth
        var tempWidth: Int
        var tempHeight: Int
        // When the area is relatively wider than A4, the height is the limit and the width
        // follows. For example, with a page ratio of 0.7, a 1000x1000 area gives a 700x1000 pager;
        // otherwise the width fills the area and the height follows.
        if (1.0f * limitWidth / limitHeight > 1.0f * RCPdfSize.A4.width / RCPdfSize.A4.height) {
            tempHeight = limitHeight
            tempWidth = (1.0f * tempHeight.toFloat() * RCPdfSize.A4.width / RCPdfSize.A4.height).toInt()
        } else {
            tempWidth = limitWidth
            tempHeight = (1.0f * tempWidth.toFloat() * RCPdfSize.A4.height / RCPdfSize.A4.width).toInt()
        }
        val layoutParams = fragment.mDataBinding.viewPager.layoutParams
        layoutParams.width = tempWidth
        layoutParams.height = tempHeight
        fragment.mDataBinding.viewPager.layoutParams = layoutParams

        // The scale is 2100 divided by the pager width, so a width of 700 gives 3.0; the mask,
        // when present, receives the same value.
        fragment.scale = 2100f / tempWidth
        val bean = fragment.bean
        bean.a4Image.mask?.scale = fragment.scale
    }
}
