/*
 * Shows a correction example in a dialog that ignores taps outside it. On creation it puts a title
 * on the toolbar through TitleBarUtils and wires the close icon to log an analytics event and then
 * dismiss.
 */
package com.elretra.cameratranslator.ui.dialog

import android.os.Bundle
import android.view.View
import app.analytics.EventTracker
import app.ui.binding2.DialogErrorCorrectionExampleBinding
import app.ui.dialog.BaseBindingDialogFragment
import app.ui.util.ViewUtils
import app.widget.titlebar.TitleBarUtils
import com.elretra.cameratranslator.R

class ErrorCorrectionExampleDialog : BaseBindingDialogFragment<DialogErrorCorrectionExampleBinding>(R.layout.dialog_error_correction_example) {
    override fun canceledOnTouchOutside() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        TitleBarUtils.titleBar(view)
            .setTitle(R.string.ac_ocr_correction)
            .attach(dataBinding.toolbar)

        ViewUtils.setOnClick(dataBinding.ivClose) {
            // The event is logged before dismissal, so the close tap is recorded even though the
            // dialog goes away right after.
            EventTracker.trackEvent("识别结果页", button = "关闭", feature = "纠错")
            dismissDialog()
        }
    }
}
