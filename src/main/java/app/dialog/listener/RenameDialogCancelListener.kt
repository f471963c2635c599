package app.dialog.listener

import android.view.View
import app.service.error.ContextProvider
import com.hd.trans.framework.dialog.RenameDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/** The rename dialog's cancel button: closes the dialog and its keyboard, the name unchanged. */
class RenameDialogCancelListener(private val dialog: RenameDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        ContextProvider.hideKeyboard(dialog.mDataBinding.editText)
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
