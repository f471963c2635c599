/*
 * Listens to an animation and cancels it when it ends; the start and repeat events are ignored.
 */
package app.media.album

import android.view.animation.Animation

class SearchTextWatcher : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        animation.cancel()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
