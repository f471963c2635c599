package app.analytics

import android.content.Context

/** Ends the start-up timing that [SdkInitializer] began, once the SDKs are built. */
object AppStarter {
    fun start(context: Context) {
        EventTracker.endTask("应用程序启动时间")
    }
}
