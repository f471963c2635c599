/*
 * Keeps the base URLs of the app's backends as mutable fields on a singleton. Each URL starts as
 * the "cameratranslator.server" system property when it is set and non-empty, and otherwise as a
 * fixed host. init either points every URL at that property or, in parallel coroutines, sets each
 * field to what TestingServer2 returns for a pair of hosts. It then copies the results into the
 * derived base-URL fields. Read the fields after init completes to see the chosen hosts.
 */
package com.elretra.cameratranslator.di

import com.elretra.cameratranslator.utils.SecurityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

object AppUrl {

    /**
     * The stand-in backend's base URL when the system property "cameratranslator.server" is set (the
     * start command and the tests set it); every base URL is then that server.
     */
    @JvmStatic
    fun server(): String? = System.getProperty("cameratranslator.server")?.takeIf { it.isNotEmpty() }

    /**
     * This is declared before baseUrl, BASE_URL and OCR_BASE_URL because Kotlin runs property
     * initializers from top to bottom. Those fields copy its value once and do not follow later
     * assignments.
     */
    var xunjiePdfUrl = server() ?: "https://app.app-main.example/"


    //快手 接口
    var kuaishouApiUrl = server() ?: "https://kuaishouapi.api-host.example/"

    //H5
    var h5Url =  server() ?: "https://h5.web-host.example/"

    var iconvertApiUrl = server() ?: "https://iconvert-api.convert-host.example"

    //证书
    var certificateUrl = server() ?: "https://certificate.api-host.example"

    /**
     * Init never changes it.
     */
    @JvmField
    var ossUrl: String = server() ?: "https://oss-liuchengtu.storage-host.example/"

    /** The main backend, for the OCR, time and file services. */
    @JvmField
    var baseUrl: String = xunjiePdfUrl

    /**
     * Holds the same value as baseUrl. applyBaseUrls refreshes both together.
     */
    @JvmField
    var BASE_URL: String = xunjiePdfUrl

    /** The OCR upload and quick-OCR service. */
    @JvmField
    var OCR_BASE_URL: String = xunjiePdfUrl

    /** The user, login and pay service. */
    @JvmField
    var SECONDARY_BASE_URL: String = kuaishouApiUrl

    /** Points every base URL at the stand-in server when the setting is there. */
    private fun applyServer(): Boolean {
        // A missing or empty property returns false and leaves the fields unchanged, so init goes
        // on to query the host pairs.
        val server = server() ?: return false
        xunjiePdfUrl = server
        kuaishouApiUrl = server
        h5Url = server
        iconvertApiUrl = server
        certificateUrl = server
        ossUrl = server
        applyBaseUrls()
        return true
    }

    /**
     * Copies the derived fields from their sources again. Without this call they would keep the
     * values from construction.
     */
    private fun applyBaseUrls() {
        baseUrl = xunjiePdfUrl
        BASE_URL = xunjiePdfUrl
        OCR_BASE_URL = xunjiePdfUrl
        SECONDARY_BASE_URL = kuaishouApiUrl
    }


    init {
        //候选接口地址，目前未使用
        val list: List<String> = listOf(
            "https://app.app-main.example/",
            "https://app2.app-mirror.example/",
            "https://app2.app-spare.example/"
        )
    }

    /**
     * 并发检测各接口的可用地址并更新
     */
    suspend fun init(scope: CoroutineScope) {
        if (applyServer()) return
        // The eight jobs run at the same time in the caller's scope. Each job writes its own
        // field, so the order in which they finish does not matter.
        val job1 = scope.async {
            xunjiePdfUrl = TestingServer2.getServerUrl(Pair("https://app.app-main.example/", "https://app2.app-mirror.example/"))
        }
        val job2 = scope.async {
            kuaishouApiUrl = TestingServer2.getServerUrl(Pair("https://kuaishouapi.api-host.example/", "https://kuaishouapi2.app-mirror.example/"))
        }
        val job3 = scope.async {
            h5Url = TestingServer2.getServerUrl(Pair("https://h5.web-host.example/", "https://api2.app-mirror.example/"))
        }
        val job4 = scope.async {
            iconvertApiUrl = TestingServer2.getServerUrl(Pair("https://iconvert-api.convert-host.example/", "https://iconvert-api.app-mirror.example/"))
        }
        val job5 = scope.async {
            certificateUrl = TestingServer2.getServerUrl(Pair("https://certificate.api-host.example", "https://certificate.app-mirror.example"))
        }
        val job6 = scope.async {
            TestingServer2.getServerUrl(Pair("https://tj.stats-host.example", "https://tj2.app-mirror.example"))
        }
        val job7 = scope.async {
            SecurityUtils.usageUrl = TestingServer2.getServerUserInfoUrl(Pair("https://h5.web-host.example/", "https://api2.app-mirror.example/"))

        }
        val job8 = scope.async {
            SecurityUtils.policyUrl =
                TestingServer2.getServerPrivacyUrl(Pair("https://h5.web-host.example/", "https://api2.app-mirror.example/"))
        }
        // Every job is awaited before applyBaseUrls runs, so the copies see each updated source. A
        // failure in a job is rethrown by its await.
        job1.await()
        job2.await()
        job3.await()
        job4.await()
        job5.await()
        job6.await()
        job7.await()
        job8.await()
        // After this, baseUrl, BASE_URL and OCR_BASE_URL equal the chosen xunjiePdfUrl, and
        // SECONDARY_BASE_URL equals the chosen kuaishouApiUrl.
        applyBaseUrls()
    }

}
