/*
 * Rewrites form-encoded requests into signed JSON POST bodies before they are sent; other requests
 * pass through unchanged. Form fields are copied into a key-sorted map, "none" is dropped, and a
 * timestamp is added when missing, along with device id and product info. The sorted entries are
 * joined into a query-style string, salted and passed to ContextProvider.sign. The result is
 * stored as "datasign", and the whole map becomes the JSON body.
 */
package com.elretra.cameratranslator.di

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import android.util.Log

import app.analytics.DeviceIdHelper
import app.prefs.UserSessionManager
import app.service.error.ContextProvider

import com.google.gson.GsonBuilder

import java.util.TreeMap

class PostInterceptor : Interceptor {
    /**
     * HTML escaping is disabled so values containing characters such as = or & are written
     * literally in the JSON.
     */
    private val gson by lazy {
        GsonBuilder().disableHtmlEscaping().create()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var build = chain.request()
        if (build.body is FormBody) {//表单请求，才修改，其他不管
            val body = build.body as FormBody?
            val sort = TreeMap<String, Any>()
            if (body != null) {
                for (i in 0 until body.size) {
                    // With a repeated field name, the later value overwrites the earlier one.
                    sort.put(body.name(i), body.value(i))
                }
            }
            if (sort.containsKey("none")) {
                sort.remove("none")
            }

            if (!sort.containsKey("timestamp")) {
                val serverTimeOffset = UserSessionManager.serverTimeOffset()
                // Seconds from integer division, e.g. 10_500 ms plus a 2_000 ms offset gives 12.
                sort.put("timestamp", (System.currentTimeMillis() + serverTimeOffset) / 1000)
            }
            sort.put("deviceid", DeviceIdHelper.deviceId())
            sort.put(
                "productinfo",
                "340F713CEFD438F9A0B2A444063B23C71BCA90C17EECC918FE8A32123E747388"
            )
            // TreeMap iterates keys in ascending string order, so the signed text has a stable
            // order, e.g. "a=1&b=2".
            val keys = sort.keys
            val sbd = StringBuilder()
            for (key in keys) {
                sbd.append("&").append(key).append("=").append(sort.get(key))
            }
            // Drops the leading "&". The map is never empty here because deviceid and productinfo
            // were just added.
            sbd.deleteCharAt(0)
            val sign = ContextProvider.sign(sbd.append("YOUR_SIGN_SALT").toString())
            // Added after signing, so datasign is not part of the signed text.
            sort.put("datasign", sign)
            val toJson = gson.toJson(sort)
            Log.d("TAG", "intercept() called with: chain = ${build.url}==${toJson}")
            build =
                build.newBuilder().post(toJson.toRequestBody("application/json; charset=utf-8".toMediaType()))
                    .build()


        }
        return chain.proceed(build)
    }
}
