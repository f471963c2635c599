/*
 * Click handler that logs a tracking event, then starts error correction for its result bean for
 * VIP users or opens the cashier for everyone else.
 */
package com.elretra.cameratranslator.ui.fragment

import app.analytics.EventTracker
import app.prefs.AppSettings
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.router.RouterUtils

internal class ErrorCorrectionLambda(private val bean: RCOcrResultBean, private val fragment: OCRResultPreViewFragment) : () -> Unit {
  override fun invoke() {
    // Logged before the VIP check, so every click is recorded whatever happens next.
    EventTracker.clickEvent("\u8bc6\u522b\u7ed3\u679c\u9875", name = "\u7acb\u5373\u4fee\u6b63", module = "\u7ea0\u9519")
    // The VIP status is read from AppSettings on each click.
    if (AppSettings.getUserInfo().isVip()) fragment.viewModel.errorCorrection(
        bean) else RouterUtils.startCashier(fragment.requireBetterActivity())
  }
}
