/*
 * Bridges a SeekBar to an Int lambda; touch start does nothing, and releasing the thumb is
 * reported to Sensors Data as a click.
 */
package app.ocr.listener

import android.widget.SeekBar

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SeekBarListener(val block: (Int) -> Unit) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Ignores progress set from code, so updating the bar programmatically never calls block.
        if (fromUser) block(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    @SensorsDataInstrumented
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }
}
