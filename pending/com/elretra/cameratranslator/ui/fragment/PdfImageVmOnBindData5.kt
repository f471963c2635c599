/*
 * Calling it with no arguments passes false to the binding's corner-mark callback and then logs an
 * analytics event under the PDF preview category.
 */
package com.elretra.cameratranslator.ui.fragment

import app.base.core.analytics.EventTracker
import app.base.core.ui.fragment.PdfImageBinding

class PdfImageVmOnBindData5(
    val binding: PdfImageBinding
):()->Unit {
    override fun invoke() {
        binding.onCornerMarkChanged(false)
        EventTracker.trackEvent("PDF预览", action = "关闭角标")
    }

}
