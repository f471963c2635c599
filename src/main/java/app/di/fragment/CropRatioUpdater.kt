/*
 * Computes the crop fragment's scale factor from the crop view's measured height and two dimension
 * resources, then makes the fragment relayout its scan view. It reads a measured height, so it
 * must run after the crop view has been laid out.
 */
package app.di.fragment

import app.ui.binding2.CropScanBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.fragment.RCInnerCropOneFragment

class CropRatioUpdater(
    private val binding: CropScanBinding, private val fragment: RCInnerCropOneFragment
) : Runnable {

    override fun run() {
        val bottomBtnLayoutHeight = fragment.resources.getDimensionPixelOffset(R.dimen.qcy_rc_scan_bottom_bar_height)
        val scanBtnHeight = fragment.resources.getDimensionPixelOffset(R.dimen.qcy_rc_scan_btn_h)

        // The analysis image height doubles when OCR is needed.
        val analysisImageHeight = if (fragment.needOcr) scanBtnHeight * 2 else scanBtnHeight

        val centerHeight = binding.cropView.measuredHeight + (analysisImageHeight - bottomBtnLayoutHeight) * 2
        // 这里是 imageView 上下各偏移了 analysisImageHeight - bottomBtnLayoutHeight ，所以要把它的 * 2
        fragment.scaleFactor = centerHeight / binding.cropView.measuredHeight.toFloat()
        fragment.relayoutScanView()
    }
}
