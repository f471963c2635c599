/*
 * Animation listener that cancels its animation as soon as it ends, and does nothing on start or
 * repeat events.
 */
package app.translator.main.ui.page

import android.view.animation.Animation

class AnimationEndCancelListener : Animation.AnimationListener {

    //当动画开始时调用
    override fun onAnimationStart(animation: Animation) {

    }

    //当动画结束时调用
    override fun onAnimationEnd(animation: Animation) {
        animation.cancel()
    }

    //当动画重复播放时调用
    override fun onAnimationRepeat(animation: Animation) {

    }
}
