/*
 * Turns a share request into an action on the owner fragment's activity, keyed by the ordinal of
 * the request's type. So reordering that enum changes behaviour. Ordinal 0 shares the bean's path
 * as text, 1 as an image, and 2, 4, 5 and 8 as a file, while 6 opens the PDF preview route. Other
 * ordinals, such as 3 or 7, do nothing.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter
import app.support.tools.route.RouteNavigator
import app.ui.main.binding.PlayerPanelBinding
import app.ui.main.common.util.share.shareFile
import app.ui.main.common.util.share.shareImage
import app.ui.main.common.util.share.shareText
import com.elretra.cameratranslator.model.bean.RCShareBean

class ShareActionHandler(
    private val owner: RCTranslationResultFragment,
    private val dataBinding: PlayerPanelBinding
) : (RCShareBean) -> Unit {

    override fun invoke(bean: RCShareBean) {
        // The share action is chosen by the position of the share type
        when (bean.type.ordinal) {
            0 -> owner.mActivity.shareText(bean.path)
            1 -> owner.mActivity.shareImage(bean.path)
            2 -> owner.mActivity.shareFile(bean.path)
            4 -> owner.mActivity.shareFile(bean.path)
            5 -> owner.mActivity.shareFile(bean.path)
            8 -> owner.mActivity.shareFile(bean.path)
            6 -> {
                val activity = owner.mActivity
                val path = bean.path
                val record = owner.requireRecord()
                val list = owner.idList
                // The path travels as paramOne, and the owner's record and id list go to
                // attachParams with the keys paramTwo and listIds before navigating.
                RouteNavigator.attachParams(
                    record,
                    AppRouter.build("/app/pdfPreview").withString("paramOne", path),
                    "paramTwo", "listIds", list
                ).navigation(activity)
            }
        }
    }
}
