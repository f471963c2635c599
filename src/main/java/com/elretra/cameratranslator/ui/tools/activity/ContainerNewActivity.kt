/*
 * Hilt-injected activity that registers shared element callbacks for both its exit and enter
 * transitions. Each callback forces the shared view's alpha to 1 just before the framework
 * captures its snapshot, then defers to the default capture, so the snapshot is never taken from a
 * faded view.
 */
package com.elretra.cameratranslator.ui.tools.activity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContainerNewActivity : Hilt_ContainerNewActivity() {
    override fun finish() {
        super.finish()
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Keep the shared element fully visible when its snapshot is captured
        setExitSharedElementCallback(object : androidx.core.app.SharedElementCallback() {
            override fun onCaptureSharedElementSnapshot(
                sharedElement: android.view.View?,
                viewToGlobalMatrix: android.graphics.Matrix?,
                screenBounds: android.graphics.RectF?
            ): android.os.Parcelable {
                sharedElement?.alpha = 1.0f
                return super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds)
            }
        })
        // The enter side gets the same rule, so the snapshot is opaque whichever way the
        // transition runs; a null shared element skips the alpha change and is passed straight to
        // the default capture.
        setEnterSharedElementCallback(object : androidx.core.app.SharedElementCallback() {
            override fun onCaptureSharedElementSnapshot(
                sharedElement: android.view.View?,
                viewToGlobalMatrix: android.graphics.Matrix?,
                screenBounds: android.graphics.RectF?
            ): android.os.Parcelable {
                sharedElement?.alpha = 1.0f
                return super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds)
            }
        })
    }
}
