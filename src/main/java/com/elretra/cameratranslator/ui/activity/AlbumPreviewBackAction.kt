/*
 * When invoked, publishes the current pick index and album list to PutExtraHolder, with -1 and
 * false in the other two slots, and then closes the preview activity.
 */
package com.elretra.cameratranslator.ui.activity

import app.ocr.viewmodel.PutExtraHolder
import com.elretra.cameratranslator.ui.bean.PutExtraViewModelBean

class AlbumPreviewBackAction(private val parent: AlbumPreviewActivity):() -> Unit{
    override fun `invoke`() {
        //获取ViewModel，并给它赋值
        PutExtraHolder.getInstance().setData(PutExtraViewModelBean(parent.intentSelectPosition,-1, parent.listData, false))
        //关闭当前页面
        parent.finish()
    }

}
