/*
 * Shortcut entry that, after the base setup, opens VoiceHomeTwoNewActivity with a fresh limit
 * listener, logs an analytics event and then finishes.
 */
package com.elretra.cameratranslator.ui.activity.shortcuts

import android.content.Intent
import app.analytics.Analytics
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity

class VoiceTransActivity : BaseShortCutsActivity() {
    
    override fun launchTarget() {
        VoiceHomeTwoNewActivity.limitListener = TranslateLimitListener.create()
        startActivity(Intent(this, VoiceHomeTwoNewActivity::class.java))
        Analytics.trackEvent("卸载挽留", element = "语音翻译")
        finish()
    }
}
