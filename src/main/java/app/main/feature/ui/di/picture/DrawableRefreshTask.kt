/*
 * Runnable that sets the comparison image to the fragment example's original and repaired drawable
 * resources, so both are read when it runs, not when it is built.
 */
package app.main.feature.ui.di.picture

import app.ui.binding2.ComparisonBinding
import com.elretra.cameratranslator.ui.fragment.picture.PictureProcessingHomeFragment

/*
 * 更新图片
 */
class DrawableRefreshTask(
    val binding: ComparisonBinding,
    val fragment: PictureProcessingHomeFragment,
) : Runnable {
    override fun run() {
        binding.comparisonImage.setPhotoResources(
            fragment.example.originDrawableRes1,
            fragment.example.repairedDrawableRes1
        )
    }
}
