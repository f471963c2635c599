/*
 * Payment request payload: callers give the order info and payment method, other fields default to
 * device, session and app values, and toRequestBody signs it.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Build
import app.analytics.DeviceIdHelper
import app.prefs.UserSessionManager
import com.elretra.cameratranslator.utils.ConvertObjectToMap
import okhttp3.RequestBody

data class RCPostPayBean(
    val orderpackinfo: String,
    val paymethod: String,
    val timestamp: Int = ((System.currentTimeMillis() + UserSessionManager.getTimeOffset()) / 1000).toInt(),
    val deviceid: String = DeviceIdHelper.getDeviceId(),
    val softname: String = "翻译相机",
    val softversion: String = "1.8.4.1",
    val account: String = UserSessionManager.getUserInfo().username,
    val devicetype: String = "app",
    val deviceos: String = "android" + Build.VERSION.RELEASE,
    val sellerversion: Int = 1
) {
    /** 转为请求体 */
    fun toRequestBody(): RequestBody = ConvertObjectToMap.toSignedRequestBody(this)
}
