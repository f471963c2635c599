/*
 * Animation listener that, when the animation ends, swaps the source and target languages held in
 * the fragment's data model and then cancels the animation.
 */
package app.exec.listeners

import android.view.animation.Animation
import com.elretra.cameratranslator.ui.tools.fragment.SimulNormalFragment2New

class HiddenButtonClickListener(val fragment: SimulNormalFragment2New) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        //进行语言对换
        val languageFrom = fragment.mDataModel.languageFrom.value
        fragment.mDataModel.setLanguageFrom(fragment.mDataModel.languageTo.value)
        fragment.mDataModel.setLanguageTo(languageFrom)
        animation.cancel()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
