/*
 * Handles closing the rating dialog by logging a close event and incrementing the stored rating
 * count.
 */
package com.elretra.cameratranslator.ui.activity

import app.analytics.Analytics
import app.prefs.AppSettings

/** 关闭 */
object ScoreDialogAction : () -> Unit {
    override fun invoke() {
        Analytics.track("评价机制", subName = "关闭")
        val pre = AppSettings.scoreCount
        AppSettings.scoreCount = pre + 1
    }
}
