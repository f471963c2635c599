/*
 * Uploads the crop file from an OCR result bean to the colourRepairAsync call under the given
 * name, with no media type, and returns the asynchronous repair response.
 */
package com.elretra.cameratranslator.model.repository.impl

import com.elretra.cameratranslator.model.bean.OldPhotoRepairAsyncResponse
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

suspend fun OcrRepositoryImpl.oldPhotoRepairResponse(
    imageName: String, ocrResultBean: RCOcrResultBean
): OldPhotoRepairAsyncResponse {
    return chatHistoryApi.colourRepairAsync(
        imageName, File(ocrResultBean.cropFile).asRequestBody(null)
    )
}
