package app.log

import android.util.Log

/**
 * Log of the OAID (device identifier) start-up, under one tag.
 */
object OaidLog {
    private const val TAG = "OAID"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun i(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun e(format: String, vararg args: Any?) {
        Log.e(TAG, String.format(format, *args))
    }
}
