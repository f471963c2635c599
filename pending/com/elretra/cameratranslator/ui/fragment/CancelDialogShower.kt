/*
 * Shows a confirmation dialog for cancelling the fragment's work. Dismissing it only closes it.
 * Confirming cancels the translation through the view model when the app is running, or otherwise
 * cancels the view model's job and sets progress to 100, and then finishes the host activity.
 */
package com.elretra.cameratranslator.ui.fragment

import app.common.base.analytics.Analytics
import app.common.base.ui.dialog.ConfirmDialog2
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.RecognizeApp
import kotlinx.coroutines.cancel

class CancelDialogShower(private val fragment: QuickTransformFragment) : () -> Unit {
    override fun invoke() {
        val dialog = ConfirmDialog2(
            fragment.requireBetterActivity(),
            title = R.string.cancel_translation,
            message = R.string.cancel_translation_desc,
            positiveButton = R.string.cancel_translation_negative,
        )
        dialog.onCancel = { dialog.dismiss() }
        dialog.onConfirm = {
            dialog.dismiss()
            if (RecognizeApp.instance.isRunning) {
                fragment.viewModel.cancelTranslation()

                Analytics.showDialog(
                    "文档翻译",
                    type = QuickTransformFragment.getOcrType2(fragment).des,
                    tag = "取消翻译"
                )


            } else {
                fragment.viewModel.job?.cancel("取消转换")
                // Observers of progressLiveData receive 100 just before the activity finishes.
                fragment.viewModel.progressLiveData.value = 100
            }
            fragment.requireBetterActivity().finish()
        }
        dialog.show()
    }
}
