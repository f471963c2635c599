/*
 * Dialog button handler that closes the dialog, finishes the activity hosting the owner's
 * fragment, and then logs the click with the analytics tracker.
 */
package app.hilt.measure.fragment

import android.content.DialogInterface
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class LengthExitListener(private val owner: CommonTipsDialog) : DialogInterface.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        owner.fragment.requireBetterActivity().finish()
        // Tracking runs last, after both the dialog and activity close calls.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
