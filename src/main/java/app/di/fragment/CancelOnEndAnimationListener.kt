/*
 * An animation listener that does nothing but cancel the animation once it ends, and ignores start
 * and repeat events.
 */
package app.di.fragment

import android.view.animation.Animation

class CancelOnEndAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        animation.cancel()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
