/*
 * Computes a scale factor for the crop fragment from the content view's measured height plus extra
 * bar heights, and stores it in the fragment's scaleFactor.
 */
package app.di.fragment

import app.ui.binding2.CropMoreBinding
import com.elretra.cameratranslator.ui.fragment.CropMoreFragment

class CropRatioRunnable(
    private val binding: CropMoreBinding,
    private val fragment: CropMoreFragment
) : Runnable {
    override fun run() {
        val bottomViewHeight =
            fragment.resources.getDimensionPixelOffset(2131166493)
        val rotateViewHeight =
            fragment.resources.getDimensionPixelOffset(2131166183)
        var additionalHeight = rotateViewHeight
        // With the language selector shown, the rotate height is counted twice.
        if (fragment.showLangSelector) {
            additionalHeight += rotateViewHeight
        }
        val original = binding.viewContent.measuredHeight
        // The difference between the extra height and the bottom height counts twice. For example,
        // original 1000, extra 100 and bottom 150 give (1000 + (-50)*2) / 1000 = 0.9.
        var rate =
            (original + (additionalHeight - bottomViewHeight) * 2) * 1.0f / original
        fragment.scaleFactor = rate
    }
}
