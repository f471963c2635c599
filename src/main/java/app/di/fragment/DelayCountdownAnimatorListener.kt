/*
 * Drives a countdown label. Each repeat of the animation increments the shared counter and writes
 * seconds minus counter into tvDelay. With seconds 3 and a counter starting at 0, repeats show 2,
 * 1, then 0. Start, end and cancel do nothing.
 */
package app.di.fragment

import android.animation.Animator
import com.elretra.cameratranslator.ui.fragment.MainFunctionFragment
import com.elretra.cameratranslator.ui.fragment.tvDelay
import kotlin.jvm.internal.Ref.IntRef

class DelayCountdownAnimatorListener(val fragment: MainFunctionFragment, val counter: IntRef, val seconds: Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
        counter.element++

        fragment.mDataBinding.tvDelay.text =
            (seconds - counter.element).toString()
    }
}
