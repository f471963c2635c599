/*
 * Ends the shown dialog's animating state by clearing isAnimating when an animation finishes, then
 * cancels that animation.
 */
package app.ui.dialog2

import android.view.animation.Animation

class ResetOnAnimationEnd(val dialog: LanguageSelectDialog):Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        dialog.isAnimating = false
        animation.cancel()
    }

    override fun onAnimationRepeat(animation: Animation) {

    }

}
