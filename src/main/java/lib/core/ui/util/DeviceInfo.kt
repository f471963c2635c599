/*
 * Keeps the device's ANDROID_ID in memory after init so later reads need no Context.
 */
package lib.core.ui.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * Device facts read once at start-up ([init], from RecognizeApp).
 */
object DeviceInfo {
    private var androidId: String = ""

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun init(context: Context) {
        // A null result from Settings is stored as an empty string.
        androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    @JvmStatic
    fun getAndroidId(): String = androidId
}
