/*
 * Animation listener that cancels the animation once it ends and ignores start and repeat events.
 */
package app.media.album

import android.view.animation.Animation

/**
 * 动画结束时取消动画的监听器
 */
class AnimationCancelListener : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        animation.cancel()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

}
