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
    override fun onDownloadFinish(p0: Int) {
        OaidLog.log("onDownloadFinish() called with: p0 = ${p0}")
    }

    override fun onInstallFinish(p0: Int) {
        OaidLog.log("onInstallFinish() called with: p0 = ${p0}")
    }

    override fun onDownloadProgress(p0: Int) {
        OaidLog.log("onDownloadProgress() called with: p0 = ${p0}")
        // A finished download counts as ready only once the core is initialized.
        if (QbSdk.isTbsCoreInited() && p0 >= 100) {
            handlerRef.element?.post {
                callback?.invoke(100)
            }
        } else {
            // Capped at 99 so download progress never reads as ready. Zero and negative values are
            // not reported.
            val result = if (p0 >= 100) 99 else p0
            if (result > 0) {
                handlerRef.element?.post {
                    callback?.invoke(result)
                }
            }
        }
    }
}
