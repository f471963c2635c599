/*
 * Stamps every request with a time, a device id, a fixed product string and the device type when
 * constructed, and can turn the bean into a signed request body.
 */
package com.elretra.cameratranslator.model.bean

import okhttp3.RequestBody
import app.analytics.DeviceIdHelper
import app.prefs.AppState
import com.elretra.cameratranslator.utils.ConvertObjectToMap

open class RCBaseRequestBean {
    var timestamp: Int
    var deviceid: String
    var productinfo: String
    val devicetype: String

    init {
        // Seconds since epoch, shifted by the server time offset
        timestamp = ((System.currentTimeMillis() + AppState.userSessionManager.serverTimeOffset()) / 1000).toInt()
        deviceid = DeviceIdHelper.deviceId()
        productinfo = "340F713CEFD438F9A0B2A444063B23C71BCA90C17EECC918FE8A32123E747388"
        devicetype = "android"
    }

    open fun toRequestBody(): RequestBody =  ConvertObjectToMap.toSignedRequestBody(this)
}
