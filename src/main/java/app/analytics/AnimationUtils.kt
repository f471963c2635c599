/*
 * Runs scale and rotation animations on a view through ObjectAnimator and PropertyValuesHolder;
 * each function configures one animator and starts it at once without returning it.
 */
package app.analytics

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.DecelerateInterpolator

fun playPulseAnimation(view: View?, midScale: Float, peakScale: Float, angle: Float, duration: Long) {
    if (view == null) return
    // Scale rises to midScale at a quarter and peakScale at half, holds until three quarters, then
    // returns to 1; X and Y share keyframes so the view scales uniformly.
    val scaleXHolder = PropertyValuesHolder.ofKeyframe(
        View.SCALE_X,
        Keyframe.ofFloat(0f, 1f),
        Keyframe.ofFloat(0.25f, midScale),
        Keyframe.ofFloat(0.5f, peakScale),
        Keyframe.ofFloat(0.75f, peakScale),
        Keyframe.ofFloat(1f, 1f)
    )

    val scaleYHolder = PropertyValuesHolder.ofKeyframe(
        View.SCALE_Y,
        Keyframe.ofFloat(0f, 1f),
        Keyframe.ofFloat(0.25f, midScale),
        Keyframe.ofFloat(0.5f, peakScale),
        Keyframe.ofFloat(0.75f, peakScale),
        Keyframe.ofFloat(1f, 1f)
    )

    // Swings between -angle and angle twice each, starting and ending at 0, in step with the scale
    // keyframes over the same duration.
    val rotationHolder = PropertyValuesHolder.ofKeyframe(
        View.ROTATION,
        Keyframe.ofFloat(0f, 0f),
        Keyframe.ofFloat(0.2f, -angle),
        Keyframe.ofFloat(0.4f, angle),
        Keyframe.ofFloat(0.6f, -angle),
        Keyframe.ofFloat(0.8f, angle),
        Keyframe.ofFloat(1f, 0f)
    )

    val animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleXHolder, scaleYHolder, rotationHolder)
    animator.duration = duration
    animator.start()
}

fun playBreathingAnimation(view: View) {
    val animator = ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat("scaleX", 1f, 0.8f, 1f),
        PropertyValuesHolder.ofFloat("scaleY", 1f, 0.8f, 1f)
    )
    animator.duration = 1000
    // With INFINITE repeats, the one-second cycle of 1 → 0.8 → 1 loops until the animator is
    // stopped by other code.
    animator.repeatCount = ObjectAnimator.INFINITE
    animator.interpolator = DecelerateInterpolator()
    animator.startDelay = 100
    animator.start()
}
