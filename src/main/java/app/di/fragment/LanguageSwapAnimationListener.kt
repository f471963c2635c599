/*
 * When an animation finishes, swaps the source and target languages in the fragment's data model
 * and then cancels the animation.
 */
package app.di.fragment

import android.view.animation.Animation
import com.hd.trans.db.bean.HuDunLanguage
import com.elretra.cameratranslator.ui.fragment.UploadDocumentFragment

class LanguageSwapAnimationListener(
    private val fragment: UploadDocumentFragment
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        // Throws if the fragment's mDataModel is null when the animation ends.
        val homeTextModel = fragment.mDataModel!!
        // The old source must be held first, because setLanguageFrom overwrites it before
        // setLanguageTo runs.
        val tmp: HuDunLanguage? = homeTextModel.languageFrom.value
        homeTextModel.setLanguageFrom(homeTextModel.languageTo.value)
        homeTextModel.setLanguageTo(tmp)
        animation.cancel()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
