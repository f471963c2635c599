package com.elretra.cameratranslator.router

import app.prefs.AppSettings
import com.hd.trans.network.PreferenceMgr
import com.hd.trans.ui.activity.TextRecognitionActivity
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener

class FunctionRoute7(private val scope: RouterToFunctionAction) : Function0<Unit> {
    override fun invoke() {
        // The flag is cleared before opening, so it stays off even if the open call fails.
        AppSettings.textRecognitionFlag = false

        TextRecognitionActivity.open(
            scope.activity,
            TranslateLimitListener.createListener()
        )
        // This runs only after TextRecognitionActivity.open returns.
        PreferenceMgr.getInstance().setShowNewOVal(false)
    }
}
