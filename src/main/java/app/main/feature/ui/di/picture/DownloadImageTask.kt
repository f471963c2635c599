/*
 * Runnable that hands an OCR result's display image and downloaded file to the comparison image
 * with the flag true; downloadFile must be non-null or run throws.
 */
package app.main.feature.ui.di.picture

import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import app.ui.binding.binding2.ComparisonBinding3

/*
 * 显示对比图
 */
class DownloadImageTask(
    val bean: RCOcrResultBean,
    val binding: ComparisonBinding3,
) : Runnable {
    override fun run() {
        binding.comparisonImage.setData(
            bean.displayImage, bean.downloadFile!!, true
        )
    }
}
