/*
 * Declares suspend calls that fetch a SpecResp for an optional language. Three more calls return
 * responses as a plain String, which leaves parsing to the callers. The language argument is
 * nullable.
 */
package app.network.remote

import com.elretra.cameratranslator.model.bean.SpecResp

interface CloudService {

    suspend fun getSpec(
        language: Int?
    ): SpecResp

    suspend fun fetchText(
        url: String,
    ): String

    suspend fun queryTask(
        url: String,
        authcode: String,
        fileId: String,
        outFormat: Int,
        outScale: Int,
        pageTaskId: Int,
    ): String

    suspend fun fetchPixabayImages(
        url: String,
        key: String,
        lang: String,
        query: String,
        perPage: Int,
        page: Int,
    ): String
}
