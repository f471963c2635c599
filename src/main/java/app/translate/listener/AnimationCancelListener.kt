package app.translate.listener

import android.view.animation.Animation

/**
 * Cancels any animation it listens to as soon as that animation ends.
 */
class AnimationCancelListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) = animation.cancel()
    override fun onAnimationRepeat(animation: Animation) {}
}
