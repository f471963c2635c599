/*
 * Saves the chosen camera light mode in settings and then applies it as the torch mode on the
 * camera home screen.
 */
package com.elretra.cameratranslator.ui.activity

import com.elretra.album.camerax.CameraLightMode
import app.prefs.AppSettings

class LightModeListener(
    private val activity: CameraHomeNewActivity
) : (CameraLightMode) -> Unit {
    override fun invoke(mode: CameraLightMode) {
        AppSettings.saveLightMode(mode)
        activity.applyTorchMode(mode)
    }
}
