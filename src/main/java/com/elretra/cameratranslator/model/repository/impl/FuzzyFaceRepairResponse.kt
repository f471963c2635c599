/*
 * Uploads the file at the bean's displayImage path to the clearPhoto endpoint under the given
 * image name and returns the repair response.
 */
package com.elretra.cameratranslator.model.repository.impl

import com.elretra.cameratranslator.model.bean.OldPhotoRepairResponse
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class FuzzyFaceRepairResponse(
    private val owner: OcrRepositoryImpl,
    private val imageName: String,
    private val ocrResultBean: RCOcrResultBean
) {
    suspend operator fun invoke(): OldPhotoRepairResponse {
        // asRequestBody is given no media type, and OkHttp reads the file only when the request is
        // written, so the file must still exist at that point.
        val body: RequestBody =
            File(ocrResultBean.displayImage).asRequestBody()
        return owner.chatHistoryApi.clearPhoto(imageName, body)
    }
}
