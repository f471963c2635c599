/*
 * Applies device orientation changes to the camera home screen, acting only on 0 and 270 degrees.
 * Each call cancels the activity's running fromAnimation and toAnimation, stores the orientation
 * in pendingCount and sets the camera's picture rotation. It then swaps layouts: 270 fades in the
 * horizontal layout and hides the vertical language bar, coupon and tips, and 0 does the reverse.
 * Last, seven buttons and icons rotate to 360 minus the orientation over 300 ms.
 */
package app.media.album

import android.hardware.Camera
import android.view.View
import app.util.ViewUtils
import com.hd.trans.ui.listener.ScreenOrientationListener
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.view.camera.CameraView

class CameraOrientationListener(private val orientationHost: OrientationHost) :
    ScreenOrientationListener.OnOrientationChangedListener {
    override fun onOrientationChanged(orientation: Int) {
        // Only the 0 and 270 degree orientations are handled
        if (orientation == 0 || orientation == 270) {
            // Both animations are cancelled first, so an earlier transition does not keep running
            // alongside the changes made below.
            if (orientationHost.activity.fromAnimation != null) {
                orientationHost.activity.fromAnimation!!.cancel()
            }
            if (orientationHost.activity.toAnimation != null) {
                orientationHost.activity.toAnimation!!.cancel()
            }
            // The branch below reads the orientation back from pendingCount, so this write must
            // come before it.
            orientationHost.activity.pendingCount = orientation
            // Adding 360 keeps the value non-negative before the modulo: 270 gives
            // (360+270-270)%360 = 0, and 0 gives (360+0-270)%360 = 90.
            val rotationOrientation = (360 + orientation - 270) % 360
            val cameraPreview: CameraView = orientationHost.activity.dataBinding.cameraPreview
            val mCamera: Camera? = cameraPreview.helper.camera
            // Runs only while the preview helper has an open camera. The parameters are fetched,
            // changed and written back because a changed Camera.Parameters takes effect only once
            // it is passed to setParameters.
            if (mCamera != null && mCamera.parameters != null) {
                val mCameraParameters: Camera.Parameters = mCamera.parameters
                mCameraParameters.setRotation(rotationOrientation)
                val rotation: Int = orientationHost.activity.pendingCount
                mCamera.parameters = mCameraParameters
            }
            val rotation: Int = orientationHost.activity.pendingCount
            // At 270 the horizontal layout fades in, while the vertical language bar, coupon and
            // tips are hidden at once with no animation.
            if (rotation == 270) {
                val horizontalLayout: View? =
                    CameraHomeNewActivity.getHorizontalLayout(orientationHost.activity)
                // getHorizontalLayout must return a view here, since the !! throws on null. The
                // fade runs only when the layout was GONE, so repeated 270 events do not restart
                // it.
                if (horizontalLayout!!.visibility == View.GONE) {
                    // Alpha is zeroed before the view turns visible so the 300 ms fade starts from
                    // fully transparent. The language coupon row is then shown only for users who
                    // are not VIP.
                    horizontalLayout.setAlpha(0f)
                    horizontalLayout.visibility = View.VISIBLE
                    ViewUtils.setVisible(
                        orientationHost.activity.dataBinding.llVipCouponLang,
                        !orientationHost.activity.liveUser.value.isVip()
                    )
                    horizontalLayout.animate().alpha(1f).setDuration(300).start()
                }
                if (orientationHost.activity.dataBinding.rlLangVertical.visibility == View.VISIBLE) {
                    orientationHost.activity.dataBinding.rlLangVertical.alpha = 0f
                    orientationHost.activity.dataBinding.rlLangVertical.visibility = View.GONE
                }
                if (orientationHost.activity.dataBinding.llVipCoupon.visibility == View.VISIBLE) {
                    orientationHost.activity.dataBinding.llVipCoupon.alpha = 0f
                    orientationHost.activity.dataBinding.llVipCoupon.visibility = View.GONE
                }
                if (orientationHost.activity.dataBinding.tvTips.visibility == View.VISIBLE) {
                    orientationHost.activity.dataBinding.tvTips.alpha = 0f
                    orientationHost.activity.dataBinding.tvTips.visibility = View.GONE
                }
            } else if (rotation == 0) {
                val horizontalLayout: View? =
                    CameraHomeNewActivity.getHorizontalLayout(orientationHost.activity)
                if (horizontalLayout!!.visibility == View.VISIBLE) {
                    horizontalLayout.setAlpha(0f)
                    horizontalLayout.visibility = View.GONE
                    ViewUtils.setVisible(
                        orientationHost.activity.dataBinding.llVipCouponLang,
                        !orientationHost.activity.liveUser.value.isVip()
                    )
                }
                if (orientationHost.activity.dataBinding.rlLangVertical.visibility == View.GONE) {
                    orientationHost.activity.dataBinding.rlLangVertical.visibility = View.VISIBLE
                    orientationHost.activity.dataBinding.rlLangVertical.alpha = 0f
                    orientationHost.activity.dataBinding.rlLangVertical.animate().alpha(1f)
                        .setDuration(300).start()
                }
                if (orientationHost.activity.dataBinding.llVipCoupon.visibility == View.GONE) {
                    // The coupon returns only for non-VIP users; for VIP users it stays GONE.
                    if (!orientationHost.activity.liveUser.value.isVip()) {
                        orientationHost.activity.dataBinding.llVipCoupon.visibility = View.VISIBLE
                        orientationHost.activity.dataBinding.llVipCoupon.alpha = 0f
                        orientationHost.activity.dataBinding.llVipCoupon.animate().alpha(1f)
                            .setDuration(300).start()
                    }
                }
                if (orientationHost.activity.dataBinding.tvTips.visibility == View.GONE) {
                    // Tips come back only while hasStarted is false and only for non-VIP users.
                    if (!orientationHost.activity.hasStarted
                        && !orientationHost.activity.liveUser.value.isVip()
                    ) {
                        orientationHost.activity.dataBinding.tvTips.visibility = View.VISIBLE
                        orientationHost.activity.dataBinding.tvTips.alpha = 0f
                        orientationHost.activity.dataBinding.tvTips.animate().alpha(1f)
                            .setDuration(300).start()
                    }
                }
            }
            // Orientation 270 gives (360-270)%360 = 90 degrees, and the modulo turns 0 into 0
            // rather than 360.
            val imageAlbumRotateValue: Float = ((360 - orientation) % 360).toFloat()
            // No start() is needed, because a ViewPropertyAnimator starts its animation on its own
            // at the next frame.
            orientationHost.activity.dataBinding.btnAlbum.animate().rotation(imageAlbumRotateValue)
                .setDuration(300)
            orientationHost.activity.dataBinding.btnRecord.animate().rotation(imageAlbumRotateValue)
                .setDuration(300)
            orientationHost.activity.dataBinding.btnTool.animate().rotation(imageAlbumRotateValue)
                .setDuration(300)
            orientationHost.activity.dataBinding.btnMine.animate().rotation(imageAlbumRotateValue)
                .setDuration(300)
            orientationHost.activity.dataBinding.btnCamera.animate().rotation(imageAlbumRotateValue)
                .setDuration(300)
            orientationHost.activity.dataBinding.ivFlashlight.animate()
                .rotation(imageAlbumRotateValue).setDuration(300)
            orientationHost.activity.dataBinding.ivSquared.animate().rotation(imageAlbumRotateValue)
                .setDuration(300)
        }
    }
}
