/*
 * Animation listener whose three callbacks do nothing; the bottom-gravity dialog fragment attaches
 * it to its slide-up animation.
 */
package app.ui.core.dialog

import android.view.animation.Animation

class NoOpAnimationListener: Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {
        //do nothing
    }

    override fun onAnimationStart(animation: Animation) {
        //do nothing
    }

    override fun onAnimationEnd(animation: Animation) {
        //do nothing
    }

}
