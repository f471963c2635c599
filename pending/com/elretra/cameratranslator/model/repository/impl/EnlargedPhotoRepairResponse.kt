/*
 * Starts an asynchronous photo repair at a given scale for the image URL held in a shared
 * reference.
 */
package com.elretra.cameratranslator.model.repository.impl

import com.elretra.cameratranslator.model.bean.OldPhotoRepairAsyncResponse
import kotlin.jvm.internal.Ref

class EnlargedPhotoRepairResponse(
    private val owner: OcrRepositoryImpl,
    private val scale: Int,
    private val imageUrl: Ref.ObjectRef<String>
) {
    suspend operator fun invoke(): OldPhotoRepairAsyncResponse {
        // imageUrl.element is read only at call time, so whatever an earlier step stored in the
        // reference is what gets sent.
        return owner.chatHistoryApi.repairAsync(scale, imageUrl.element)
    }
}
