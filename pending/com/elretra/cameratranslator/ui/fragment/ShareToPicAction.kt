/*
 * Exports an OCR record as a .jpg image through the local repository, then publishes the resulting
 * path, paired with the share type, on the view model.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCShareBean
import com.elretra.cameratranslator.model.bean.RCShareType
import com.elretra.cameratranslator.utils.FileUtils

class ShareToPicAction(
    private val model: OCRResultViewModel,
    private val bean: RCOcrRecordBean,
    private val type: RCShareType
) {

    suspend fun run() {
        model.request(true) {
            val path = model.localRepository.shareFile(bean, FileUtils.createImageFilePath(".jpg"))
            // The path that shareFile returns is what gets shared, not the path that was
            // requested.
            model.mutableShareBean.value = RCShareBean(type, path)
        }
    }

}
