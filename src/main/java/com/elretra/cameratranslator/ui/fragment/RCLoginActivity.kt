/*
 * Shows a login screen that requests a phone-number login token as soon as it is created. It
 * closes itself when the presenter reports login state 2 or a one-key-login-close event arrives.
 * The presenter's loading flag drives a dialog, which a five-second runnable dismisses if the flag
 * stays true. After any pause, resuming closes the screen unless the login state is 1.
 */
package com.elretra.cameratranslator.ui.fragment

import android.os.Bundle
import android.os.Handler
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.common.ktx.base.core.lib.ext.observeEvent
import app.ui.core.dialog.LoadingDialog
import app.service.error.ContextProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.ui.viewmodel.RCLoginPresenter
import dagger.hilt.android.AndroidEntryPoint

/**
 * 登录对话框
 */
@Route(path = "/app/login")
@AndroidEntryPoint
class RCLoginActivity : Hilt_RCLoginActivity() {

    companion object {
        const val INITIAL_STATE = 0
    }

    private var paused = false
    private val handler = Handler()
    /**
     * Dismisses the dialog after the delay posted when loading turns true, in case the flag never
     * returns to false.
     */
    private val timeoutRunnable = Runnable { loadingDialog.dismiss() }
    private val presenter: RCLoginPresenter by viewModels()
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.registerWeChatReceiver()

        presenter.loadingStateLive.observe(this) {
            if (it) {
                // Cancelling first keeps at most one timeout pending, so repeated true values
                // restart the five-second window instead of stacking dismissals.
                handler.removeCallbacks(timeoutRunnable)
                loadingDialog.show()
                handler.postDelayed(timeoutRunnable, 5000)
            } else {
                handler.removeCallbacks(timeoutRunnable)
                loadingDialog.dismiss()
            }
        }
        presenter.messageLive.observe(this, Observer { ContextProvider.showToast(it) })
        presenter.loginState.observe(this) {
            // state 2: login finished
            if (it == 2) {
                finish()
            }
        }

        LiveEventBus.get("KEY_ONE_KEY_LOGIN_CLOSE", RCEvent.OneKeyLoginClose::class.java)
            .observeEvent(this) {
                finish()
            }
        // Loading is turned on before the token request starts, so the dialog is visible while the
        // request runs.
        presenter.showLoading()
        presenter.mPhoneNumberAuthHelper.getLoginToken(this, 5000)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending timeout means it cannot run against the dialog after the activity
        // is destroyed.
        handler.removeCallbacks(timeoutRunnable)
        loadingDialog.dismiss()
        presenter.unregisterWeChatReceiver()
    }

    override fun onPause() {
        super.onPause()
        // This is never reset to false, so every onResume after the first pause runs the close
        // check.
        paused = true
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            // close unless the login is still in progress (state 1)
            if (presenter.loginState.value != 1) {
                finish()
            }
        }
    }

}
