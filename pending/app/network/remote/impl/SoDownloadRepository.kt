package app.network.remote.impl

import app.download.progress.DeviceInfo
import app.download.progress.SoDownloadSource
import com.elretra.cameratranslator.so.bean.SoDownloadResp

/**
 * Adapts DeviceInfo to SoDownloadSource: both arguments pass through unchanged and the response is
 * returned as is.
 */
class SoDownloadRepository constructor(
    private val soDownloadService: DeviceInfo,
) : SoDownloadSource {

    override suspend fun downloadSo(url: String, ossFileName: String): SoDownloadResp {
        return soDownloadService.downloadSo(url, ossFileName)
    }
}
