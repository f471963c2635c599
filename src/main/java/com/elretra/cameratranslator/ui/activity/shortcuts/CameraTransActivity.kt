/*
 * Shortcut entry that, after the base setup, opens CameraHomeNewActivity with a custom enter and
 * exit animation, logs an analytics event and then finishes.
 */
package com.elretra.cameratranslator.ui.activity.shortcuts

import android.content.Intent
import app.analytics.Analytics
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener

class CameraTransActivity : BaseShortCutsActivity() {
    
    override fun launchTarget() {
        // The static listener is set before the screen starts, so that screen reads a freshly
        // created instance.
        CameraHomeNewActivity.limitListener = TranslateLimitListener.create()
        startActivity(Intent(this, CameraHomeNewActivity::class.java), null)
        overridePendingTransition(com.hd.trans.R.anim.activity_enter, com.hd.trans.R.anim.activity_exit)
        Analytics.trackEvent("卸载挽留", element = "拍照翻译")
        finish()
    }
    
}
