/*
 * Retrofit GET fetching a per-app, per-architecture JSON file parsed into SoDownloadResp.
 */
package com.elretra.cameratranslator.so

import com.elretra.cameratranslator.so.bean.SoDownloadResp
import retrofit2.http.GET
import retrofit2.http.Path

interface SoJsonApi {

    @GET("/android_cloud_json/{appId}/{arm}.json")
    suspend fun downloadSo(
        @Path("appId") appId: String,
        @Path("arm") arm: String
    ): SoDownloadResp
}
