package app.network.remote.impl

import com.elretra.cameratranslator.so.SoJsonApi
import app.download.progress.SoDownloadSource
import com.elretra.cameratranslator.so.bean.SoDownloadResp

/**
 * Adapts SoJsonApi to SoDownloadSource: both arguments pass through unchanged and the response is
 * returned as is.
 */
class SoDownloadRepository constructor(
    private val soDownloadService: SoJsonApi,
) : SoDownloadSource {

    override suspend fun downloadSo(url: String, ossFileName: String): SoDownloadResp {
        return soDownloadService.downloadSo(url, ossFileName)
    }
}
