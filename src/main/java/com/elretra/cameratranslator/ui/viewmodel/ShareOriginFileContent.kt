/*
 * Chooses what to share for a record's original images: a single image path directly, or a zip
 * archive of all of them, reusing an archive that already exists.
 */
package com.elretra.cameratranslator.ui.viewmodel

import app.analytics.FileZipUtils
import com.elretra.cameratranslator.utils.runOnIO
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.utils.FileUtils

internal suspend fun RecordViewModel.shareOriginFileContent(
    ocrRecordBean: RCOcrRecordBean,
    block: ((String) -> Unit)?,
) {
    val imagePaths = ocrRecordBean.ocrResult.map { it.displayImage }
    if (imagePaths.isEmpty()) {
        return
    }
    // A single image needs no archive, so its own path goes to the callback.
    if (imagePaths.size == 1) {
        block?.invoke(imagePaths[0])
        return
    }
    val zipPath = FileUtils.instance.createShareFilePath(".zip", ocrRecordBean.recordName)
    // An archive already built for this record is shared as it is
    if (FileUtils.instance.isNonEmptyFilePath(zipPath)) {
        block?.invoke(zipPath)
        return
    }
    runOnIO {
        FileZipUtils.zipFiles(imagePaths, zipPath)
    }
    // If zipping failed or wrote nothing, the callback is not called.
    if (FileUtils.instance.isNonEmptyFilePath(zipPath)) {
        block?.invoke(zipPath)
    }
}
