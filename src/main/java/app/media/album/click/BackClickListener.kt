/*
 * Each click finishes the given activity, then passes the view to the analytics tracker.
 */
package app.media.album.click

import android.view.View
import com.hd.trans.files.aty.MediaAlbumActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/** Back button of the album: closes it without a result. */
class BackClickListener(val activity: MediaAlbumActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        activity.finish()
        // finish() only schedules the close, so this tracking call still runs within the same
        // click.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
