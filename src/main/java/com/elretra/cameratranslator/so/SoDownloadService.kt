/*
 * Suspending lookup of so download info by app id and architecture.
 */
package com.elretra.cameratranslator.so

import com.elretra.cameratranslator.so.bean.SoDownloadResp

interface SoDownloadService {


    suspend fun fetchSoDownload(
        app_id: String,
        arm: String
    ): SoDownloadResp?
}
