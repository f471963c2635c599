/*
 * Hosts a child CameraFragment for capturing extra photos and collects their file paths in
 * cameraImages, which it then hands on for cropping. Captures arrive through CameraCallback and
 * are posted to the main thread to update the thumbnail and count. A gallery pick result for
 * request code 1 replaces the whole list. goToCrop either returns the list to the calling activity
 * or opens the crop screen. mCameraFragment is lateinit, so it must be set in onBindingCreated
 * before any click, popup choice or onDestroy reaches it.
 */
package com.elretra.cameratranslator.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.album.camerax.CameraFragment
import com.elretra.album.camerax.CameraLightMode
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.utils.FileUtils
import app.analytics.ImageLoader
import com.elretra.album.camerax.ResultCallback
import app.ui.util.ViewUtils
import app.prefs.AppSettings
import app.core.ui.base.BaseBindingFragment
import app.ui.binding2.ButtonFormBindingBase
import app.ui.dialog2.CameraLightPopup
import app.ui.scroll.tabs.Tab
import app.ui.scroll.tabs.ViewTabBuilder

@Route(path = "/app/AddImage")
class RCAddImageFragment : BaseBindingFragment<ButtonFormBindingBase>() {

    /**
     * Falls back to CameraScan when the argument is missing or null; the value is forwarded as
     * paramTwo to the crop screen.
     */
    private val ocrType by lazy { (arguments?.getSerializable("ocrType") as RCOcrType?) ?: RCOcrType.CameraScan }
    private val mBackToResult by lazy { arguments?.getBoolean("backToResult", false) ?: false }
    /**
     * Paths are kept in capture order; camera captures append to the list, while a gallery result
     * replaces it entirely.
     */
    private val cameraImages: ArrayList<String> by lazy { ArrayList() }


    private lateinit var mCameraFragment: CameraFragment
    /**
     * Posting through this main-looper handler keeps view updates from the callback on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val photoCallback = CameraCallback()

    inner class CameraCallback : ResultCallback {
        override fun onError(e: Exception) {
            mainHandler.post {
            }
        }

        // The first capture swaps the submit button for the close button, and the thumbnail always
        // shows the newest photo; after three captures titleText reads "3".
        override fun onSuccess(photoPath: String, photoUri: Uri) {
            mainHandler.post {
                cameraImages.add(photoPath)
                ViewUtils.setVisible(mDataBinding.submitButton, false)
                ViewUtils.setVisible(mDataBinding.closeButton, true)
                ImageLoader.loadImage(mDataBinding.avatarImage, photoPath, R.drawable.place_holder_img)
                mDataBinding.titleText.text = "${cameraImages.size}"
            }
        }

    }

    override fun createTitleConfig(): Tab? {
        return mTitleConfig
    }

    /**
     * Opens the light-mode popup below the title bar, shifted 20 px down and aligned to the right.
     */
    override fun onNetworkError() {
        mCameraLightPop.showAsDropDown(mTitleRootView, 0, 20, Gravity.RIGHT)
    }


    private val mTitleConfig by lazy {
        ViewTabBuilder(R.string.add_more_picture, null, 0, null, null, null, R.string.app_camera_light_mode_on, null)
            .build()
    }

    /**
     * A popup choice is applied to the camera, saved to settings and shown in the title, so those
     * three stay in step.
     */
    private val mCameraLightPop by lazy {
        CameraLightPopup(requireBetterActivity()) {
            mCameraFragment.setLightMode(it)
            AppSettings.saveLightMode(it)
            showLightModeTip(it)
        }
    }


    override fun getLayoutId(): Int = R.layout.fragment_add_image
    override fun getStatusBarColor(): Int = getColor2(R.color.black)

    override fun onBindingCreated(dataBinding: ButtonFormBindingBase) {
        dataBinding.setClick(this)
        mCameraFragment = CameraFragment()

        // The listener and light mode are set right after commit is queued, which is before the
        // child fragment is attached.
        childFragmentManager.beginTransaction()
            .add(R.id.auto_scanner_view_, mCameraFragment, null)
            .commit()

        mCameraFragment.photoListener = photoCallback

        val lightMode = AppSettings.getLightMode()
        mCameraFragment.setLightMode(lightMode)
        showLightModeTip(lightMode)
        // In the initial state, before any photo exists, only the submit button is visible.
        ViewUtils.setVisible(mDataBinding.submitButton, true)
        ViewUtils.setVisible(mDataBinding.closeButton, false)
    }

    fun showLightModeTip(mode: CameraLightMode) {
        when (mode) {
            CameraLightMode.CLOSE -> mTitleConfig.updateTitle(getString(R.string.app_camera_light_mode_off))
            CameraLightMode.OPEN -> mTitleConfig.updateTitle(getString(R.string.app_camera_light_mode_on))
            CameraLightMode.AUTO -> mTitleConfig.updateTitle(getString(R.string.app_camera_light_mode_auto))
            CameraLightMode.ALWAYS -> mTitleConfig.updateTitle(getString(R.string.app_camera_light_mode_always))
        }
    }



    /**
     * Request code 1 matches the navigation(context, 1) call in goToCrop. An empty checkList shows
     * submit and hides close, but leaves the thumbnail and count unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val checkList = data.getStringArrayListExtra("checkList") ?: arrayListOf<String>()
            cameraImages.clear()
            cameraImages.addAll(checkList)


            ViewUtils.setVisible(mDataBinding.submitButton, cameraImages.isEmpty())
            ViewUtils.setVisible(mDataBinding.closeButton, !cameraImages.isEmpty())

            if (!cameraImages.isEmpty()) {
                ImageLoader.loadImage(mDataBinding.avatarImage, cameraImages[cameraImages.size - 1], R.drawable.place_holder_img)
                mDataBinding.titleText.text = "${cameraImages.size}"
            }
        }
    }

    /**
     * Clearing the listener and queued posts stops late capture results from touching the binding
     * after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCameraFragment.photoListener = null
        mainHandler.removeCallbacksAndMessages(null)  // 清除Handler所有任务
    }


    /**
     * Tapping formLayout captures into the OCR camera directory, submitButton opens a picker
     * limited to 50 photos, and closeButton sends the current captures.
     */
    override fun onViewClick(view: View) {
        if (view == mDataBinding.formLayout) {
            val dir = FileUtils.getOcrCameraDirectory()
            mCameraFragment.takePhoto(dir)
        } else if (view == mDataBinding.submitButton) {
            RouterUtils.selectPhotosWithPermission(requireBetterActivity(), 50) { context, list ->
                if (mBackToResult) {
                    context.finish()
                    goToCrop(requireBetterActivity(), list)
                } else {
                    goToCrop(context, list)
                }
            }

        } else if (view == mDataBinding.closeButton) {
            goToCrop(requireBetterActivity(), cameraImages)
        }
    }

    /**
     * The context parameter is used only for crop navigation; the backToResult branch always sets
     * the result on requireBetterActivity and finishes it.
     */
    fun goToCrop(context: Activity, photoList: ArrayList<String>) {
        if (mBackToResult) {
            val intent = Intent()
            intent.putStringArrayListExtra("result", photoList)
            requireBetterActivity().setResult(Activity.RESULT_OK, intent)
            requireBetterActivity().finish()
        } else {
            ARouter.getInstance().build("/app/cropMore")
                .withStringArrayList("paramOne", photoList)
                .withSerializable("paramTwo", ocrType)
                .withBoolean("isAdd", true)
                .navigation(context, 1)
        }

    }
}
