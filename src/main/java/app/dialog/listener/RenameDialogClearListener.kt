package app.dialog.listener

import android.view.View
import com.hd.trans.framework.dialog.RenameDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/** The rename dialog's clear mark: empties the name field (its watcher then hides the mark). */
class RenameDialogClearListener(private val dialog: RenameDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialog.mDataBinding.editText.setText("")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
