/*
 * Makes btnIntercept unclickable, but only when the animation is cancelled. Start, repeat and end
 * leave the button alone, so an animation that finishes normally does not change whether it can be
 * clicked.
 */
package app.di.fragment

import android.animation.Animator
import com.elretra.cameratranslator.ui.fragment.MainFunctionFragment
import com.elretra.cameratranslator.ui.fragment.btnIntercept

class InterceptButtonAnimatorListener(val fragment: MainFunctionFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {
        fragment.mDataBinding.btnIntercept.isClickable = false
    }
}
