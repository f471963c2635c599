package app.media.album.click

import android.view.View
import com.hd.trans.files.aty.MediaAlbumActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/** The arrow beside the album title: like the title, it shows or hides the list of albums. */
class SelectAllClickListener(val activity: MediaAlbumActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        activity.getAlbumDialog().toggle()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
