/*
 * Handles a chosen share option by closing the share panel, then dispatching on the share type's
 * ordinal to a file share, a WeChat or QQ share, or the PDF preview route.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter
import app.analytics.Analytics
import app.service.error.ContextProvider
import app.text.concat.BindingMessages
import com.elretra.cameratranslator.model.bean.RCShareBean

internal class ShareResultHandler(
    private val fragment: OCRResultPreViewFragment
) : (RCShareBean) -> Unit {

    override fun invoke(bean: RCShareBean) {
        val f = fragment

        // Dismissed before dispatch, so the panel also closes for ordinals with no branch.
        f.sharePanel().dismiss()

        // Share types are matched by their declaration order
        when (bean.type.ordinal) {
            // Ordinals 3, 7 and any above 8 do nothing further; reordering the enum changes which
            // branch runs.
            4 -> {
                ContextProvider.shareFile(f.requireBetterActivity(), bean.path)
            }

            // Only ordinals 0 to 2 log an analytics event, all with the same page and scene
            // labels.
            0 -> {
                Analytics.trackEvent(
                    "识别结果页",
                    action = "微信分享",
                    scene = "识别结果导出面板"
                )
                ContextProvider.shareToWeChat(f.requireBetterActivity(), bean.path)
            }

            1 -> {
                Analytics.trackEvent(
                    "识别结果页",
                    action = "QQ分享",
                    scene = "识别结果导出面板"
                )
                ContextProvider.shareToQq(f.requireBetterActivity(), bean.path)
            }

            2 -> {
                Analytics.trackEvent(
                    "识别结果页",
                    action = "更多",
                    scene = "识别结果导出面板"
                )
                ContextProvider.shareFile(f.requireBetterActivity(), bean.path)
            }

            5 -> {
                ContextProvider.shareFile(f.requireBetterActivity(), bean.path)
            }

            6 -> {
                // Navigates instead of sharing, passing the file path as paramOne with the current
                // record and dataList.
                BindingMessages(
                    f.ocrRecord,
                    AppRouter.build("/app/pdfPreview")
                        .withString("paramOne", bean.path),
                    "paramTwo",
                    "listIds",
                    f.dataList
                ).navigation(f.requireBetterActivity())
            }

            8 -> {
                ContextProvider.shareFile(f.requireBetterActivity(), bean.path)
            }
        }
    }
}
