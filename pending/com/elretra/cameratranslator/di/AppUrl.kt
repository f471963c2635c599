package com.elretra.cameratranslator.di

import com.elretra.cameratranslator.utils.SecurityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * The var URLs hold defaults, which callers reading them before init finishes will see.
 */
object AppUrl {

    var xunjiePdfUrl = "https://app.app-main.example/"


    //快手 接口
    var kuaishouApiUrl = "https://kuaishouapi.api-host.example/"

    //H5
    var h5Url =  "https://h5.web-host.example/"

    var iconvertApiUrl = "https://iconvert-api.convert-host.example"

    //证书
    var certificateUrl = "https://certificate.api-host.example"

    /**
     * A val, so init never changes it.
     */
    val ossUrl: String = "https://oss-liuchengtu.storage-host.example"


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
        // All eight probes start before any is awaited, so they run concurrently and init takes
        // about as long as the slowest one.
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
        // Await order doesn't change when probes run; init returns only after every assignment,
        // and a probe's exception is rethrown here.
        job1.await()
        job2.await()
        job3.await()
        job4.await()
        job5.await()
        job6.await()
        job7.await()
        job8.await()
    }

}
