/*
 * A clickable text span that opens the user protocol from the activity of the given RetainDialog
 * when tapped, then records the click for analytics.
 */
package app.translator.main.ui.dialog2

import android.text.style.ClickableSpan
import android.view.View

import com.elretra.cameratranslator.ui.dialog.RetainDialog
import com.elretra.cameratranslator.utils.SecurityUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RetainDialogSpan(val dialog: RetainDialog) : ClickableSpan() {
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        SecurityUtils.toUserProtocol(dialog.requireActivity(), true)
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }
}
