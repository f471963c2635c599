/*
 * Turns TBS download progress into callbacks posted through the handler in the shared Ref.
 * Download and install results are only logged.
 */
package app.analytics

import android.os.Handler
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import app.log.OaidLog
import kotlin.jvm.internal.Ref

class TbsDownloadListener(
    private val handlerRef: Ref.ObjectRef<Handler?>,
    private val callback: ((Int) -> Unit)?
) : TbsListener {
    override fun onDownloadFinish(resultCode: Int) {
        OaidLog.log("onDownloadFinish() called with: resultCode = ${resultCode}")
    }

    override fun onInstallFinish(resultCode: Int) {
        OaidLog.log("onInstallFinish() called with: resultCode = ${resultCode}")
    }

    override fun onDownloadProgress(progress: Int) {
        OaidLog.log("onDownloadProgress() called with: progress = ${progress}")
        // 100 is reported only once the core reports as initialised.
        if (QbSdk.isTbsCoreInited() && progress >= 100) {
            handlerRef.element?.post {
                callback?.invoke(100)
            }
        } else {
            // Otherwise progress is capped at 99, keeping 100 for a usable core; zero and negative
            // values are not reported.
            val result = if (progress >= 100) 99 else progress
            if (result > 0) {
                handlerRef.element?.post {
                    callback?.invoke(result)
                }
            }
        }
    }
}
