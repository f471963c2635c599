/*
 * Sends one multipart upload by passing a prepared map of named form parts and a single file part
 * to the owner's mergeUpload endpoint, and returns its response, which may be null.
 */
package com.elretra.cameratranslator.model.repository.impl

import com.elretra.cameratranslator.model.bean.UploadPhotoChuckResponse
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EnlargedPhotoForEachLambda(
    private val params: Pair<Map<String, RequestBody>, MultipartBody.Part>,
    private val owner: OcrRepositoryImpl,
    private val md5: String,
    private val files: ArrayList<*>,
    private val ext: String,
    private val imageUrl: Ref.ObjectRef<*>
) {
    /**
     * Suspends until mergeUpload finishes, so the pair in params must be fully built before this
     * is invoked.
     */
    suspend operator fun invoke(): UploadPhotoChuckResponse? {
        return owner.chatHistoryApi.mergeUpload(params.first, params.second)
    }
}
