package app.trans.core.translate.listener

import android.view.animation.Animation

/** The target label's slide: it only ends; the source label's listener swaps the pair. */
class SwitchAnimationEndListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        animation.cancel()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
