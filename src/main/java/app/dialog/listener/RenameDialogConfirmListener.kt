package app.dialog.listener

import android.view.View
import com.hd.trans.framework.dialog.RenameDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.util.CommonUtils
import app.service.error.ContextProvider

/**
 * Confirms a rename: it closes the dialog, passes the typed name to the callback and hides the
 * keyboard.
 */
class RenameDialogConfirmListener(private val dialog: RenameDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialog.dismiss()
        // The text is read from the binding after dismiss, and the callback gets it untrimmed.
        dialog.renameCallback?.invoke(dialog.mDataBinding.editText.text.toString())
        ContextProvider.hideKeyboard(dialog.mDataBinding.editText)
        // The click is reported to Sensors Data tracking last, once the rename has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
