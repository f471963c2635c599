/*
 * After the swap animation ends, exchanges the view model's source and target languages, copies
 * them onto the record's first result and then calls translateOrigin.
 */
package app.di.fragment

import android.view.animation.Animation
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.ui.fragment.PhotoTransResultFragment

class SwitchAnimationListener(
    private val fragment: PhotoTransResultFragment
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {

        // Both values are captured before either setter runs, so the second assignment still uses
        // the old language.
        val sourceType: RCTranLangType? = fragment.mTranslationViewModel.sourceLang.value
        val targetType: RCTranLangType? = fragment.mTranslationViewModel.targetLang.value

        // Each side is written only when the opposite value is non-null, and firstResult must be
        // non-null or the !! throws.
        if (targetType != null) {
            fragment.mTranslationViewModel.setSourceLang(targetType)
            fragment.recordBean.firstResult!!.tranLangType = targetType
        }
        if (sourceType != null) {
            fragment.mTranslationViewModel.setTargetLang(sourceType)
            fragment.recordBean.firstResult!!.translateLangType = sourceType
        }

        animation.cancel()
        fragment.translateOrigin()
    }
}
