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

    override fun onViewInitFinished(p0: Boolean) {
        OaidLog.log("onViewInitFinished() called with: p0 = ${p0}")
        // Stored globally so later initTbs calls can return 100 without reinitializing.
        TbsInitializer.viewInitFinished = p0
        handlerRef.element?.post {
            // 禁止重复回调
            handlerRef.element = null
            callback?.invoke(if (p0) 100 else -1)
        }
    }
}
