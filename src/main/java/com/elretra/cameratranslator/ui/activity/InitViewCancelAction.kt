/*
 * Cancel handler for the loading screen: logs the click, releases the file translation and shows a
 * toast. The activity finishes only when its bottom bar is hidden, and controls are disabled
 * either way.
 */
package com.elretra.cameratranslator.ui.activity

import app.analytics.EventTracker
import com.hd.trans.utils.ToastUtils

class InitViewCancelAction(val activity: PictureTransResultNewActivity) : () -> Unit {
    override operator fun invoke() {
        EventTracker.click("拍照翻译加载页面", "取消")
        this.activity.releaseFileTranslate()
        ToastUtils.showNormal("已取消")
        if (!this.activity.isBottomBarVisible) {
            this.activity.finish()
        }

        this.activity.setControlsEnabled(false)
    }
}
