package app.media.album

import android.view.animation.Animation

/**
 * 动画结束时取消动画的监听器
 */
class AnimationCancelListener: Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        // Cancels the animation once it ends. Start and repeat need no handling.
        animation.cancel()
    }

    override fun onAnimationStart(animation: Animation) {
    }
}
