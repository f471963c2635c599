/*
 * Clears the word-translate flag, stores a fresh translation-limit listener on
 * WordTranslateNewActivity, opens that screen from scope.activity, and then calls
 * setShowNewOVal(false).
 */
package com.elretra.cameratranslator.router

import android.content.Intent
import app.prefs.AppSettings
import com.hd.trans.network.PreferenceMgr
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener
import com.elretra.cameratranslator.ui.tools.activity.WordTranslateNewActivity

class WordTranslateRoute(private val scope: RouterToFunctionAction) : Function0<Unit> {
    override fun invoke() {
        AppSettings.wordTranslateFlag = false
        scope.activity.apply {
            // The listener is set through a static field rather than the intent, and before
            // startActivity, so it is already in place when the screen is created.
            WordTranslateNewActivity.listener = TranslateLimitListener.createListener()
            startActivity(
                Intent(
                    this,
                    WordTranslateNewActivity::class.java
                )
            )
        }
        // This runs right after the start request, without waiting for the screen to open.
        PreferenceMgr.getInstance().setShowNewOVal(false)
    }
}
