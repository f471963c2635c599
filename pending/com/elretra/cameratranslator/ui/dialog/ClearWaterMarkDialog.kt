package com.elretra.cameratranslator.ui.dialog

import app.ui.core.dialog.BaseBindingFragment
import app.ui.common.analytics.EventTracker
import app.ui.common.binding2.ListHeaderBinding2
import app.ui.common.widget.dialog2.ConfirmDialog2
import app.ui.common.widget.dialog2.ItemState
import com.elretra.cameratranslator.R

class ClearWaterMarkDialog : BaseBindingFragment<ListHeaderBinding2>(R.layout.list_header_layout_2), ItemState {

    @JvmField
    var listener: ClearWaterMarkListener? = null

    /**
     * Back press and outside taps cannot close this dialog, so only cancel, edit or a confirmed
     * clear dismiss it.
     */
    override fun isCancelable(): Boolean = false

    override fun cancel() {
        dismiss()
    }

    /**
     * Clearing goes through a confirm dialog first, and nothing happens while mActivity is null.
     */
    override fun clear() {
        mActivity?.also {
            ConfirmDialog2(it,
                title = R.string.ARA13_SSUI_0027,
                desc = R.string.ARA13_SSUI_0028,
                confirm = R.string.CTA4_SAPI_0501
            ).apply {
                onCancel = {
                    this.dismiss()
                }
                // Closes the confirm dialog, records the event, notifies the listener and then
                // dismisses this dialog. With no listener, it still dismisses.
                onConfirm = {
                    this.dismiss()
                    EventTracker.trackEvent("证件结果页", action = "删除水印")
                    listener?.clear()
                    this@ClearWaterMarkDialog.dismiss()
                }
            }.show()
        }
    }

    /**
     * The listener is notified before this dialog dismisses itself.
     */
    override fun edit() {
        EventTracker.trackEvent("证件结果页", action = "修改水印")
        listener?.edit()
        dismiss()
    }

    override fun initView() {
        dataBinding.setHandler(this)
    }

    interface ClearWaterMarkListener {
        fun edit()
        fun clear()
    }
}
