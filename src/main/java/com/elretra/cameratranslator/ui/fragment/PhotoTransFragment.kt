/*
 * Runs a camera screen for photo translation. It hosts a CameraFragment child, lets the user pick
 * the source and target languages, the flash mode and album images, and opens the record list.
 * Captured or picked image paths go to the text translation route along with the current OCR type.
 * initView copies languages from AppState into the activity-scoped PhotoTranViewModel, whose
 * LiveData observers update the labels and set isDualIdentityLang, which gates the swap animation.
 * The camera child is added in onResume and removed in onStop. Its photo listener is set in
 * initView and cleared in onDestroy.
 */
package com.elretra.cameratranslator.ui.fragment

import android.net.Uri
import android.os.Handler
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.analytics.Analytics
import app.translate.listener.AnimationCancelListener2
import app.core.common.di.fragment.PhotoTransFragmentHiltBase as DiBindingFragment
import app.main.ui.fragment.callback.PhotoTransLanguageAnimListener
import app.core.main.ui.ocr.type.getName
import app.prefs.AppState
import app.ui.binding2.HomeFragmentBindingBase as HomeFragmentBinding
import app.common.utils.ui.DimenUtils
import com.elretra.album.camerax.ResultCallback as TakePhotoCallback
import androidx.core.view.ViewCompat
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

/**
 * 拍照翻译
 */

@Route(path = "/app/photoTrans")
class PhotoTransFragment : DiBindingFragment<HomeFragmentBinding>() {

    /**
     * Read lazily from the "paramOne" argument. The cast is to a non-null type, so missing
     * arguments or a different type throw on first access.
     */
    private val photoBundle by lazy {
        arguments?.getSerializable("paramOne") as RCOcrType
    }
    private val ocrType: RCOcrType
        get() = photoBundle

    /**
     * Scoped to the host activity, so this language state is shared with anything else using the
     * same activity's view model.
     */
    val viewModel: PhotoTranViewModel by activityViewModels()

    /**
     * A single instance is kept for the fragment's lifetime and reused across the add and remove
     * cycles of onResume and onStop.
     */
    private val cameraFragment by lazy {
        CameraFragment()
    }

    /**
     * Built on the first light button tap. The callback applies the mode to the camera, saves it
     * in AppState so onResume can reapply it, and swaps the icon. The when covers all four
     * CameraLightMode values.
     */
    private val lightPop: CamaraLightPop by lazy {
        val activity = requireBetterActivity()
        CamaraLightPop(activity) {
            cameraFragment.setLightMode(it)
            AppState.setLightMode(it)
            val drawResid = when (it) {
                CameraLightMode.OPEN -> R.drawable.ic_light_on_24dp
                CameraLightMode.CLOSE -> R.drawable.ic_light_off_24dp
                CameraLightMode.AUTO -> R.drawable.ic_light_auto_24dp
                CameraLightMode.ALWAYS -> R.drawable.ic_light_torch_24dp
            }
            mDataBinding.ivLightIcon.setImageResource(drawResid)
        }
    }

    override fun initView(dataBinding: HomeFragmentBinding) {
        Analytics.trackPageShow(ocrType.getName() + "首页")
        DimenUtils.setup(requireBetterActivity())
        observeViewModel(viewModel)
        observeLiveData(viewModel.startLang) {
            mDataBinding.tvFrom.setText(it.nameRes)
        }
        // Besides the label, this observer decides whether the switch icon shows the dual style
        // and whether a switch tap animates.
        observeLiveData(viewModel.endLang) {
            if (UIDataProvider.dualIdentityLang(it)) {
                mDataBinding.ivSwitch.setImageResource(R.drawable.switch_dual)
                isDualIdentityLang = true
            } else {
                mDataBinding.ivSwitch.setImageResource(R.drawable.ic_two_direction)
                isDualIdentityLang = false
            }
            mDataBinding.tvTo.setText(it.nameRes)
        }
        val decor = requireBetterActivity().window
        decor.enterTransition = Slide(Gravity.RIGHT)
        requireBetterActivity().window.exitTransition = Slide(Gravity.RIGHT)
        ViewCompat.setTransitionName(mDataBinding.ivPhoto, resources.getString(R.string.music_photo))
        mDataBinding.click = this

        // Assigned here, before onResume first adds the camera child, so a capture always has a
        // listener until onDestroy clears it.
        cameraFragment.photoListener = photoCallback
        // A saved langType of CHN_ENG starts the source as CHN_; any other saved value is used
        // unchanged.
        val startLang = if (AppState.langType == RCLangType.CHN_ENG)
            RCLangType.CHN_ else AppState.langType
        val endLang = AppState.targetLangType
        viewModel.setStartLang(startLang)
        viewModel.setEndLang(endLang)
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraFragment.photoListener = null
        // Resets a shared static flag so a later screen does not inherit it.
        RCRecordConstant.IS_VERTICAL_WORDS = false
    }

