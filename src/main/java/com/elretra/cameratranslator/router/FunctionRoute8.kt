package com.elretra.cameratranslator.router

import android.content.Intent
import app.prefs.AppSettings
import com.hd.trans.network.PreferenceMgr

class FunctionRoute8(private val scope: RouterToFunctionAction) : Function0<Unit> {
    override fun invoke() {
        // Cleared on every call, whether or not the screen was opened before.
        AppSettings.wordTranslateFlag = false
        scope.activity.apply {
            // WordTranslateNewActivity stands nowhere in the tree: it is named by class (its intent
            // finds no activity) and its static limit listener can't be set.
            startActivity(
                Intent().setClassName(
                    this,
                    "com.elretra.cameratranslator.ui.tools.activity.WordTranslateNewActivity"
                )
            )
        }
        PreferenceMgr.getInstance().setShowNewOVal(false)
    }
}
