/*
 * Applies a chosen light mode to the live camera fragment and saves it through AppSettings so
 * later sessions use it. It then refreshes the fragment's icon and highlight to match.
 */
package com.elretra.cameratranslator.ui.fragment

import app.prefs.AppSettings
import com.elretra.album.camerax.CameraLightMode

class LightModePopSelectionHandler(
    private val initializer: LightModePopInitializer
) : (CameraLightMode) -> Unit {
    override fun invoke(mode: CameraLightMode) {
        val fragment = initializer.fragment
        fragment.getCameraFragment().setLightMode(mode)
        AppSettings.saveLightMode(mode)
        fragment.setLightModeIcon(mode)
        fragment.highlightLightMode(mode)
    }
}
