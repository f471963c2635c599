/*
 * When run, shows the fragment's first-guide dialog centred on its parent view, with a 0.6
 * background alpha and the CenterAnimAlphaStyle animation set before it is shown.
 */
package app.di.fragment

import android.view.Gravity
import com.elretra.cameratranslator.ui.dialog.OcrFirstGuideDialog
import com.elretra.cameratranslator.ui.fragment.MultipleImageOcrFragmentInitViewLambda4
import com.elretra.frame.R

internal class GuideDialogTask(private val lambda: MultipleImageOcrFragmentInitViewLambda4) :
    Runnable {
    override fun run() {
        val dialog: OcrFirstGuideDialog = lambda.fragment.firstGuideDialog.value
        dialog.setBackgroundAlpha(0.6f)
        dialog.animationStyle = R.style.CenterAnimAlphaStyle
        dialog.showAtLocation(dialog.parentView, Gravity.CENTER, 0, 0)
    }
}
