package app.core.data.source.repository

import com.elretra.cameratranslator.model.bean.SpecResp

/**
 * ID photos: the specs of a tab, the cut-out of a photo to a spec or a custom size, and the
 * printable sheet of a photo.
 */
interface IdPhotoRepository {
    suspend fun getSpec(tab: Int?): SpecResp

    suspend fun getMask(account: String, userToken: String, path: String, spec: String, w: Int, h: Int): String

    suspend fun getCustomMask(account: String, userToken: String, path: String, w: Int, h: Int, quantity: Int): String

    suspend fun resolveLocalPath(path: String): String
}
