/*
 * Gates a shortcut-launched screen behind privacy consent, then runs one-time app setup and hands
 * control to a subclass. onCreate reads AppState.isAgreed: if consent is recorded it calls init
 * right away; otherwise it shows PrivacyPolicyFragment, whose exit callback closes the activity
 * and whose dismiss callback records consent, initialises the SDK and then calls init. init starts
 * a coroutine that runs the view-model setup once per process, guarded by
 * RecognizeApp.instance.initialized, and then calls launchTarget, which each subclass overrides to
 * open its own screen.
 */
package com.elretra.cameratranslator.ui.activity.shortcuts

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.ui.activity.MainViewModel
import com.elretra.cameratranslator.ui.activity.SplashViewModel
import com.elretra.cameratranslator.ui.viewmodel.LoginViewModel
import com.elretra.cameratranslator.RecognizeApp
import app.analytics.SdkInitializer
import app.prefs.AppState
import app.ui.dialog2.PrivacyPolicyFragment
import kotlinx.coroutines.launch

abstract class BaseShortCutsActivity : Hilt_BaseShortCutsActivity() {
    
    /**
     * These view models are used only by init for the once-per-process setup calls.
     */
    protected val loginViewModel: LoginViewModel by viewModels()
    protected val splashViewModel: SplashViewModel by viewModels()
    val mainViewModel: MainViewModel by viewModels()
    
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // The observer is bound to this activity's lifecycle, and each InitSdk event reruns init
        // when consent is recorded, so launchTarget can run more than once.
        LiveEventBus
            .get("KEY_START_INIT_SDK", RCEvent.InitSdk::class.java)
            .observe(this) { event: RCEvent.InitSdk? ->
                val fromApplication = event!!.fromApplication
                if (AppState.isAgreed) {
                    init()
                }
            }
        
        // With consent already given, setup and launch happen at once with no dialog.
        if (AppState.isAgreed) {
            init()
        } else {
            val dialog = PrivacyPolicyFragment()
            // Declining closes the shortcut without running any setup or opening a target.
            dialog.exitCallback = {
                finish()
            }
            // Accepting saves consent first, then initialises the SDK, then runs init.
            dialog.dismissCallback = {
                AppState.isAgreed = true
                SdkInitializer.init(this);
                init()
            }
            dialog.show(this)
        }
    }
    
    protected fun init() {
        lifecycleScope.launch {
            // the shared setup runs only once per process
            if (!RecognizeApp.instance.initialized) {
                // The flag is set before the setup calls, so a later init in the same process
                // skips them even while they are still running.
                RecognizeApp.instance.initialized = true
                splashViewModel.handlerDbUpdate()
                mainViewModel.updateServeTime()
                mainViewModel.getPkgInfo()
                mainViewModel.getCloudControlState()
                mainViewModel.createWatermark()
                loginViewModel.preInit()
            }
            // This runs whether or not setup ran, so a shortcut reaches its target even when the
            // process is already initialised.
            launchTarget()
        }
    }
    
    
    /**
     * 在初始化完成之后 启动子类Activity
     */
    open fun launchTarget() {
    
    }
}
