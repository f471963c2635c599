package com.elretra.cameratranslator.ui.activity

import android.graphics.Matrix
import android.graphics.RectF
import android.os.Parcelable
import android.view.View
import androidx.core.app.SharedElementCallback

/**
 * SharedElement listener that resets the alpha of the View to 1 before its snapshot is captured.
 */
class CaptureSharedElementCallback : SharedElementCallback() {
    override fun onCaptureSharedElementSnapshot(
        sharedElement: View?,
        viewToGlobalMatrix: Matrix?,
        screenBounds: RectF?
    ): Parcelable {
        // Set the alpha of the View to 1
        sharedElement?.alpha = 1f
        // The super call builds the snapshot from the view's current state, so alpha must be set
        // first. A null view skips the reset.
        return super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds)
    }

}
