/*
 * For exit transitions, sets the shared view's alpha to 1 before the base class captures its
 * snapshot, so the captured image is fully opaque.
 */
package com.elretra.cameratranslator.ui.activity

import android.graphics.Matrix
import android.graphics.RectF
import android.os.Parcelable
import android.view.View
import androidx.core.app.SharedElementCallback

class FatherExitSharedElementCallback : SharedElementCallback() {
    override fun onCaptureSharedElementSnapshot(sharedElement: View?, viewToGlobalMatrix: Matrix?, screenBounds: RectF?): Parcelable {
        sharedElement?.alpha = 1.0f
        return super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds)!!
    }
}
