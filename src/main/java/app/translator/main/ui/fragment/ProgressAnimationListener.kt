/*
 * Copies each animated frame value into progressData and, when the value reaches 100, posts false
 * to doneData.
 */
package app.translator.main.ui.fragment

import android.animation.ValueAnimator
import com.elretra.cameratranslator.ui.fragment.PdfTransformResultDecryptionViewModel

/**
 * 进度动画监听
 */
class ProgressAnimationListener(val model: PdfTransformResultDecryptionViewModel) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast assumes the animator was built with int values.
        model.progressData.value = animation.animatedValue as Int
        if (model.progressData.value == 100) model.doneData.postValue(false)
    }
}
