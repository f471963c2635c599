package app.download.progress

import com.elretra.cameratranslator.so.bean.SoDownloadResp

/**
 * Where the native-library package list comes from: the list of .so files of one CPU ABI and the
 * address of their archive.
 */
interface SoDownloadSource {
    suspend fun downloadSo(url: String, ossFileName: String): SoDownloadResp
}
