/*
 * Uploads the bean's displayImage file, rather than its cropFile, to the colorPhoto call under the
 * given name, with no media type, and returns the response.
 */
package com.elretra.cameratranslator.model.repository.impl

import com.elretra.cameratranslator.model.bean.OldPhotoRepairResponse
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

suspend fun OcrRepositoryImpl.paintBWPhotoResponse(
    imageName: String, ocrResultBean: RCOcrResultBean
): OldPhotoRepairResponse {
    return chatHistoryApi.colorPhoto(
        imageName, File(ocrResultBean.displayImage).asRequestBody(null)
    )
}
