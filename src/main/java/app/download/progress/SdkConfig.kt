package app.download.progress

import android.content.Context

/** Holds the application context the third-party SDKs are set up with. */
class SdkConfig {
    var context: Context? = null
        private set

    fun configure(context: Context) {
        this.context = context.applicationContext
    }

    companion object {
        val instance = SdkConfig()
    }
}
