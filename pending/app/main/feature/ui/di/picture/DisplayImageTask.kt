package app.main.feature.ui.di.picture

import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.ui.fragment.picture.`PictureProcessingResultPreviewFragment$initView$$inlined$apply$lambda$1`

/*
 * 显示图片
 */
class DisplayImageTask(
    val bean: RCOcrResultBean,
    val lambda: `PictureProcessingResultPreviewFragment$initView$$inlined$apply$lambda$1`,
) : Runnable {
    /**
     * Shows the result image in the preview's comparison view, with the last argument false.
     */
    override fun run() {
        // A null downloadFile is passed as an empty string instead.
        lambda.`$this_apply`.comparisonView.setData(
            bean.displayImage, bean.downloadFile
                ?: "", false
        )
    }
}
