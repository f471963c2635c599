/*
 * On every observed change, whatever the value, refreshes the activity's VIP views and then checks
 * the unpaid dialog.
 */
package app.media.album

import androidx.lifecycle.Observer
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity

class CameraHomeObserver<T>(private val activity: CameraHomeNewActivity) : Observer<T> {
    override fun onChanged(value: T) {
        activity.updateVipViews()
        activity.checkUnpaidDialog()
    }

}
