package com.elretra.cameratranslator.ui.activity

import app.library.widget.kit.ui.view.ext.setVisible
import kotlinx.coroutines.delay

suspend fun CameraHomeNewActivity.hideTipsAfterDelay() {
    // After 3 seconds both tips hide and hasStarted becomes true.
    delay(3000)
    mDataBinding.tvTips.setVisible(false)
    mDataBinding.tvTipsHorizontal.setVisible(false)
    hasStarted = true
}
