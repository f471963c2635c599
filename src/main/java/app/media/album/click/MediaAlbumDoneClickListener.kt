/*
 * Ends the album screen with the selected media. It copies every entry of the view model's
 * selection map into a list, and stops without a result as soon as one fails the activity's
 * validity check. Otherwise it returns the list as a RESULT_OK extra under TAG_RESULT and
 * finishes.
 */
package app.media.album.click

import android.app.Activity
import android.content.Intent
import android.view.View
import com.elretra.album.bean.MediaItem
import com.hd.trans.files.aty.MediaAlbumActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class MediaAlbumDoneClickListener(val activity: MediaAlbumActivity) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val data = ArrayList<MediaItem>()
        // The !! throws if the selection map has never been given a value.
        for ((_, value) in activity.getViewModel().mediaById.value!!) {
            if (!activity.isMediaItemValid(value)) {
                // Abort without a result when any selected item is not valid
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            data.add(value)
        }

        // Return the selected items to the caller
        val intent = Intent()
        intent.putExtra("TAG_RESULT", data)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
        // Both exit paths report the click to analytics before returning.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
