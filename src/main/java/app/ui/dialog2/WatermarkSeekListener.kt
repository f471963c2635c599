/*
 * Seek bar listener for the watermark dialog that reports each user-made progress change as an
 * alpha fraction and logs the end of each drag.
 */
package app.ui.dialog2

import android.widget.SeekBar
import com.elretra.cameratranslator.ui.dialog.WaterMarkSettingDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class WatermarkSeekListener(
    val dialog: WaterMarkSettingDialog
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress set from code is ignored, so only user drags reach onAlphaChanged.
        if (!fromUser) return
        // Progress is divided by max, so progress 50 with max 100 gives 0.5. Nothing is sent while
        // callback is null.
        dialog.callback?.onAlphaChanged(progress.toFloat() / seekBar.max)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    @SensorsDataInstrumented
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }
}
