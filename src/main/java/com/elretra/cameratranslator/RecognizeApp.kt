package com.elretra.cameratranslator

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Handler
import android.preference.PreferenceManager
import com.elretra.cameratranslator.router.RouteTables
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.ui.tools.service.QuickTransformBackgroundThread
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.core.base.AppLifecycleCallbacks
import lib.core.base.app.ActivityStack
import app.analytics.SdkInitializer
import app.service.error.ContextProvider
import app.data.remote.LocalRepository
import app.prefs.AppState
import app.ui.core.widget.BetterToast
import lib.core.ui.util.DeviceInfo
import lib.core.ui.util.Flags

@HiltAndroidApp
class RecognizeApp : Hilt_RecognizeApp() {
    @Inject
    lateinit var mLocalRepository : LocalRepository
    var counter: Int = 0
    var lastOcrRecord: RCOcrRecordBean? = null
    var quickTransformThread: QuickTransformBackgroundThread? = null
    var isRunning = false

    // Keeps the default font scale regardless of the system setting
    override fun getResources(): Resources {
        val resources = super.getResources()
        // Resets only fontScale, keeping the rest of the configuration, and updates these
        // Resources in place so later reads see scale 1.
        if (resources?.getConfiguration()?.fontScale != 1f) {
            val configuration = Configuration(resources.configuration)
            configuration.fontScale = 1f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reapplies the reset before the framework handles the new configuration.
        if (newConfig.fontScale != 1f) {
            getResources()
        }
        super.onConfigurationChanged(newConfig)
    }

    var initialized = false

    companion object {
        lateinit var instance : RecognizeApp
    }
    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(applicationContext)
        Flags.flagA = false
        Flags.flagB = false
        ContextProvider.appContext = this
        val dpW = resources.displayMetrics.widthPixels
        DeviceInfo.init(this)
        if (ContextProvider.prefs == null) {
            ContextProvider.prefs = PreferenceManager.getDefaultSharedPreferences(this)
            ContextProvider.editor = ContextProvider.prefs!!.edit()
        }
        ContextProvider.application = this
        ContextProvider.toast = BetterToast(this)
        // ARouter starts with the route tables registered (RouteTables), scan or no scan.
        RouteTables.init(this)

        initDB()
        LiveEventBus.config().autoClear(true).lifecycleObserverAlwaysActive(true)
        // Locking on the class keeps a second ActivityStack from being created.
        synchronized(ActivityStack::class.java) {
            if (ActivityStack.instance == null) {
                ActivityStack.instance = ActivityStack(null)
            }
        }
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks())
        System.loadLibrary("msaoaidsec")
        // Consent stored on an earlier run: StarterActivity and the shortcuts wait for this run's
        // event to start, signed in or not.
        if(AppState.isAgreed){
            // Removing first keeps a repeated onCreate from queuing extra runs; pendingInit makes
            // the 8000 ms run a no-op once the immediate run has done the init.
            handler.removeCallbacks(runnable)
            handler.post(runnable)
            handler.postDelayed(runnable,8000)
        }

    }

    private fun initDB() {
       GlobalScope.launch {
           try{
               // Moves the records of the old database into Room; any Exception is caught, so a
               // failed move never crashes the coroutine.
               mLocalRepository.saveRecord()
           }catch (e : Exception){
               e.printStackTrace()
           }

       }
    }

    private var pendingInit = true
    private val handler = Handler()
    // Initializes the SDKs only on the first run
    private val runnable = Runnable {
        if (pendingInit) {
            pendingInit = false
            SdkInitializer.init(this)
            LiveEventBus.get<RCEvent.InitSdk>("KEY_START_INIT_SDK").postDelay(RCEvent.InitSdk(true), 1000)
        }
    }
}
