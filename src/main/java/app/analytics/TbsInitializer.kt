/*
 * Starts loading the X5 WebView core and reports status through one Int callback. It sends 1 when
 * loading starts, progress while downloading, 100 on success, and -1 on failure or timeout.
 * viewInitFinished is shared state set by PreInitListener; once it is true, later calls report 100
 * at once.
 */
package app.analytics

import android.os.Handler
import android.os.Looper
import app.service.error.ContextProvider
import com.hd.rectificationlib.util.NetworkUtil
import com.tencent.smtt.sdk.QbSdk
import kotlin.jvm.internal.Ref

object TbsInitializer {
    var viewInitFinished: Boolean = false

    fun initTbs(callback: ((Int) -> Unit)?) {
        // 已初始化成功那么直接成功
        if (viewInitFinished) {
            callback?.invoke(100)
            return
        }
        // 超时计算
        val handlerRef = Ref.ObjectRef<Handler?>()
        // Without a callback no handler is created, so listener posts and the timeout are skipped.
        handlerRef.element = if (callback == null) null else Handler(Looper.getMainLooper())
        // 网络没有开启那么failed
        if (!NetworkUtil.checkNet(ContextProvider.appContext)) {
            callback?.invoke(-1)
            return
        }
        // 初始化失败返回false，下次需要进行初始化
        if (viewInitFinished && !QbSdk.isTbsCoreInited()) {
            callback?.invoke(-1)
            return
        }
        // 返回加载TBS成功
        callback?.invoke(1)
        // 相关设置
        val map: HashMap<String, Any> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        //x5内核初始化接口
        QbSdk.initTbsSettings(map)
        // Allows the core download over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.setTbsLogClient(TbsLogSilencer(ContextProvider.appContext))
        // The listeners are registered before initX5Environment starts the load, so its callbacks
        // reach them.
        QbSdk.setTbsListener(TbsDownloadListener(handlerRef, callback))
        QbSdk.initX5Environment(ContextProvider.appContext, PreInitListener(handlerRef, callback))
        // 超时1分钟还没加载成功，那么认为失败
        handlerRef.element?.postDelayed(TimeoutRunnable(callback), 60 * 1000L)
    }
}
