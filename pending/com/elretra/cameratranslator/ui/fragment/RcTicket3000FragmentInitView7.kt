package com.elretra.cameratranslator.ui.fragment

import app.core.common.analytics.EventTracker
import app.core.common.ui.util.ext.shareFile
import app.core.common.ui.util.ext.shareToQq
import app.core.common.ui.util.ext.shareToWeChat
import com.elretra.cameratranslator.model.bean.RCShareBean

class RcTicket3000FragmentInitView7(val fragment: RcTicket3000Fragment) : Function1<RCShareBean, Unit> {
  override fun invoke(p1: RCShareBean) {
    // Loading is hidden for every type, including those that do nothing.
    fragment.ocrResultViewModel.hideLoading()
    when (p1.type) {
      ShareType.WE_CHAT -> {
        EventTracker.trackEvent("识别结果页", event = "微信分享", source = "识别结果导出面板")
        fragment.requireBetterActivity().shareToWeChat(p1.path)
      }
      ShareType.QQ_CHAT -> {
        EventTracker.trackEvent("识别结果页", event = "QQ分享", source = "识别结果导出面板")
        fragment.requireBetterActivity().shareToQq(p1.path)
      }
      ShareType.ADO_CHAT -> {
        EventTracker.trackEvent("识别结果页", event = "更多", source = "识别结果导出面板")
        fragment.requireBetterActivity().shareFile(p1.path)
      }
      // SAVE_IMAGE does nothing beyond hiding the loading.
      ShareType.SAVE_IMAGE -> {
      }
      ShareType.SHARE_JUST_FILES -> {
        // Same share as ADO_CHAT, but no analytics event.
        fragment.requireBetterActivity().shareFile(p1.path)
      }
      else -> {}
    }
  }
}
