/*
 * Logs a tracking event, then shows the fragment's error-correction example dialog under a fixed
 * tag.
 */
package com.elretra.cameratranslator.ui.fragment

import app.analytics.Analytics

internal class InitErrorCorrectionLambda(private val fragment: OCRResultPreViewFragment) : () -> Unit {
  override fun invoke() {
    Analytics.trackEvent("\u8bc6\u522b\u7ed3\u679c\u9875", element = "\u67e5\u770b\u793a\u4f8b", feature = "\u7ea0\u9519")
    // It uses childFragmentManager, so the dialog belongs to the fragment, and it reuses the
    // fragment's dialog field.
    fragment.errorCorrectionExampleDialog.show(fragment.childFragmentManager,
        "error_correction_example")
  }
}
