package com.elretra.cameratranslator.ui.activity.shortcuts

import app.module.common.analytics.EventTracker
import com.hd.trans.ui.activity.TextHomeActivity
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener

class TextTransActivity : BaseShortCutsActivity() {
    
    override fun launchTarget() {
        TextHomeActivity.open(this, TranslateLimitListener.create(), false);
        EventTracker.trackEvent("卸载挽留", pageHierarchy = "文字翻译")
        // Finishing here means Back skips this shortcut screen.
        finish()
    }
    
}
