/*
 * Shows a wrap-content dialog inflated from the label layout. Its button sets
 * AppSettings.isShareTipShowed back to false, closes the dialog, and only then reports the click
 * to the analytics auto-track helper.
 */
package app.ui.dialog2

import android.content.Context
import android.view.LayoutInflater

import com.elretra.cameratranslator.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import app.ui.dialog.BaseBindingDialog
import app.ui.binding2.LabelBinding
import app.prefs.AppSettings

class DismissPopup(context: Context) : BaseBindingDialog<LabelBinding>(
        context,
        LayoutInflater.from(context).inflate(R.layout.label, null),
        isWrapContent = true
) {
    init {
        binding.btn.setOnClickListener { view ->
            AppSettings.isShareTipShowed = false
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
