/*
 * Downloads one file from baseUrl into directory as a Runnable and reports to the shared
 * SoDownloadManager. Bytes stream into a ".temp" file, which is renamed to the target only after a
 * complete read. Afterwards, whether or not the download succeeded, it bumps the manager's
 * downloadedCount under its lock, reports overall percentage to the listener and invokes callback.
 */
package com.elretra.cameratranslator.so

import android.util.Log
import com.elretra.cameratranslator.so.SoDownloadManager
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection

class FileDownloadTask(
    private val manager: SoDownloadManager,
    private val baseUrl: String,
    private val fileName: String,
    private val directory: String,
    private val callback: () -> Unit
) : Runnable {
    override fun run() {
        val temp = File(directory, "$fileName.temp")
        val target = File(directory, fileName)
        var success = false
        var con: HttpURLConnection? = null
        var bis: BufferedInputStream? = null
        var fos: FileOutputStream? = null
        try {
            val url = URL(if (baseUrl.endsWith("/")) baseUrl + fileName else "$baseUrl/$fileName")
            val protocol = url.protocol.lowercase()
            if ("https" == protocol) {
                con = url.openConnection() as HttpsURLConnection
            } else {
                con = url.openConnection() as HttpURLConnection
            }
            // 返回码
            con.responseCode
            val totalSize = con.contentLength.toLong()
            bis = BufferedInputStream(url.openStream())
            fos = FileOutputStream(temp)
            val data = ByteArray(1024)
            var total: Long = 0
            var count: Int
            while ((bis.read(data).also { count = it }) != -1) {
                total += count
                fos.write(data, 0, count)
                val progress = total / totalSize
            }
            fos.flush()
            bis.close()
            success = true
        } catch (e: Exception) { // 下载异常上报
            Log.d(
                "SoDownloadManager",
                "下载抛出异常doHttpConnection ----------->" + e.message
            )
            // Failure clears the manager's downloading flag and reports code 1001, yet the count,
            // progress report and callback below still run.
            manager.isDownloading = false
            manager.listener?.onDownloadFinish(1001)
            e.printStackTrace()
        } finally {
            fos?.close()
            bis?.close()
            con?.disconnect()
        }
        var resultPath: String? = null
        // resultPath stays null on failure, so a listener can tell a failed file from a finished
        // one.
        if (success && temp.exists()) {
            temp.renameTo(target)
            resultPath = target.absolutePath
        }
        // Locked on the manager so concurrent finishes count correctly; with totalCount 4, the
        // third finish reports 3 * 100 / 4 = 75.
        val done = synchronized(manager) { ++manager.downloadedCount }
        manager.listener?.onDownloadProgress(resultPath, done * 100 / manager.totalCount)
        callback.invoke()
    }
}
