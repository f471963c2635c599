/*
 * Calling it with no arguments passes true to the binding's corner-mark callback and then logs an
 * analytics event under the PDF preview category.
 */
package com.elretra.cameratranslator.ui.fragment

import app.base.core.analytics.EventTracker
import app.base.core.ui.fragment.PdfImageBinding

class PdfImageVmOnBindData4(
    val binding: PdfImageBinding
):()->Unit {
    override fun invoke() {
        binding.onCornerMarkChanged(true)
        EventTracker.trackEvent("PDF预览", action = "移除角标")
    }

}
