package com.elretra.cameratranslator.ui.activity

import com.core.lib.analytics.EventTracker
import app.prefs.AppSettings

/** 关闭 */
object ScoreDialogAction : () -> Unit {
    override fun invoke() {
        EventTracker.track("评价机制", eventParam2 = "关闭")
        // Closing counts toward scoreCount, just as rating does in ScoreResultListener.
        val pre = AppSettings.scoreCount
        AppSettings.scoreCount = pre + 1
    }
}
