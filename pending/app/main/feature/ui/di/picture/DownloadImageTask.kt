package app.main.feature.ui.di.picture

import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.ui.fragment.picture.`EnlargedPhotoPreviewFragment$initView$$inlined$apply$lambda$1`

/*
 * 显示对比图
 */
class DownloadImageTask(
    val bean: RCOcrResultBean,
    val lambda: `EnlargedPhotoPreviewFragment$initView$$inlined$apply$lambda$1`,
) : Runnable {
    /**
     * Unlike DisplayImageTask, this passes true as the last argument.
     */
    override fun run() {
        // downloadFile must be non-null here, or the !! throws.
        lambda.`$this_apply`.comparisonView.setData(
            bean.displayImage, bean.downloadFile!!, true
        )
    }
}
