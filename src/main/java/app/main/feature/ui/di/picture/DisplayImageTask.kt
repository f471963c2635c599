/*
 * Runnable that hands an OCR result's display image and downloaded file to the comparison view,
 * with false as the flag.
 */
package app.main.feature.ui.di.picture

import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import app.ui.binding2.BaseTitleIncludeBinding

/*
 * 显示图片
 */
class DisplayImageTask(
    val bean: RCOcrResultBean,
    val binding: BaseTitleIncludeBinding,
) : Runnable {
    override fun run() {
        // A null downloadFile becomes an empty string.
        binding.comparisonImageView.setData(
            bean.displayImage, bean.downloadFile
                ?: "", false
        )
    }
}
