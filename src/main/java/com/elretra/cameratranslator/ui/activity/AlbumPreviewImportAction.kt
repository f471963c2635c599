/*
 * Handles the import tap. With a selection, users who are not VIP are sent to the cashier page,
 * and VIP users have the picked image's path opened through TranslateRecordHost. With no
 * selection, a toast asks the user to pick an image.
 */
package com.elretra.cameratranslator.ui.activity

import app.analytics.TranslateRecordHost
import app.prefs.AppSettings
import com.hd.trans.utils.ToastUtils
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener

/**
 * 用户点击导入按钮
 */
class AlbumPreviewImportAction(private val parent: AlbumPreviewActivity):() -> Unit{
    override fun `invoke`() {
        // Import needs a selection; AlbumPreviewSelectToggle always sets selectedPosition and
        // intentSelectPosition together.
        if (parent.selectedPosition >= 0) {
            // VIP status is read from AppSettings on every tap, so a change in membership applies
            // on the next tap.
            if (!AppSettings.getUserInfo().isVip()) {
                //不是VIP
                //跳转到支付页面
                RouterUtils.startCashier(parent, "相册导入");
            } else {
                //传入选中图片的path
                TranslateRecordHost.openRecord(parent, parent.listData[parent.intentSelectPosition]
                    .path, false,
                    null, null,
                    listenner = TranslateLimitListener.instance, hdSubitem = "相册导入");
            }
        } else {
            ToastUtils.showNormal("请选择图片");
        }
    }
}
