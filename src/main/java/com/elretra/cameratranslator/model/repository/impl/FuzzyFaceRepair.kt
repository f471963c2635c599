/*
 * Shrinks an image to a 3 MiB limit, writes it to a new random JPG path, deletes the source if it
 * is internal, and points cropFile at the new file.
 */
package com.elretra.cameratranslator.model.repository.impl

import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.utils.FileUtils
import app.media.image.ImageScaler
import java.io.File

class FuzzyFaceRepair(private val f: File, private val ocrResultBean: RCOcrResultBean) {
    suspend operator fun invoke() {
        val out = FileUtils.createRandomJpgPath()
        // The limit is 3 × 1024 × 1024 = 3,145,728 bytes; a false result throws OcrException 20011
        // before the source is deleted or the bean is changed.
        if (!ImageScaler.compressToSize(f.absolutePath, 3L * 1024 * 1024, out)) {
            throw OcrException(20011)
        }
        FileUtils.deleteFileIfInternal(f.absolutePath)
        ocrResultBean.cropFile = out
    }
}
