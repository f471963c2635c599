/*
 * Is a fragment dialog that passes itself to its binding as the ItemState, which supplies the
 * cancel, edit and clear actions. Edit logs an event, forwards to the listener and closes. Clear
 * first asks in a ConfirmDialog2 and does the same only on confirm. Back presses and outside
 * touches do not close it.
 */
package com.elretra.cameratranslator.ui.dialog

import app.ui.core.dialog.BaseBindingFragment
import app.analytics.Analytics as EventTracker
import app.ui.binding2.ListHeaderBinding2
import app.ui.dialog2.ConfirmDialog2
import app.main.feature.ui.dialog2.ItemState
import com.elretra.cameratranslator.R

class ClearWaterMarkDialog : BaseBindingFragment<ListHeaderBinding2>(R.layout.dialog_clear_water_mark), ItemState {

    /**
     * Set by the caller; when it is null, edit and clear still log and close but notify nobody.
     */
    @JvmField
    var listener: ClearWaterMarkListener? = null

    override fun isCancelableOnBack(): Boolean = false
    override fun isTouchOutsideDismissible(): Boolean = false

    override fun cancel() {
        dismiss()
    }

    override fun clear() {
        // activity is null when the fragment is detached, and then no confirmation is shown.
        activity?.also {
            ConfirmDialog2(it,
                title = R.string.ARA13_SSUI_0027,
                confirm = R.string.CTA4_SAPI_0501
            ).apply {
                cancelCallback = {
                    this.dismiss()
                }
                // Closes the confirm dialog, logs, notifies the listener, then closes this dialog,
                // so both windows go away together.
                confirmCallback = {
                    this.dismiss()
                    EventTracker.trackEvent("证件结果页", event = "删除水印")
                    listener?.clear()
                    this@ClearWaterMarkDialog.dismiss()
                }
            }.show()
        }
    }

    override fun edit() {
        EventTracker.trackEvent("证件结果页", event = "修改水印")
        listener?.edit()
        dismiss()
    }

    override fun initView() {
        // Gives this object to the binding so the layout's bound actions can reach cancel, edit
        // and clear.
        dataBinding.setState(this)
    }

    interface ClearWaterMarkListener {
        fun edit()
        fun clear()
    }
}
