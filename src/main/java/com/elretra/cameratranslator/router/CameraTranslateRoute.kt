package com.elretra.cameratranslator.router

import android.content.Intent
import app.prefs.AppSettings
import com.hd.trans.network.PreferenceMgr
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener

class CameraTranslateRoute(private val scope: RouterToFunctionAction) : Function0<Unit> {
    override fun invoke() {
        // The flag is cleared before opening, so it stays off even if the open call fails.
        AppSettings.textRecognitionFlag = false

        // The translation module's text recognition (TextRecognitionActivity.open(activity, listener))
        // is the camera screen's photo translation: a picture's text recognised and translated,
        // behind the listener handed in.
        CameraHomeNewActivity.limitListener = TranslateLimitListener.createListener()
        scope.activity.startActivity(Intent(scope.activity, CameraHomeNewActivity::class.java))
        // This runs only after the screen is asked for.
        PreferenceMgr.getInstance().setShowNewOVal(false)
    }
}
