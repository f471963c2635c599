/*
 * Picks a reachable server from two candidate base URLs by sending a HEAD request to each one's
 * health path and checking a response header. testUrl makes the probe on the IO dispatcher with a
 * shared client that is built lazily. The getServer methods try the first URL and then the second,
 * and if both fail they fall back to a default. The suffixes read app resources when the object
 * first loads, so ContextProvider.context must be set before then.
 */
package com.elretra.cameratranslator.di

import android.util.Log
import app.permission2.HeaderInterceptor
import app.service.error.ContextProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import com.elretra.cameratranslator.R
import java.util.concurrent.TimeUnit

object TestingServer2 {

    /**
     * The suffix is appended with no separator, so the base URL must end with its own slash.
     */
    var privacyUrlSuffix =
        "wap_pay/privacy/elretra/zh/privacy.html?soft_name=${ContextProvider.context.resources.getString(R.string.app_name)}&packageId=com.elretra.cameratranslator&platform=android&version=1.8.4.1"

    var userAgreementUrlSuffix =
        "wap_pay/privacy/elretra/zh/user-agreement.html?soft_name=${ContextProvider.context.resources.getString(R.string.app_name)}&packageId=com.elretra.cameratranslator&platform=android&version=1.8.4.1"


    /**
     * The client is built on the first probe and reused after that. The short timeouts limit how
     * long a dead candidate delays the choice.
     */
    private val clientLazy = lazy {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY

        OkHttpClient.Builder().connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(2, TimeUnit.SECONDS).addInterceptor(logging)
            .addInterceptor(HeaderInterceptor()).build()
    }

    suspend fun testUrl(baseUrl: String): Boolean = withContext(Dispatchers.IO) {
        var joinStr = baseUrl;
        // Both "…/api/" and "…/api" become "…/api/health".
        if (baseUrl.endsWith("/")) {
            joinStr += "health"
        } else {
            joinStr += "/health"
        }
        try {
            val request =
                Request.Builder().url(joinStr).method("HEAD", null).build()
            // use closes the response even on the early return below.
            clientLazy.value.newCall(request).execute().use { response ->
            if (response.code == 200) {
                val headerField: String? = response.header("x-machineid", "")
                // Servers under the "kuaishouapi" prefix are expected to send an empty machine id
                val key =
                    if (joinStr.startsWith("https://kuaishouapi")) "" else "20-201"
                Log.d(
                    "okhttp",
                    "syncTestUrl() called with: headerField = $headerField,key=$key,address=$joinStr"
                )

                return@withContext headerField == key
            }
            }
        } catch (e: Exception) {
            // Malformed URLs, timeouts and network errors all count as unreachable.
            Log.d("TAG", "syncTestUrl() called with: baseUrl = $joinStr")
        }
        return@withContext false
    }

    suspend fun getServerUrl(pair: Pair<String, String>): String {
        // This makes at most two probes, and if both fail it still returns the first URL.
        return if (testUrl(pair.first)) pair.first else if (testUrl(pair.second)) pair.second else pair.first;
    }

    suspend fun getServerUserInfoUrl(pair: Pair<String, String>): String {
        // If neither server answers, a bundled asset page is used instead.
        return if (testUrl(pair.first)) pair.first + this.userAgreementUrlSuffix else if (testUrl(pair.second)) pair.second + this.userAgreementUrlSuffix else "file:///android_asset/web/userinfo.html";
    }

    suspend fun getServerPrivacyUrl(pair: Pair<String, String>): String {
        return if (testUrl(pair.first)) pair.first + this.privacyUrlSuffix else if (testUrl(pair.second)) pair.second + this.privacyUrlSuffix else "file:///android_asset/web/privacy.html";
    }

}
