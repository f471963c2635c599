/*
 * Holds an event report whose defaults are read each time an instance is built: the android id and
 * OAID come from helpers, the package name from the app context and the brand from Build.
 * toRequestBody then turns the whole object into a JSON body.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Build
import app.analytics.DeviceIdHelper
import app.prefs.AppState
import app.service.error.ContextProvider
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * @Describe ocpc事件请求实体
 */
data class RCOcpcEvenRequestBean(
    //应用平台类型
    var hd_app_platform: String = "2",

    //设备的 android_id
    var android_id: String = DeviceIdHelper.getAndroidId(),

    //应用id
    var hd_app_id: String = ContextProvider.getContext().packageName,

    //渠道
    var hd_app_store: String = Build.BRAND,

    //版本
    var hd_app_version: String = "1.8.4.1",

    //事件类型
    var hd_event_type: Int = 1,
    var distinct_id: String = "",
    var oaid: String = AppState.UserSessionManager.getOaid()
) {
    /**
     * Gson uses the property names as they are written for JSON keys, so renaming a field changes
     * what is sent; the body is marked as UTF-8 JSON.
     */
    fun toRequestBody(): RequestBody = Gson().toJson(this)
        .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}
