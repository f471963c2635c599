package com.elretra.cameratranslator.ui.activity

import android.graphics.Matrix
import android.graphics.RectF
import android.os.Parcelable
import android.view.View
import androidx.core.app.SharedElementCallback

/**
 * SharedElement listener that resets the alpha of the View to 1 before its snapshot is captured.
 */
class ResetAlphaSharedElementCallback : SharedElementCallback() {
    /**
     * The alpha change stays on the view after capture, so a view faded out for the transition
     * becomes opaque.
     */
    override fun onCaptureSharedElementSnapshot(view: View?, matrix: Matrix?, bounds: RectF?): Parcelable {
        // Set the alpha of View to 1.
        view?.alpha = 1f
        return super.onCaptureSharedElementSnapshot(view, matrix, bounds)
    }
}
