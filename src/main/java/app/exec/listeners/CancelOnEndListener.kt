/*
 * Animation listener that cancels the animation once it ends and does nothing on start or repeat.
 */
package app.exec.listeners

import android.view.animation.Animation

class CancelOnEndListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        animation.cancel()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
