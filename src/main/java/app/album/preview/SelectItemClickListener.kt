/*
 * Toggles one item in a MediaListViewModel's picked list on click. With maxCount 1 it acts as a
 * single choice: picking a new item replaces the old one. Otherwise it adds items up to maxCount
 * and shows a toast once the list is full. After a change it publishes the new size to checkNum
 * and redraws the whole list.
 */
package app.album.preview

import android.view.View
import app.service.error.ContextProvider
import com.elretra.album.R
import com.elretra.album.bean.MediaItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SelectItemClickListener(
    val titleBarFragment: MediaListViewModel,
    val item: MediaItem
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        titleBarFragment.apply {
            if (maxCount == 1) {
                if (selectedItems.contains(item)) {
                    selectedItems.remove(item)
                } else {
                    // Clearing first keeps at most one item picked.
                    selectedItems.clear()
                    selectedItems.add(item)
                }
            } else {
                if (selectedItems.contains(item)) {
                    selectedItems.remove(item)
                } else if (selectedItems.size < maxCount) {
                    selectedItems.add(item)
                } else {
                    ContextProvider.showToast(R.string.sdk_tip_max_image_num)
                    // This early return skips the checkNum update and the redraw, so the click has
                    // to be tracked here as well.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
            }
            checkNum.value = selectedItems.size
            notifyDataSetChanged()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
