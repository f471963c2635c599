/*
 * Downloads every file a server response lists, in parallel, and reports progress and the result
 * to one listener. startDownload creates a three-thread pool once and starts a coordinating
 * thread. That thread resets the counters, queues one FileDownloadTask per file and waits on a
 * latch that each task's callback counts down. It then configures SdkConfig and reports 1000
 * unless isDownloading was cleared meanwhile. One lazily built instance holds the counters, flag
 * and listener, so every caller shares them.
 */
package com.elretra.cameratranslator.so

import app.download.progress.SdkConfig
import app.service.error.ContextProvider
import com.elretra.cameratranslator.so.bean.SoDownloadResp
import com.elretra.cameratranslator.utils.FileUtils
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.LazyThreadSafetyMode

class SoDownloadManager {
    private var executor: ExecutorService? = null
    @Volatile
    var downloadedCount = 0
    var totalCount = 0
    var listener: DownloadListener? = null
        private set
    var isDownloading = false

    companion object {
        /**
         * Built on first access; the lock makes concurrent first calls share one instance.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SoDownloadManager() }
    }

    fun setListener(listener: DownloadListener?) {
        this.listener = listener
        listener?.onDownloadProgress("", (downloadedCount * 100) / totalCount)
    }

    /** Downloads the files [resp] lists into the library folder, on a thread of its own. */
    fun startDownload(resp: SoDownloadResp) {
        // The pool is kept across calls, so at most three files download at once; the new thread
        // below only coordinates and blocks on the latch.
        if (executor == null) executor = Executors.newFixedThreadPool(3)
        Thread(DownloadTask(this, resp)).start()
    }

    private class DownloadTask(private val outter: SoDownloadManager, private val resp: SoDownloadResp) : Runnable {
        override fun run() {
            outter.listener?.onDownloadStart()
            val baseUrl = resp.downloadUrl
            val files =  resp.soFiles.map { it.soName }
            outter.downloadedCount = 0
            outter.totalCount = files.size
            // With an empty list nothing is queued, and the run goes straight to configuring and
            // reporting 1000.
            if (outter.totalCount > 0) {
                outter.isDownloading = true
                // One count per file; await returns only after every task has invoked its
                // callback, so the callback has to run on failure as well as on success.
                val downloadCountDown = CountDownLatch(outter.totalCount)
                files.forEach {
                    val dir = FileUtils.getLibSoPath()
                    outter.executor?.execute(FileDownloadTask(outter, baseUrl, it, dir) {
                        downloadCountDown.countDown()
                    })
                }
                downloadCountDown.await()
            }
            // Runs whether or not a file failed, before the outcome is reported.
            SdkConfig.instance.configure(ContextProvider.getContext())
            // A file that failed has reported 1001 and set isDownloading to false: no success follows.
            if (outter.totalCount > 0 && !outter.isDownloading) return
            outter.isDownloading = false
            outter.listener?.onDownloadFinish(1000)
        }
    }

    // Checks certificates with the platform's default trust store
    private class DefaultTrustManager(): X509TrustManager {
        private val delegate: X509TrustManager by lazy {
            // The default algorithm with a null key store uses the system's installed trust
            // anchors; the first X509 manager it yields does every check below.
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }

        override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
            delegate.checkClientTrusted(chain, authType)
        }

        override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
            delegate.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return delegate.acceptedIssuers
        }
    }

    fun installTrustAllSsl() {
        val trustAllCerts: Array<TrustManager> = arrayOf(DefaultTrustManager())
        try {
            val sc = SSLContext.getInstance("TLS")
            // Null key managers mean no client certificate is offered.
            sc.init(null, trustAllCerts, SecureRandom())
            // Replaces the process-wide default, so every later HttpsURLConnection without its own
            // factory uses this context.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.socketFactory)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private object DefaultHostnameVerifier: HostnameVerifier {
        override fun verify(hostname: String?, session: SSLSession?): Boolean {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }
}
