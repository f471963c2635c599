/*
 * Runs an optional callback when DomainManager reports finish: on the Handler's thread if a
 * Handler is given, otherwise straight away on the calling thread.
 */
package app.analytics

import android.os.Handler

import com.hd.trans.utils.DomainManager

class FinishCallback(private val handler: Handler?, private val callback: (() -> Unit)?) : DomainManager.OnFinishListener {
    override fun onFinish() {
        handler?.post(object : Runnable {
            override fun run() {
                callback?.invoke()
            }
        })

        if (handler == null)
            callback?.invoke()
    }

}
