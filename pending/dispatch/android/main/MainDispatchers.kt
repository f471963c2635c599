/*
 * Builds one dispatcher on the Android main looper, backed by an asynchronous Handler where
 * possible, so posted work is not held behind synchronization barriers. Main is created once when
 * the object initializes. createMainHandler first tries the public factory on API 28 and later,
 * then a hidden constructor with an async flag, and otherwise falls back to an ordinary Handler.
 */
package dispatch.android.main

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.HandlerDispatcher

object MainDispatchers {
    /**
     * If anything throws while building the handler or context, Main is left null, so class
     * initialization does not fail.
     */
    internal val Main: HandlerDispatcher? = runCatching {
        HandlerContext(createMainHandler(Looper.getMainLooper(), true),"Main",false)
    }.getOrNull()
    @JvmStatic
    fun createMainHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            // createAsync is static, so it is looked up reflectively and invoked with a null
            // receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                ).invoke(null, looper) as Handler
            } else {
                // Only NoSuchMethodException is caught, and it falls through to the plain handler.
                // Other reflection failures propagate to the caller.
                try {
                    return Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    ).newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    // no async constructor available, fall back to a plain handler
                }
            }
        }
        // This is reached when async is false or when no async constructor exists.
        return Handler(looper)
    }
}