    override fun onResume() {
        super.onResume()
        // The isAdded check stops a second add of the same instance when resuming without an
        // intervening onStop.
        if (!cameraFragment.isAdded) {
            childFragmentManager.commit {
                add(R.id.fl_camera_view, cameraFragment)
            }
        }
        cameraFragment.setLightMode(AppState.lightMode)
    }

    override fun onStop() {
        super.onStop()
        // allowStateLoss lets the removal commit even after the state has been saved, when a plain
        // commit would throw IllegalStateException.
        childFragmentManager.commit(allowStateLoss = true) {
            remove(cameraFragment)
        }
    }

    override fun onViewClick(view: View) {
        when (view) {
            mDataBinding.ivClose -> {
                Analytics.trackClick(ocrType.getName(), button_name = "关闭")
                requireBetterActivity().onBackPressed()
            }
            mDataBinding.ivPhoto -> {
                Analytics.trackClick(ocrType.getName(), button_name = "拍照")
                // The capture runs only if the VIP interceptor invokes this block.
                RouterUtils.openWithVipIntercept(requireBetterActivity(), ocrType) {
                    cameraFragment.takePhoto(FileUtils.getOcrCameraDirectory())
                }
            }
            mDataBinding.lightButton -> {
                lightPop.showAsDropDown(mDataBinding.lightButton)
            }
            mDataBinding.albumButton -> {
                Analytics.trackClick(ocrType.getName(), button_name = "相册")
                // Requests one photo and translates the first returned path.
                RouterUtils.selectPhotosWithPermission(
                    requireBetterActivity(), 1
                ) { _, paths ->
                    RouterUtils.openTextTranslate(
                        requireBetterActivity(), null, ocrType, paths[0]
                    )
                }
            }
            mDataBinding.ivSwitch -> {
                // When the target language is not dual-identity, a switch tap does nothing.
                if (isDualIdentityLang) {
                    // Each panel slides across by its own width minus the switch width. For
                    // example, a 300 px lyFrom with a 40 px ivSwitch moves 260 px right, and lyTo
                    // moves left by the same formula. fillAfter holds both panels at their end
                    // positions.
                    val animationrt = TranslateAnimation(
                        0f, mDataBinding.lyFrom.width.toFloat()
                                - mDataBinding.ivSwitch.width, 0f, 0f
                    )
                    animationrt.duration = 600
                    animationrt.fillAfter = true
                    mDataBinding.lyFrom.startAnimation(animationrt)
                    mDataBinding.lyFrom.bringToFront()
                    val animationlf = TranslateAnimation(
                        0f, -mDataBinding.lyTo.width.toFloat()
                                + mDataBinding.ivSwitch.width, 0f, 0f
                    )
                    animationlf.duration = 600
                    animationlf.fillAfter = true
                    mDataBinding.lyTo.startAnimation(animationlf)
                    mDataBinding.lyTo.bringToFront()
                    // Only the right-moving animation carries the fragment-aware listener, so
                    // end-of-swap handling is tied to that one animation.
                    animationrt.setAnimationListener(PhotoTransLanguageAnimListener(this))
                    animationlf.setAnimationListener(AnimationCancelListener2())
                }
            }
            // Opens the language dialog with false for the source panel and true for the target
            // panel.
            mDataBinding.lyFrom -> {
                viewModel.showSelectLangDialog(requireBetterActivity(), false)
            }
            mDataBinding.lyTo -> {
                viewModel.showSelectLangDialog(requireBetterActivity(), true)
            }
            mDataBinding.recordButton -> {
                Analytics.trackClick(ocrType.getName(), button_name = "记录")
                // Opens the record screen for this OCR type with animation enabled and
                // checkAllFiles off.
                ARouter.getInstance()
                    .build("/app/record")
                    .withBoolean("animation", true)
                    .withBoolean("checkAllFiles", false)
                    .withSerializable("ocrType", ocrType)
                    .withSerializable("record", 0)
                    .navigation(requireBetterActivity())
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    private val mainHandler = Handler()
    private val photoCallback = PhotoCaptureListener()

    private inner class PhotoCaptureListener : TakePhotoCallback {
        override fun onSuccess(photoPath: String, photoUri: Uri) {
            // Navigation is posted to the handler rather than run inside the capture callback
            // itself.
            mainHandler.post(PhotoPathRunnable(photoPath))
        }

        override fun onError(e: Exception) {
        }

        private inner class PhotoPathRunnable(private val photoPath: String) : Runnable {
            override fun run() {
                RouterUtils.openTextTranslate(requireBetterActivity(), null, ocrType, photoPath)
            }
        }
    }

    /**
     * Returning false opts this screen out of the default status bar handling.
     */
    override fun isStatusBarDefault(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_photo_trans
    }
    companion object {
        const val ZERO_PLACEHOLDER = 0
    }
    /**
     * Written by the endLang observer and read by the switch click handler.
     */
    var isDualIdentityLang = false
}
