/*
 * Hides the search fragment's label row once an animation ends; the other animator callbacks do
 * nothing.
 */
package app.di.fragment

import android.animation.Animator
import android.view.View
import com.elretra.cameratranslator.ui.fragment.RCSearchFragment

/**
 * 动画结束后隐藏标签栏
 */
class LabelHideListener(private val fragment: RCSearchFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {}
    override fun onAnimationEnd(animation: Animator?) {
        // Using GONE means the row stops taking layout space; this also runs after a cancel,
        // because Android calls onAnimationEnd after onAnimationCancel.
        fragment.mDataBinding.llLabel.visibility = View.GONE
    }
    override fun onAnimationCancel(animation: Animator?) {}
    override fun onAnimationRepeat(animation: Animator?) {}
}
