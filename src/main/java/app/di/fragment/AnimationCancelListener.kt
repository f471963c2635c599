/*
 * Cancels each animation when it ends; the start and repeat callbacks do nothing.
 */
package app.di.fragment

import android.view.animation.Animation

class AnimationCancelListener : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        animation.cancel()
    }

    override fun onAnimationStart(animation: Animation) {
    }

}
