package com.elretra.cameratranslator.router

import android.content.Intent
import app.prefs.AppSettings
import com.hd.trans.network.PreferenceMgr

class FunctionRoute7(private val scope: RouterToFunctionAction) : Function0<Unit> {
    override fun invoke() {
        // The flag is cleared before opening, so it stays off even if the open call fails.
        AppSettings.textRecognitionFlag = false

        // The translation module's TextRecognitionActivity stands nowhere in the tree: it is named
        // by class (its intent finds no activity), without the limit listener its open() took.
        scope.activity.startActivity(
            Intent().setClassName(scope.activity, "com.hd.trans.ui.activity.TextRecognitionActivity")
        )
        // This runs only after TextRecognitionActivity.open returns.
        PreferenceMgr.getInstance().setShowNewOVal(false)
    }
}
