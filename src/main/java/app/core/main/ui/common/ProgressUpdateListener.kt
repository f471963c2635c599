package app.core.main.ui.common

import android.animation.ValueAnimator
import com.elretra.cameratranslator.ui.fragment.PdfTransformResultDecryptionViewModel

/** Hands each value of the decryption page's progress animation (0 to 100) to its view model's progress. Written: it stood nowhere. */
class ProgressUpdateListener(private val viewModel: PdfTransformResultDecryptionViewModel) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        viewModel.progressData.value = animation.animatedValue as Int
    }
}
