/*
 * Shows a camera screen for retaking a single picture. It embeds a child CameraFragment and
 * restores the saved light mode into both the camera and the title text. The image comes either
 * from a capture or from the album picker. Both paths end in sendRemakePhoto, which posts the path
 * on the KEY_REMAKE_PHOTO event channel and then triggers back navigation on the host activity.
 */
package com.elretra.cameratranslator.ui.fragment

import android.net.Uri
import android.os.Handler
import android.view.Gravity
import android.view.View
import app.prefs.UserSessionManager
import app.ui.binding2.ButtonBarBaseBinding
import app.ui.dialog2.CameraLightPopup
import com.elretra.album.camerax.ResultCallback
import app.core.ui.base.BaseBindingFragment
import app.ui.scroll.tabs.Tab
import app.ui.scroll.tabs.ViewTabBuilder
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.album.AlbumHelper
import com.elretra.album.camerax.CameraFragment
import com.elretra.album.camerax.CameraLightMode
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.utils.FileUtils

@Route(path = "/app/UpdateImage")
class RCReMakeCameraFragment : BaseBindingFragment<ButtonBarBaseBinding>() {

    companion object {

        /**
         * Declared as an extension on this fragment so it can reach requireBetterActivity. The
         * event is posted before the back press, while this fragment still has its activity.
         */
        fun RCReMakeCameraFragment.sendRemakePhoto(path: String) {
            path.run {
                LiveEventBus.get<RCEvent.RemakeImage>("KEY_REMAKE_PHOTO")
                    .post(RCEvent.RemakeImage(this))
                requireBetterActivity().onBackPressed()
            }
        }
    }

    private lateinit var mCameraFragment: CameraFragment
    /**
     * One callback instance, handed to the child in initView and detached in onDestroy.
     */
    private val cameraListener: ResultCallback = CameraCallback()
    /**
     * Handler() binds to the looper of the thread that constructs the fragment, and onDestroy
     * removes anything still queued on it.
     */
    private val handler: Handler = Handler()

    private inner class CameraCallback : ResultCallback {

        override fun onSuccess(photoPath: String, photoUri: Uri) {
            // Deferred through handler, so it runs on that looper and is dropped if onDestroy has
            // already cleared the queue.
            handler.post {
                sendRemakePhoto(photoPath)
            }
        }

        override fun onError(e: Exception) {
            handler.post {

            }
        }
    }

    override fun createTitleConfig(): Tab? {
        return requireTitleConfig()
    }

    /**
     * Built once and kept, so showLightModeTip updates the title of this same tab each time.
     */
    private val mTitleConfig by lazy {
        ViewTabBuilder(2131624001, null, 0, null, null, null, R.mipmap.home_light_on, null)
            .build()
    }

    private fun requireTitleConfig() = mTitleConfig

    /** 镜头灯显示提示 */
    private fun showLightModeTip(lightMode: CameraLightMode) {
        // Each listed mode replaces the title text with its own label string.
        when (lightMode) {
            CameraLightMode.CLOSE -> {
                requireTitleConfig().updateTitle(getString(R.string.app_camera_light_mode_off))
            }
            CameraLightMode.OPEN -> {
                requireTitleConfig().updateTitle(getString(R.string.app_camera_light_mode_on))
            }
            CameraLightMode.AUTO -> {
                requireTitleConfig().updateTitle(getString(R.string.app_camera_light_mode_auto))
            }
            CameraLightMode.ALWAYS -> {
                requireTitleConfig().updateTitle(getString(R.string.app_camera_light_mode_always))
            }
        }
    }

    /** 灯光模式切换提示 */
    private val mCameraLightPop by lazy {
        // A selected mode is applied to the camera and persisted, so the next initView restores
        // it, and then it is shown in the title.
        CameraLightPopup(requireBetterActivity()) {
            mCameraFragment.setLightMode(it)
            // 保存灯光模式
            UserSessionManager.saveLightMode(it)
            showLightModeTip(it)
        }
    }

    override fun onNetworkError() {
        mCameraLightPop.showAsDropDown(mTitleRootView, 0, 20, Gravity.RIGHT)
    }

    override fun getLayoutId() = R.layout.fragment_remake_camera

    override fun getStatusBarColor() = getResColor(R.color.color_f5f5f5)

    override fun initView(dataBinding: ButtonBarBaseBinding) {
        dataBinding.setClick(this)

        // commit() schedules the transaction instead of running it at once, so the listener and
        // light mode are set on the fragment object before it is attached.
        mCameraFragment = CameraFragment().also { fragment ->
            childFragmentManager.beginTransaction()
                .add(R.id.fragment, fragment)
                .commit()
            fragment.photoListener = cameraListener
            // Reads the value the popup saves, so the camera and title start in the last chosen
            // mode.
            val lightMode = UserSessionManager.getLightMode()
            fragment.setLightMode(lightMode)
            showLightModeTip(lightMode)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the listener and clearing queued callbacks keeps a late capture from sending a
        // result after destruction.
        mCameraFragment.photoListener = null
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewClick(view: View) {
        if (view == binding.backButton) {
            // The capture is saved into the OCR camera directory, and its path arrives through
            // cameraListener.
            mCameraFragment.takePhoto(FileUtils.getOcrCameraDirectory())
        } else if (view == binding.button) {
            // Asks for one photo. Album state is cleared before the list is checked, and only a
            // non-null first entry is sent, so an empty list or a null first item sends nothing.
            RouterUtils.selectPhotosWithPermission(
                requireBetterActivity(), 1
            ) { context, list ->
                AlbumHelper.clear(context)
                if (list.isNotEmpty()) {
                    list.first()?.let {
                        sendRemakePhoto(it)
                    }
                }
            }

        }
    }

}
