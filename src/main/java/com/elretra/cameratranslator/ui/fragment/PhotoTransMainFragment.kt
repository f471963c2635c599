/*
 * Runs the camera screen for photo translation: it embeds a child CameraFragment only while the
 * screen is visible, shows the source and target language labels from an activity-scoped view
 * model, and sends taps to capture, album pick, flash mode, language swap and navigation. The
 * camera child is added in onResume and removed in onStop, and the saved flash mode is applied
 * again on every resume. Captured photos come back through PhotoCallbackImpl, which posts to this
 * fragment's handler to open text translation with the file path. The target-language observer
 * sets isDualIdentity, which decides whether the swap button animates.
 */
package com.elretra.cameratranslator.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import com.elretra.album.camerax.CameraFragment
import com.elretra.album.camerax.CameraLightMode
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCRecordConstant
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.dialog.CamaraLightPop
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.cameratranslator.utils.PermissionHelper
import app.frame.ktx.core.base.common.view.setVisible
import com.elretra.album.camerax.ResultCallback as PhotoCallback
import app.data.remote.LocalRepository
import app.analytics.Analytics
import app.prefs.AppState
import app.ui.ui.binding2.ImageGridBaseBinding as FragPhototranMainBinding
import app.main.translator.ui.common.ext.getKey
import app.di.fragment.AnimationCancelListener
import app.di.fragment.LangSwitchAnimationListener
import app.core.common.di.fragment.PhotoTransMainFragmentBase

class PhotoTransMainFragment : PhotoTransMainFragmentBase<FragPhototranMainBinding>() {

