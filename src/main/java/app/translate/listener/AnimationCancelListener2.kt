/*
 * Cancels an animation as soon as it reports its end; the start and repeat callbacks do nothing.
 */
package app.translate.listener

import android.view.animation.Animation

class AnimationCancelListener2 : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        animation.cancel()
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
