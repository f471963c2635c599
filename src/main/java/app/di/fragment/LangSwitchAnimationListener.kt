/*
 * Swaps the source and target languages in the fragment's view model once the animation ends. The
 * two sides use different enum types, so each current value is converted through a UIDataProvider
 * map before it is set on the other side.
 */
package app.di.fragment

import android.view.animation.Animation
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.ui.fragment.PhotoTransMainFragment
import com.elretra.cameratranslator.ui.fragment.fromLang
import com.elretra.cameratranslator.ui.fragment.setFromLang
import com.elretra.cameratranslator.ui.fragment.setToLang
import com.elretra.cameratranslator.ui.fragment.toLang

class LangSwitchAnimationListener(val fragment: PhotoTransMainFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        val viewModel = fragment.viewModel


        // Both values are read before either setter runs, so setting the new from-language cannot
        // change the value looked up for the new to-language.
        val leftLang: RCLangType? = viewModel.fromLang.value
        val rightLang: RCTranLangType? = viewModel.toLang.value

        // If a value is null or missing from its map, the left side falls back to CHN_ and the
        // right side to EN, so neither side is ever set to null.
        val newLeftLang = UIDataProvider.transLangToLangMap()[rightLang] ?: RCLangType.CHN_
        val newRightLang = UIDataProvider.langToTranLangMap()[leftLang] ?: RCTranLangType.EN

        fragment.viewModel.setFromLang(newLeftLang)
        fragment.viewModel.setToLang(newRightLang)

        animation.cancel()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
