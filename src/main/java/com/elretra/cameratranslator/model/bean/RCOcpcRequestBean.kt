/*
 * Collects a platform flag, device identifiers, package name, phone model and OS release, then
 * serializes them into a JSON body for OkHttp. Each default is read when an instance is built.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Build
import app.analytics.DeviceIdHelper
import app.prefs.UserSessionManager
import app.service.error.ContextProvider
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

data class RCOcpcRequestBean (
    var hd_app_platform: String = "2", // 统一传2，标识android端
    var android_id: String = DeviceIdHelper.androidId(), //是一个十六进制字符串，在设备首次启动时随机生成，并将在设备有效时间内保持不变，当设备恢复出厂设置后该值才会改变
    var hd_app_id: String = ContextProvider.context.packageName, // 应用包名
    var oaid: String = UserSessionManager.oaid(), //OAID是关联设备标识符广泛使用的标准，当同一开发者下的同一手机上的应用更新，升级，更改签名或更改包名时，都不会改变
    var model: String = Build.MODEL, // 手机型号
    var version: String = Build.VERSION.RELEASE // 系统版本
) {

    fun toRequestBody(): RequestBody {
        // Gson uses the property names as JSON keys, so hd_app_platform, android_id and the rest
        // go out unchanged.
        val gson = Gson().toJson(this)
        return gson.toRequestBody("application/json; charset=utf-8".toMediaType())
    }
}
