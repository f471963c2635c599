/*
 * Forwards a click on one OCR record row to the holder's listener, then reports the click to the
 * Sensors analytics helper.
 */
package app.album.task

import android.view.View
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ItemClickListener(val holder: OcrRecordViewHolder,
                        val bean: RCOcrRecordBean,
                        val position: Int) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The listener is read from the holder at click time, so a null listener skips the
        // callback but still records the click.
        holder.clickListener?.onItemClick(bean, position)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
