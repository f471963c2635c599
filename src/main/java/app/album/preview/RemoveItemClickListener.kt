/*
 * On click, removes its item from the CheckItemViewModel strip, pushes the new picked count into
 * the model's liveData, and then reports the click to the Sensors Data tracker.
 */
package app.album.preview

import android.view.View
import com.elretra.album.bean.MediaItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RemoveItemClickListener(
    val mVm: CheckItemViewModel,
    val mItem: MediaItem
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        mVm.remove(mItem)
        mVm.liveData.value = mVm.selectedCount()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
