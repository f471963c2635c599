/*
 * After a three-second wait, hides both tip views and sets hasStarted; cancelling during the wait
 * skips all of it.
 */
package com.elretra.cameratranslator.ui.activity

import app.common.ktx.base.core.lib.ext.visible
import kotlinx.coroutines.delay

suspend fun CameraHomeNewActivity.hideTipsAfterDelay() {
    delay(3000)
    mDataBinding.tvTips.visible = false
    mDataBinding.tvTipsHorizontal.visible = false
    hasStarted = true
}
