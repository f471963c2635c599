/*
 * Performs one-time start-up wiring for the third-party SDKs and then hands off to the app's own
 * start sequence. It configures SdkConfig, registers the phone-number auth helper, logs a start
 * event, fills a TransInit builder with theme, icon, listeners, device id and feature switches,
 * resolves a channel name and builds the translation SDK. Only after that do AppStarter.start and
 * setupShortcuts run, so both run after the translation SDK is already built.
 */
package app.analytics

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import app.download.progress.SdkConfig
import app.service.error.ContextProvider
import app.main.core.analytics.HomeFunHandler
import lib.core.ui.util.DeviceInfo
import com.hd.trans.ui.base.TransInit
import com.hudun.sensors.utils.ChannelUtil
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.elretra.cameratranslator.R

object SdkInitializer {

    fun init(context: Context) {
        SdkConfig.instance.configure(context)

        // Both token callbacks are empty, so token results are ignored here.
        PhoneNumberAuthHelper.getInstance(context, object : TokenResultListener {
            override fun onTokenFailed(ret: String) {
            }

            override fun onTokenSuccess(ret: String) {
            }
        }).setAuthSDKInfo("YOUR_AUTH_SDK_SECRET")

        // 埋点
        Analytics.startEvent.logEvent("应用程序启动时间")

        //翻译SDK
        var channelName: String? = null
        val builder = TransInit.Builder(context)
        builder.setThemeColor("#1663FF")
        builder.setAppIconResourceId(R.mipmap.launcher_icon)
        builder.setTrackerListener(TrackerEventListener())
        builder.setHomeFunListener(HomeFunHandler())
        builder.setAndroidId(DeviceInfo.getAndroidId())
        builder.setIsOpenDomainSwitch(true)
        builder.setIsOpenOfflineTrans(false)
        builder.setIsOpenHuaweiService(false)
        builder.setProductInfo("YOUR_PRODUCT_INFO")
        builder.setProductId(558)

        //获取渠道名称
        val appContext = ContextProvider.appContext
        // When appContext is null, channelName stays null and setChannel receives null.
        if (appContext != null) {
            try {
                channelName = ChannelUtil.getChannel(appContext, "")
            } catch (e: PackageManager.NameNotFoundException) {
                channelName = ""
                e.printStackTrace()
            }
            // 如果渠道为空，尝试从MANIFEST获取渠道标签
            if (channelName == "") {
                try {
                    val packManager = appContext.packageManager
                    if (packManager != null) {
                        val appInfo = packManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
                        val bundle: Bundle? = appInfo.metaData
                        if (bundle != null) {
                            // Falling back to "" makes the value a non-null String.
                            channelName = bundle.getString("SENSORS_CHANNEL") ?: ""
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
        // For example, if getChannel throws, channelName becomes "" and the manifest's
        // SENSORS_CHANNEL value is used; if that key is absent the result is again "".
        builder.setChannel(channelName)
        builder.setDebug(false)
        builder.build()
        AppStarter.start(context)
        // The launcher's long-press shortcuts, registered once the start has consent.
        setupShortcuts(context)
    }
}
