/*
 * Click handler that hides the keyboard for the dialog's edit text, dismisses the dialog, then
 * reports the click to the auto-track helper.
 */
package app.ui.dialog2

import android.view.View
import app.service.error.ContextProvider
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DismissClickListener(
    val dialog: CameraMenuDialog
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        ContextProvider.hideKeyboard(dialog.binding.editText)
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
