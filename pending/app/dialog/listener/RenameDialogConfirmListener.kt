package app.dialog.listener

import android.view.View
import com.hd.trans.framework.dialog.RenameDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.util.CommonUtils

class RenameDialogConfirmListener(private val dialog: RenameDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialog.dismiss()
        // Passes the raw, untrimmed text; RenameTextWatcher enables confirm only for non-blank
        // text.
        dialog.renameCallback?.invoke(dialog.binding.etContent.text.toString())
        CommonUtils.hideKeyboard(dialog.binding.etContent)
        // Reports the click to Sensors analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
