/*
 * Shortcut entry that, after the base setup, opens TextHomeNewActivity with a fresh limit
 * listener, logs an analytics event and then finishes.
 */
package com.elretra.cameratranslator.ui.activity.shortcuts

import android.content.Intent
import app.analytics.Analytics
import com.elretra.cameratranslator.ui.activity.TextHomeNewActivity
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener

class TextTransActivity : BaseShortCutsActivity() {
    
    override fun launchTarget() {
        TextHomeNewActivity.limitListener = TranslateLimitListener.create()
        // The "is_nation" extra is passed explicitly as false.
        startActivity(Intent(this, TextHomeNewActivity::class.java).putExtra("is_nation", false))
        Analytics.trackEvent("卸载挽留", element = "文字翻译")
        finish()
    }
    
}
