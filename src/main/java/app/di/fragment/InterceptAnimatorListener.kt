/*
 * Starts the photo capture when the intercept button animation ends, then makes the button
 * unclickable; the other animation callbacks do nothing.
 */
package app.di.fragment

import android.animation.Animator
import com.elretra.cameratranslator.ui.fragment.MainFunctionFragment
import app.ui.binding2.BaseMainPageBinding
import com.elretra.cameratranslator.ui.fragment.btnIntercept

internal class InterceptAnimatorListener(fragment: MainFunctionFragment?) :
    Animator.AnimatorListener {
    private val fragment: MainFunctionFragment

    init {
        // A null fragment fails here with an exception when the listener is constructed.
        this.fragment = fragment!!
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.takePhoto()
        (fragment.mDataBinding as BaseMainPageBinding).btnIntercept.isClickable = false
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
