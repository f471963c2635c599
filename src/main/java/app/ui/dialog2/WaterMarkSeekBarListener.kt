/*
 * Listens to the watermark dialog's seek bar. User moves report a size to the dialog's callback,
 * and each touch end is logged as a click.
 */
package app.ui.dialog2

import android.widget.SeekBar

import com.elretra.cameratranslator.ui.dialog.WaterMarkSettingDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class WaterMarkSeekBarListener(val dialog: WaterMarkSettingDialog) :
SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(
            seekBar: SeekBar,
            progress: Int,
            fromUser: Boolean
    ) {
        // Progress set from code is skipped, so it never reaches the callback. A null callback
        // also does nothing. For example, a user drag to progress 10 reports 16.0.
        if (fromUser) {
            // The reported value is the seek bar progress shifted by 6
            dialog.callback?.onSizeChanged(progress + 6.0f)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    @SensorsDataInstrumented
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }
}
