/*
 * Hashes the analytics SDK's device identifier with MD5 into lowercase hex and keeps the result in
 * cachedId for later calls. It also reads ANDROID_ID and returns an empty string when the setting
 * is null. Both read ContextProvider.context, and deviceId and androidId simply call the getters.
 */
package app.analytics

import android.annotation.SuppressLint
import android.provider.Settings
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils
import android.text.TextUtils
import app.service.error.ContextProvider
import com.elretra.cameratranslator.model.bean.HomeMenu
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object DeviceIdHelper {
    var cachedId: String = ""
    var homeMenus = ArrayList<HomeMenu>()

    @SuppressLint("HardwareIds")
    fun getDeviceId(): String {
        // Only a non-empty cachedId counts as cached, so if MD5 is unavailable the empty result is
        // returned and the next call tries again.
        if (TextUtils.isEmpty(cachedId)) {
            val identifier = SensorsDataUtils.getIdentifier(
                ContextProvider.context
            )
            var hashedId = ""
            try {
                val messageDigest = MessageDigest
                    .getInstance("MD5")
                messageDigest.update(identifier!!.toByteArray())
                val byteArray = messageDigest.digest()
                val md5 = StringBuffer()
                for (b in byteArray) {
                    var i = b.toInt()
                    // Kotlin bytes are signed, so -1 becomes 255 and prints as "ff".
                    if (i < 0) i += 256
                    // Pads single-digit values, so 10 prints as "0a" and the 16 digest bytes
                    // always give 32 characters.
                    if (i < 16) md5.append("0")
                    md5.append(Integer.toHexString(i))
                }
                hashedId = md5.toString()
                cachedId = hashedId
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            return hashedId
        }
        return cachedId
    }

    fun deviceId(): String = getDeviceId()

    /** The device's ANDROID_ID. */
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String =
        Settings.Secure.getString(ContextProvider.context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun androidId(): String = getAndroidId()
}
