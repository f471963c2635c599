package app.trans.core.translate.listener

import android.view.animation.Animation
import com.hd.trans.ui.activity.CameraHomeActivity

/** When the source label has slid across, the pair is swapped (the target label's slide only ends). */
class SwitchAnimationListener(private val activity: CameraHomeActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        val model = activity.mDataModel
        val previous = model.languageFrom.value
        model.setLanguageFrom(model.languageTo.value)
        model.setLanguageTo(previous)
        activity.mDataBinding.lyFrom.clearAnimation()
        activity.mDataBinding.lyTo.clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
