/*
 * Dialog showing OCR progress. It opens on the first update below 100 and closes once progress
 * reaches 100. Tapping the message runs the cancel callback and then dismisses the dialog.
 */
package com.elretra.cameratranslator.ui.view

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import app.core.ui.binding2.LoadingBinding
import app.ui.dialog.BaseBindingDialog
import com.elretra.cameratranslator.R

class OcrProgressPop(
    context: FragmentActivity,
    cancel: () -> Unit,
) :
    BaseBindingDialog<LoadingBinding>(
        context,
        LayoutInflater.from(context).inflate(
            R.layout.dialog_ocr, null
        ), false
    ) {

    val activity: FragmentActivity = context
    var cancelCallback: () -> Unit = cancel

    init {
        mDataBinding.tvMessage.setOnClickListener {
            cancelCallback()
            dismiss()
        }
    }

    fun updateProgress(progress: Int) {
        // A late update of 100 or more after dismissal is ignored, so the dialog does not reopen
        // just to close again.
        if (!isShowing && progress >= 100) return
        if (!isShowing && progress < 100) show()
        mDataBinding.progressBar.progress = progress
        if (progress >= 100) {
            // Dismissal is skipped while the activity is finishing, and any exception from dismiss
            // is only printed.
            if (!activity.isFinishing) {
                try {
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
