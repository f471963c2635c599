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

        // Both languages are read before either setter runs. Reading after setSourceLang would
        // give the target twice.
        val sourceType: RCTranLangType? = fragment.viewModel.sourceLang.value
        val targetType: RCTranLangType? = fragment.viewModel.targetLang.value

        // A null side is skipped while the other is still moved, so both sides can end up equal.
        if (targetType != null) {
            fragment.viewModel.setSourceLang(targetType)
            // firstResult must be non-null here, or this throws.
            PhotoTransResultFragment.getRecordBean(fragment).firstResult!!.setTranLangType(targetType)
        }
        if (sourceType != null) {
            fragment.viewModel.setTargetLang(sourceType)
            PhotoTransResultFragment.getRecordBean(fragment).firstResult!!.setTranslateLangType(sourceType)
        }

        animation.cancel()
        // Translation reruns only after the swap is complete.
        PhotoTransResultFragment.translateOrigin(fragment)
    }
}