    companion object {
        /**
         * Position of the single photo in the album result list, which is limited to one item.
         */
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the activity, so fragments in the same activity share these language LiveData
     * values.
     */
    val viewModel: PhotoTranMainViewModel by activityViewModels()
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment; camera
     * results are posted through it.
     */
    private val handler: Handler = Handler()
    private val ocrType: RCOcrType by lazy { RCOcrType.PhotosRead }
    private val cameraFragment: CameraFragment by lazy { CameraFragment() }
    /**
     * Selecting a mode applies it to the camera, saves it in AppState so onResume can restore it,
     * and swaps the toolbar icon; the when covers all four CameraLightMode values.
     */
    private val lightPop: CamaraLightPop by lazy {
        CamaraLightPop(mActivity) { lightMode ->
            cameraFragment.setLightMode(lightMode)
            AppState.lightMode = lightMode
            val icon = when (lightMode) {
                CameraLightMode.AUTO -> R.mipmap.ic_auto_white
                CameraLightMode.OPEN -> R.mipmap.ic_light_on_white
                CameraLightMode.CLOSE -> R.mipmap.ic_light_off_white
                CameraLightMode.ALWAYS -> R.mipmap.ic_light_white
            }
            mDataBinding.ivLight.setImageResource(icon)
        }
    }
    /**
     * The callback keeps a reference to this fragment; onDestroy detaches it from the camera.
     */
    private val photoCallback = PhotoCallbackImpl(this)

    /**
     * True only while the current target language passes UIDataProvider.dualIdentityLang; when
     * false, taps on ivSwitch do nothing.
     */
    private var isDualIdentity = false

    override fun getLayoutId(): Int = R.layout.fragment_photo_trans_main

    override fun shouldShowStatusBar(): Boolean = false

    /**
     * Observers are registered before updateStartLang and updateEndLang are called at the end, so
     * the saved languages reach the labels and the swap state on first setup.
     */
    override fun initView(dataBinding: FragPhototranMainBinding) {
        updateCameraPermissionView()
        if (!AppState.appSettings.isVip()) {
            // 非会员跳转至购买页
            RouterUtils.startCashier(mActivity)
        }

        Analytics.logShow(page = "首页_拍摄页")

        LocalRepository.clear(mActivity, false)

        observeViewModel(viewModel)

        observeLiveData(viewModel.startLang) { langType ->
            mDataBinding.tvFrom.setText(langType.nameRes)
        }

        observeLiveData(viewModel.endLang) { tranLangType ->
            if (UIDataProvider.dualIdentityLang(tranLangType)) {
                mDataBinding.ivSwitch.setImageResource(R.mipmap.ic_switch)
                isDualIdentity = true
            } else {
                mDataBinding.ivSwitch.setImageResource(R.mipmap.ic_translate)
                isDualIdentity = false
            }
            mDataBinding.tvTo.setText(tranLangType.nameRes)
        }

        mActivity.window.enterTransition = Slide(Gravity.RIGHT)
        mActivity.window.exitTransition = Slide(Gravity.RIGHT)

        ViewCompat.setTooltipText(mDataBinding.ivTakePhoto, resources.getString(R.string.double_back_to_exit))
        mDataBinding.setClick(this)
        cameraFragment.photoListener = photoCallback

        val startType =
            if (AppState.lastLangType() != RCLangType.CHN_) AppState.lastLangType() else RCLangType.CHN_

        val tranType = AppState.lastTranLang()
        viewModel.updateStartLang(startType)
        viewModel.updateEndLang(tranType)
    }

    /**
     * Only the camera permission is checked; the overlay is visible while it is denied. This also
     * runs in onResume, so granting the permission in system settings hides the overlay on return.
     */
    private fun updateCameraPermissionView() {
        val granted = arrayOf(Manifest.permission.CAMERA).all {
            ContextCompat.checkSelfPermission(mActivity, it) == PackageManager.PERMISSION_GRANTED
        }
        mDataBinding.rlPermissionCamera.setVisible(!granted)
    }

    /**
     * Resets the shared RCRecordConstant.IS_VERTICAL_WORDS flag to false when this screen is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraFragment.photoListener = null
        RCRecordConstant.IS_VERTICAL_WORDS = false
    }

    override fun onResume() {
        super.onResume()
        // The same lazily created camera instance is added on resume when not already present and
        // removed in onStop, so the preview only exists while the fragment is visible.
        if (!cameraFragment.isAdded) {
            childFragmentManager.beginTransaction()
                .add(R.id.fragment, cameraFragment, null)
                .commit()
        }
        // The camera child may be newly added, so the stored mode is pushed to it on each resume.
        val mode = AppState.lightMode
        cameraFragment.setLightMode(mode)
        updateCameraPermissionView()
    }

    override fun onStop() {
        super.onStop()
        // commitAllowingStateLoss is used because onStop can run after the state is saved, and a
        // plain commit() would throw IllegalStateException at that point.
        childFragmentManager.beginTransaction()
            .remove(cameraFragment)
            .commitAllowingStateLoss()
    }

    override fun onViewClick(view: View) {
        when (view) {
            mDataBinding.ivClose -> {
                Analytics.logClick(ocrType.getKey(), action = "关闭")
                mActivity.onBackPressed()
            }

            // Capture runs only after the permission grant callback and then the VIP check, which
            // receives the capture as its continuation; the photo is written to the OCR camera
            // directory.
            mDataBinding.ivTakePhoto -> {
                Analytics.logClick("首页", action = "拍照")

                // 检查相机权限
                PermissionHelper.requestCameraPermission(
                    mActivity,
                    {
                        onStart()
                        // 拍照
                        // 免费次流程分流
                        RouterUtils.openWithVipIntercept(mActivity, ocrType) {
                            cameraFragment.takePhoto(FileUtils.getOcrCameraDirectory())
                        }
                    },
                    null
                )
            }

            mDataBinding.rlPermissionCamera -> {
                Analytics.logClick("首页", action = "相机权限")
                PermissionHelper.requestCameraPermission(
                    mActivity,
                    { onStart() },
                    null
                )
            }

            // Every time the popup opens, all four options are reset to the plain background and
            // only the saved mode is highlighted. For example, if AppState.lightMode is CLOSE,
            // only ivOff gets the selected background.
            mDataBinding.lightSwitch -> {
                lightPop.showAsDropDown(mDataBinding.lightSwitch)
                val lightMode = AppState.lightMode

                val itemView = lightPop.binding

                val resetResource =
                    { itemView.ivAuto.setBackgroundResource(R.drawable.ic_camera_light_bg) }
                resetResource()
                itemView.ivOn.setBackgroundResource(R.drawable.ic_camera_light_bg)
                itemView.ivOff.setBackgroundResource(R.drawable.ic_camera_light_bg)
                itemView.ivTorch.setBackgroundResource(R.drawable.ic_camera_light_bg)

                val selectedView = when (lightMode) {
                    CameraLightMode.AUTO -> itemView.ivAuto
                    CameraLightMode.OPEN -> itemView.ivOn
                    CameraLightMode.CLOSE -> itemView.ivOff
                    CameraLightMode.ALWAYS -> itemView.ivTorch
                }
                selectedView.setBackgroundResource(R.drawable.ic_camera_light_select)
            }

            mDataBinding.ivAlbum -> {
                Analytics.logClick(ocrType.getKey(), action = "相册")

                // With limit = 1, list[DEFAULT_INDEX] is the single chosen photo; the callback's
                // context argument is not used.
                RouterUtils.selectPhotosWithPermission(
                    activity = mActivity,
                    limit = 1
                ) { context, list ->
                    RouterUtils.openTextTranslate(
                        mActivity,
                        null,
                        ocrType,
                        list[DEFAULT_INDEX]
                    )
                }
            }

            // The two labels slide past each other. lyFrom moves right by its own width plus the
            // switch icon's width, and lyTo moves left by the same kind of sum. For example, with
            // 300 px labels and a 48 px icon, lyFrom moves +348 and lyTo moves -348.
            mDataBinding.ivSwitch -> {
                if (!isDualIdentity) {
                    return
                }

                val width = mDataBinding.lyFrom.width
                val translateAnimationFrom = TranslateAnimation(
                    0f, (width + mDataBinding.ivSwitch.width).toFloat(), 0f, 0f
                )
                // Both animations last 600 ms so they end together, and fillAfter keeps each label
                // at its end position until the listeners act.
                translateAnimationFrom.duration = 600L
                translateAnimationFrom.fillAfter = true
                mDataBinding.lyFrom.startAnimation(translateAnimationFrom)
                mDataBinding.lyFrom.bringToFront()

                val fromTranControlWidth = -mDataBinding.lyTo.width
                val translateAnimationTo = TranslateAnimation(
                    0f,
                    (fromTranControlWidth - mDataBinding.ivSwitch.width).toFloat(), 0f, 0f
                )
                translateAnimationTo.duration = 600L
                translateAnimationTo.fillAfter = true
                mDataBinding.lyTo.startAnimation(translateAnimationTo)
                mDataBinding.lyTo.bringToFront()

                // Only the lyFrom animation gets LangSwitchAnimationListener with this fragment;
                // the lyTo animation gets AnimationCancelListener.
                translateAnimationFrom.setAnimationListener(LangSwitchAnimationListener(this))
                translateAnimationTo.setAnimationListener(AnimationCancelListener())
            }

            // The boolean passed to showSelectLangDialog is false for the source-language picker
            // and true for the target-language picker.
            mDataBinding.lyFrom -> {
                viewModel.showSelectLangDialog(mActivity, false)
            }

            mDataBinding.lyTo -> {
                viewModel.showSelectLangDialog(mActivity, true)
            }

            mDataBinding.ivRecord -> {
                Analytics.logClick("首页", action = "记录")

                // Opens the record list for every OCR type (OCR_ALL) with data set to 0.
                RouterUtils.openRecordList(
                    context = mActivity,
                    ocrType = RCOcrType.OCR_ALL,
                    data = 0
                )
            }

            mDataBinding.ivTools -> {
                RouterUtils.openTools(mActivity, true)

                Analytics.logClick("首页", action = "工具")
            }

            mDataBinding.ivProfile -> {
                RouterUtils.openProfile(mActivity, true)
                Analytics.logClick("首页", action = "我的")
            }
        }
    }

    /**
     * The callback is a private nested class that reaches the fragment's handler, activity and
     * ocrType through owner.
     */
    private class PhotoCallbackImpl(private val owner: PhotoTransMainFragment) : PhotoCallback {

        override fun onSuccess(photoPath: String, photoUri: Uri) {
            // Posting through the handler runs navigation on the handler's looper no matter which
            // thread the camera uses for this callback.
            owner.handler.post {
                RouterUtils.openTextTranslate(
                    owner.mActivity,
                    null,
                    owner.ocrType,
                    photoPath
                )
            }
        }

        override fun onError(e: Exception) {}
    }
}
