package app.di.fragment

import android.animation.Animator
import com.elretra.cameratranslator.ui.fragment.MainFunctionFragment
import com.elretra.cameratranslator.ui.fragment.btnIntercept

class InterceptButtonAnimatorListener(val fragment: MainFunctionFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {
    }

    override fun onAnimationRepeat(p0: Animator) {

    }

    override fun onAnimationEnd(p0: Animator) {

    }

    /**
     * Only cancellation disables clicks; a normal end leaves the button as it was.
     */
    override fun onAnimationCancel(p0: Animator) {
        fragment.mDataBinding.btnIntercept.isClickable = false
    }
}
