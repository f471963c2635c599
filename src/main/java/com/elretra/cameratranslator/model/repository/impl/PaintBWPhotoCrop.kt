/*
 * Compresses a cached image to a new random JPEG path and stores that path as cropFile, the file
 * that oldPhotoRepairResponse uploads.
 */
package com.elretra.cameratranslator.model.repository.impl

import app.media.image.ImageScaler
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.utils.FileUtils
import java.io.File

fun OcrRepositoryImpl.paintBWPhotoCrop(
    cachedImage: File, ocrResultBean: RCOcrResultBean
) {
    val randomJpgPath = FileUtils.createRandomJpgPath()
    if (!ImageScaler.compressToSize(
            cachedImage.absolutePath, 5242880L, randomJpgPath
        )
    ) {
        throw OcrException(20011)
    }
    // This runs only after compression succeeds, because a failure throws first and leaves both
    // the source and cropFile unchanged.
    FileUtils.deleteFileIfInternal(cachedImage.absolutePath)
    ocrResultBean.cropFile = randomJpgPath
}
