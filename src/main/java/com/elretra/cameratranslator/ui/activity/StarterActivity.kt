/*
 * Shows a splash screen that plays an intro video and, once the user has agreed to the privacy
 * policy, starts background setup before moving to the camera home screen. onCreate calls
 * initOnCreateView, which either shows the policy dialog or plays the video straight away. Setup
 * in the companion launch runs only after agreement, triggered either by the dialog's domain-test
 * callback or by an init-SDK event. When the video completes, the activity opens
 * CameraHomeNewActivity and finishes itself. AppState.isAgreed ties these paths together: it is
 * read on each entry and set by the dialog.
 */
package com.elretra.cameratranslator.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Build
import android.util.Log
import android.view.Window
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd
import com.hd.trans.utils.DomainManager
import com.hudun.sensors.SensorsTrackerFactory
import com.hudun.sensors.UrlManager
import com.hudun.sensors.bean.HdContextProperties
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.album.AlbumHelper
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener
import com.elretra.cameratranslator.ui.view.JzvdStdNoTitleNoClarity
import com.elretra.cameratranslator.ui.viewmodel.LoginViewModel
import com.elretra.cameratranslator.utils.FileUtils
import app.ui.dialog2.PrivacyPolicyFragment
import app.common.core.base.util.env.AppEnv
import app.prefs.AppSettings
import app.prefs.AppState
import app.analytics.Analytics
import app.analytics.FinishCallback
import app.analytics.MiitHelper
import app.analytics.SdkInitializer
import app.common.utils.ui.DimenUtils
import lib.core.ui.util.Flags
import app.common.ktx.base.core.lib.ext.observeEvent
import dagger.hilt.android.AndroidEntryPoint
import cn.jzvd.JZDataSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StarterActivity:Hilt_StarterActivity() {
    /**
     * The three view models are created lazily on first access, which happens in the companion
     * launch through the activity passed to it.
     */
    private val loginViewModel by viewModels<LoginViewModel>()
    private val splashViewModel by viewModels<SplashViewModel>()
    private val mainViewModel by viewModels<MainViewModel>()

    companion object{
        // Runs the setup steps in order inside the activity's lifecycle scope, so the work is
        // cancelled if the activity is destroyed. The one-second pause pushes analytics and
        // device-id setup back until after the view-model requests have been started.
        fun launch(activity: StarterActivity) = activity.lifecycleScope.launch {
            AppUrl.init(this)

            activity.splashViewModel.handlerDbUpdate()

            activity.mainViewModel.updateServeTime()
            activity.mainViewModel.getPkgInfo()
            activity.mainViewModel.getCloudControlState()

            activity.mainViewModel.createWatermark()

            // Passes "arm64-v8a" when the device reports at least one 64-bit ABI, and
            // "armeabi-v7a" otherwise.
            activity.mainViewModel.getSoDownloadInfo(if (Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()) "arm64-v8a" else "armeabi-v7a"){}
            activity.loginViewModel.preInit()
            delay(1000)
            System.out.println("updateCloudControlState ---------02")
            val application = activity.application
            // Catching Throwable means a failure to load the native library or to set up tracking
            // does not end the coroutine, so the album callback and the OCPC request below still
            // run.
            try {
                SensorsTrackerFactory.createInstance(
                    application,
                    false,
                    UrlManager.builder().build()
                )
                SensorsTrackerFactory.getSensorsTracker().isOpenAdsAnalysMode(true)
                SensorsTrackerFactory.getSensorsTracker()
                    .trackLaunch(AppEnv, HdContextProperties())
                System.loadLibrary("msaoaidsec")
                Log.d("MiitHelperOAID", "null() called with: ids = k开始")
                System.out.println("Preferences.oaidKey = " + AppSettings.oaidKey)
                MiitHelper(Analytics.OaidListener, AppSettings.oaidKey).getDeviceIds(application)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            AlbumHelper.callback = {
                Analytics.track("相册",subName = it)

            }
            delay(300)
            activity.mainViewModel.getOCPCType()
        }
    }

    private fun initVideoView() {
        val videoview = findViewById<JzvdStdNoTitleNoClarity>(R.id.videoview)
        val start_url = AppEnv.filesDirectory + "logo_aimation.mp4"
        // The video is played from the files directory, so the asset is copied there first if it
        // is not already present.
        FileUtils.copyAssetIfMissing(assets, "logo_aimation.mp4", start_url)
        videoview.setUp(JZDataSource(start_url,""), 0, JZMediaSystem::class.java)
        videoview.startVideo()
        videoview.setOnCompletionListener { // 动画播放完毕
            // The limit listener is stored on the target activity before it starts, so the new
            // screen can read it. finish waits one second after the fade transition begins.
            lifecycleScope.launch {
                val listener = TranslateLimitListener.instance
                CameraHomeNewActivity.limitListener = listener
                startActivity(Intent(this@StarterActivity, CameraHomeNewActivity::class.java), null)
                overridePendingTransition(R.anim.anim_alpha_show, R.anim.anim_alpha_none)
                delay(1000)
                finish()
            }
        }
    }

    private fun initOnCreateView() {
        // When an existing task is brought to the front, this extra splash instance closes instead
        // of running setup again.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        // Setup triggered by this event runs only if the policy has already been accepted.
        LiveEventBus.get("KEY_START_INIT_SDK", RCEvent.InitSdk::class.java).observeEvent(this) { init ->
            init.fromApplication
            if (AppState.isAgreed) {
                launch(this)
            }
        }
        if (!AppState.isAgreed) {
            PrivacyPolicyFragment().apply {
                exitCallback = { finish() }
                // Accepting the policy records agreement, configures the domain manager and starts
                // an asynchronous domain test. SDK init, setup and the video all wait for that
                // test to finish.
                dismissCallback = {
                    AppState.isAgreed = true
                    DomainManager.INSTANCE.setDomainTargets(
                        DomainManager.Domain.app_xunjiepdf_com,
                        DomainManager.Domain.api_shoujihuifu_com,
                        DomainManager.Domain.tj_huduntech_com,
                        DomainManager.Domain.kuaishouapi_yiyongcad_com,
                        DomainManager.Domain.xiaomaai_nnxieli_com
                    )
                    DomainManager.INSTANCE.setHttps(true)
                    DomainManager.INSTANCE.setProductId(558.toString())
                    // 开始域名检测
                    val startTime = System.currentTimeMillis()
                    DomainManager.INSTANCE.startDomainTestAsyn(
                        FinishCallback(handler) {
                        SdkInitializer.init(this@StarterActivity)
                        launch(this@StarterActivity)
                        initVideoView()
                    })
                }
            }.show(this)
        }
        Flags.splashShown = true
        // Without agreement, starting the video is left to the dialog callback.
        if (!AppState.isAgreed) return
        initVideoView()
    }

    override fun onBackPressed() {
        // Gives the video player the first chance to handle the back press and returns early when
        // it does.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before the content view is set.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
        //状态栏字体变清楚
        DimenUtils.setStatusBar(this)
        DimenUtils.setStatusBarDark(this, true)
        setContentView(R.layout.activity_start)
        initOnCreateView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player's videos once the screen is destroyed.
        Jzvd.releaseAllVideos()
    }
}
