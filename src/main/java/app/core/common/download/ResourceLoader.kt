package app.core.common.download

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.prefs.AppSettings
import app.service.error.ContextProvider
import com.elretra.cameratranslator.utils.FileUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Loads the native libraries a tool waits for: each file of `AppSettings.soDownloadResp` that is not
 * yet present is downloaded from the list's address into the app's library folder, one after the
 * other on a worker thread. The user is told the load has begun and, on the main thread, when it ends.
 */
class ResourceLoader(private val activity: Activity) {

    fun start() {
        val resp = AppSettings.soDownloadResp
        val missing = DownloadProgress.listed.map { it.soName }.filterNot { DownloadProgress.isPresent(it) }
        ContextProvider.showToast("资源加载中，请稍后再试")
        if (missing.isEmpty() || resp.downloadUrl.isEmpty()) return
        val dir = File(FileUtils.getLibSoPath())
        Thread {
            var ok = true
            val client = OkHttpClient()
            for (name in missing) {
                ok = runCatching {
                    val request = Request.Builder().url(resp.downloadUrl.trimEnd('/') + "/" + name).build()
                    client.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) error("HTTP ${response.code}")
                        val part = File(dir, "$name.part")
                        part.outputStream().use { response.body!!.byteStream().copyTo(it) }
                        part.renameTo(File(dir, name))
                    }
                }.getOrDefault(false) && ok
            }
            Handler(Looper.getMainLooper()).post {
                if (!activity.isFinishing) ContextProvider.showToast(if (ok) "资源加载完成" else "资源加载失败，请检查网络")
            }
        }.start()
    }
}
