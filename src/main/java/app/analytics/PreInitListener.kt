/*
 * Receives X5 initialisation callbacks from the TBS SDK and records whether the X5 core loaded. It
 * reports 100 or -1 to the caller on the handler's thread.
 */
package app.analytics

import android.os.Handler
import com.tencent.smtt.sdk.QbSdk
import app.log.OaidLog
import kotlin.jvm.internal.Ref

class PreInitListener(
    private val handlerRef: Ref.ObjectRef<Handler?>,
    private val callback: ((Int) -> Unit)?
) : QbSdk.PreInitCallback {
    override fun onCoreInitFinished() {
        OaidLog.log("onCoreInitFinished() called")
    }

    override fun onViewInitFinished(isX5Core: Boolean) {
        OaidLog.log("onViewInitFinished() called with: isX5Core = ${isX5Core}")
        TbsInitializer.viewInitFinished = isX5Core
        // Clearing the shared Ref also makes later posts from TbsDownloadListener, which holds the
        // same Ref, do nothing.
        handlerRef.element?.post {
            // 禁止重复回调
            handlerRef.element = null
            callback?.invoke(if (isX5Core) 100 else -1)
        }
    }
}
