package app.analytics

import android.os.Handler
import app.log.OaidLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches the app's OAID licence certificate for [MiitHelper].
 */
object CertDownloader {
    /**
     * Downloads the certificate from [certUrl] on an IO thread, then hands its text to [loader] on
     * [handler]'s thread: null when no address is set or the download fails, so the SDK starts
     * without a certificate.
     */
    @JvmStatic
    fun downloadAndReadCert(certUrl: String?, handler: Handler, loader: (Any?) -> Any?) {
        GlobalScope.launch(Dispatchers.IO) {
            val cert = if (certUrl.isNullOrEmpty()) null else try {
                OkHttpClient().newCall(Request.Builder().url(certUrl).build()).execute().use { response ->
                    if (response.isSuccessful) response.body?.string() else null
                }
            } catch (e: Exception) {
                OaidLog.e("cert download failed: %s", e.message)
                null
            }
            handler.post { loader(cert) }
        }
    }
}
