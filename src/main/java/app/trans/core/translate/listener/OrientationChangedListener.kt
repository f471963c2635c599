package app.trans.core.translate.listener

import com.hd.trans.ui.activity.CameraHomeActivity
import com.hd.trans.ui.listener.ScreenOrientationListener

/**
 * Turns the photo translation home's side buttons (flashlight, album, history) upright as the phone
 * turns (the orientation comes snapped to a quarter turn).
 */
class OrientationChangedListener(private val activity: CameraHomeActivity) : ScreenOrientationListener.OnOrientationChangedListener {
    override fun onOrientationChanged(orientation: Int) {
        val rotation = -orientation.toFloat()
        activity.mDataBinding.ivFlashlight.rotation = rotation
        activity.mDataBinding.ivAlbum.rotation = rotation
        activity.mDataBinding.ivHistory.rotation = rotation
    }
}
