/*
 * Routes the watermark dialog's two actions to the holder's fragment: edit opens the settings
 * dialog, and clear hides the watermark and redraws its view.
 */
package app.di.fragment

import com.elretra.cameratranslator.ui.dialog.ClearWaterMarkDialog

class WaterMarkDialogListener(private val holder: ClearWaterMarkHolder) : ClearWaterMarkDialog.ClearWaterMarkListener {
    override fun edit() {
        holder.fragment.showWaterMarkSettingDialog()
    }

    override fun clear() {
        holder.fragment.updateWatermarkView(false)
        holder.fragment.mDataBinding.watermarkView.isShowWaterMark = false
        holder.fragment.mDataBinding.watermarkView.refresh()
    }
}
