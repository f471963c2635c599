/*
 * Sets the shared view's alpha to 1 before the base class snapshots it in the enter transition,
 * then returns that snapshot, asserting it is non-null.
 */
package com.elretra.cameratranslator.ui.activity

import android.graphics.Matrix
import android.graphics.RectF
import android.os.Parcelable
import android.view.View
import androidx.core.app.SharedElementCallback

class InOutAnimationEnterSharedElementCallback : SharedElementCallback() {
    override fun onCaptureSharedElementSnapshot(
        sharedElement: View?,
        viewToGlobalMatrix: Matrix?,
        screenBounds: RectF?
    ): Parcelable {
        sharedElement?.alpha = 1f
        return super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds)!!
    }
}
