/*
 * Handles a finished export by hiding the OCR result loading first, so every share type clears it,
 * and then routes by type. WeChat, QQ and system shares log an event and open the bean's path,
 * while WORD shares the path without logging.
 */
package com.elretra.cameratranslator.ui.fragment

import app.analytics.Analytics as EventTracker
import app.service.error.ContextProvider
import com.elretra.cameratranslator.model.bean.RCShareBean
import com.elretra.cameratranslator.model.bean.RCShareType

class RcTicket3000FragmentShareCallback(val fragment: RcTicket3000Fragment) : Function1<RCShareBean, Unit> {
  override fun invoke(shareBean: RCShareBean) {
    fragment.ocrResultViewModel.hideLoading()
    // Share types not listed here fall into the empty else branch, so for them only the loading is
    // hidden.
    when (shareBean.type) {
      RCShareType.WECHAT -> {
        // Each branch logs before opening, so the event is recorded even if opening the app or
        // file fails.
        EventTracker.trackEvent("识别结果页", event = "微信分享", from = "识别结果导出面板")
        ContextProvider.openWechat(fragment.requireBetterActivity(), shareBean.path)
      }
      RCShareType.QQ -> {
        EventTracker.trackEvent("识别结果页", event = "QQ分享", from = "识别结果导出面板")
        ContextProvider.openQQ(fragment.requireBetterActivity(), shareBean.path)
      }
      RCShareType.SYSTEM -> {
        EventTracker.trackEvent("识别结果页", event = "更多", from = "识别结果导出面板")
        ContextProvider.shareFile(fragment.requireBetterActivity(), shareBean.path)
      }
      // PIC (the first commit's SAVE_IMAGE) does nothing beyond hiding the loading.
      RCShareType.PIC -> {
      }
      RCShareType.WORD -> {
        // Same share as SYSTEM, but no analytics event.
        ContextProvider.shareFile(fragment.requireBetterActivity(), shareBean.path)
      }
      else -> {}
    }
  }
}
