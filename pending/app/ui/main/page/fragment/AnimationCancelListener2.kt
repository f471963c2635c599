/*
 * Animation listener that acts only when an animation ends, and cancels it at that point; start
 * and repeat events are ignored.
 */
package app.ui.main.page.fragment

import android.view.animation.Animation

class AnimationCancelListener2 : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        animation.cancel()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
