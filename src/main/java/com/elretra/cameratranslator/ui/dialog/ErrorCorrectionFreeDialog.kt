/*
 * Asks whether to go ahead with a correction, in a dialog that sizes its width to its content and
 * ignores outside taps. Tapping the subtitle view logs a give-up event and closes. Tapping the
 * text view closes and then runs correctionCallback.
 */
package com.elretra.cameratranslator.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.analytics.EventTracker
import app.ui.binding2.AbstractTextBinding
import app.ui.dialog.BaseBindingDialogFragment
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.R

class ErrorCorrectionFreeDialog : BaseBindingDialogFragment<AbstractTextBinding>(R.layout.dialog_free_error_correction) {
    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun canceledOnTouchOutside() = false
    /**
     * Assigned from outside. If it is still null when the text view is tapped, the tap only closes
     * the dialog.
     */
    var correctionCallback: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setOnClick(dataBinding.subtitleView) {
            EventTracker.trackEvent("识别结果页", button = "放弃", feature = "纠错")
            dismissDialog()
        }

        ViewUtils.setOnClick(dataBinding.textView) {
            dismissDialog()
            // Dismissal is requested before the callback, so the callback runs after this dialog
            // has begun to close.
            correctionCallback?.invoke()
        }
    }
}
