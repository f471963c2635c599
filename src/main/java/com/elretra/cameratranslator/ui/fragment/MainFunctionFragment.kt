/*
 * Runs the capture screen: a child camera fragment shows the preview, a tab strip picks a
 * function, and a PageHelper per function holds the taken photos and submits them. initView wires
 * the binding and picks the helper for the funcBean argument. onStart adds the camera fragment and
 * onStop removes it, so the preview exists only while the screen is started. Clicks go through
 * onViewClick, where the shutter shoots at once or after a countdown animation. takePhoto disables
 * the controls until enableControls turns them back on, and the popups store countdown and
 * AppSettings.lightMode for later use.
 */
package com.elretra.cameratranslator.ui.fragment

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.album.camerax.CameraFragment
import com.elretra.album.camerax.CameraLightMode
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCFuncBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCRecordConstant
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.dialog.CamaraDelayPop
import com.elretra.cameratranslator.ui.dialog.CamaraLightPop
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.cameratranslator.utils.QuickToast
import app.analytics.Analytics
import app.analytics.AnalyticsPageHolder
import app.core.common.di.fragment.MainFunctionHiltBase
import app.di.fragment.FunctionPickListener
import app.camera.translator.ui.fragment.MainModeListener
import app.di.fragment.DelayCountdownAnimatorListener
import app.di.fragment.InterceptAnimatorListener
import app.di.fragment.InterceptButtonAnimatorListener
import app.ui.binding2.BaseMainPageBinding
import app.ui.adapter.FuncPickerAdapter
import app.ui.dialog2.CameraMenuSheet
import app.ui.dialog2.ConfirmDialog2
import app.ui.dialog2.PhotoTipPopup as BindingMessages
import app.prefs.AppSettings
import app.common.util.device.KeepScreenOn
import app.ui.util.ViewUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

@Route(path = "/app/ocr")
class MainFunctionFragment : MainFunctionHiltBase<BaseMainPageBinding>() {

    /**
     * Null when the arguments hold no "ocrType"; the helpers for ordinals 7 and 16 take it as
     * nullable, while ordinal 15 asserts it non-null.
     */
    val ocrType by lazy {
        arguments?.getSerializable("ocrType") as RCOcrType?
    }

    val cameraFragment by lazy { CameraFragment() }

    /**
     * Delay in seconds, set by delayPop; 0 makes the shutter shoot at once, and any other value
     * runs that many one-second animation passes first.
     */
    var countdown = 0

    val isPhoneHuawei20 by lazy(HuaweiDeviceCheck)

    val delayPop by lazy {
        CamaraDelayPop(requireBetterActivity()) {
            countdown = it
        }
    }

    /**
     * Picking a mode saves it, applies it to the camera, and updates both the popup highlight and
     * the toolbar icon, so all three stay in step.
     */
    val lightPop by lazy {
        CamaraLightPop(requireBetterActivity()) {
            AppSettings.lightMode = it
            cameraFragment.setLightMode(it)
            highlightLightMode(it)
            setLightModeIcon(it)
        }
    }

    val undoPop by lazy {
        BindingMessages(requireBetterActivity(), R.string.cancel)
    }
    val nextPop by lazy {
        BindingMessages(requireBetterActivity(), R.string.working_dir_next)
    }

    /**
     * One dialog is shared by the help button and back handling; its callback is replaced before
     * each show, so the action of the most recent caller is the one that runs.
     */
    val commonDialog by lazy {
        ConfirmDialog2(requireBetterActivity(), R.string.tip_exit_current_scan_body)
    }

    /**
     * Helpers are kept per RCFuncBean, so switching tabs back returns the same helper with its
     * photos instead of a fresh one.
     */
    val pageHelperCache = mutableMapOf<RCFuncBean, PageHelper>()

    var pageHelper: PageHelper? = null

    /**
     * Kept so onBackPressed can see whether a countdown is running and onDestroy can cancel it.
     */
    var animator: ObjectAnimator? = null

    val handler = Handler()

    /**
     * lateinit: takePhoto reads it when the photo limit is reached, so it must be set before then
     * or the access throws.
     */
    lateinit var toast: QuickToast

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_function
    }

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    override fun initView(dataBinding: BaseMainPageBinding) {

        Analytics.trackPage("拍照")

        KeepScreenOn.setFlag(requireBetterActivity(), false)

        mDataBinding.setClick(this)
        // photoResultListener is a property initializer, so it already exists here even though it
        // is declared below; onDestroy clears this link again.
        cameraFragment.photoListener = photoResultListener
        val adapter = FuncPickerAdapter(requireBetterActivity())
        mDataBinding.viewTab.setAdapter(adapter)
        // The cast to a non-null type throws if the "funcBean" argument is missing, so callers
        // must always pass it.
        val funcItem = arguments?.getSerializable("funcBean") as RCFuncBean
        // indexOf gives -1 when the item is not among the adapter items; that value is passed on
        // as the default tab unchanged.
        val selectedIndex = adapter.items.indexOf(funcItem)
        pageHelper = createPageHelper(funcItem)
        mDataBinding.viewTab.setDefaultSelectedIndex(selectedIndex)
        pageHelper?.showIdleState()
        mDataBinding.viewTab.setSelectListener(FunctionPickListener(adapter, this))
        mDataBinding.btnSwitch.onCheckedChangeListener = MainModeListener(this)
        // The switch shows the inverse of batchOcr: batch mode puts the switch in its false state.
        val batchOcr = arguments?.getBoolean("batchOcr", false) ?: false
        mDataBinding.btnSwitch.setSwitchState(!batchOcr)
        // The menu sheet appears only on first run, outside batch mode, for CameraWords, and when
        // IS_VERTICAL_WORDS is false; onDestroy resets that flag to false.
        if (AppSettings.isFirstRun && !batchOcr && ocrType == RCOcrType.CameraWords && !RCRecordConstant.IS_VERTICAL_WORDS) {
            CameraMenuSheet(requireBetterActivity()).also {
                it.show()
                it.onDismiss = ExampleDialogAction(this@MainFunctionFragment)
            }
        } else {
            if (AppSettings.showCameraTip) {
                // The camera tip (DismissPopup) waits in pending: its layout and binding are not in the build.
            }
        }
        // The intercept button becomes clickable only when a countdown starts.
        mDataBinding.btnIntercept.isClickable = false
        // 默认使用关闭模式
        AppSettings.lightMode = CameraLightMode.CLOSE
        //根据默认状态设置图标
        highlightLightMode(AppSettings.lightMode)
        // Because onStart reads AppSettings.lightMode, this reset means every newly built view
        // starts with CLOSE rather than the mode chosen last time.
        setLightModeIcon(AppSettings.lightMode)
    }
    val photoResultListener = PhotoResultListener(this)

    /**
     * 高亮手动选择的模式
     */
    fun highlightLightMode(mode: CameraLightMode) {
        lightPop.binding.autoIcon.setBackgroundResource(R.drawable.shape_corner_price_4px)
        lightPop.binding.offIcon.setBackgroundResource(R.drawable.shape_corner_price_4px)
        lightPop.binding.onIcon.setBackgroundResource(R.drawable.shape_corner_price_4px)
        lightPop.binding.torchIcon.setBackgroundResource(R.drawable.shape_corner_price_4px)
        val targetView =
            when (mode.ordinal) {
                0 -> lightPop.binding.offIcon
                1 -> lightPop.binding.torchIcon
                2 -> lightPop.binding.onIcon
                3 -> lightPop.binding.autoIcon
                else -> throw NoWhenBranchMatchedException()
            }
        targetView.setBackgroundResource(R.drawable.shape_bg_mi_traffic_low)
    }

    /**
     * Uses the same ordinal-to-mode order as highlightLightMode, so the two must change together.
     */
    fun setLightModeIcon(mode: CameraLightMode) {
        val resId = when (mode.ordinal) {
            0 -> R.drawable.camera_wg_icon_flash_close
            1 -> R.drawable.camera_wg_icon_flash_open
            2 -> R.drawable.camera_wg_icon_flash_off
            3 -> R.drawable.camera_wg_icon_flash_auto
            else -> throw NoWhenBranchMatchedException()
        }
        mDataBinding.ivLight.setImageResource(resId)
    }

    /**
     * Builds a helper only on the first request for an item and caches it. Ordinals 0 and 4 both
     * get MultiPhotoHelper, but as separate instances because the key is the item. 24 through 36
     * share OtherOcr, which receives the whole item. Any ordinal above 36 throws.
     */
    fun createPageHelper(funcItem: RCFuncBean): PageHelper? {
        if (pageHelperCache.containsKey(funcItem).not()) {
            // 按 RCFuncBean 的序号选择对应的页面辅助类
            pageHelperCache[funcItem] = when (funcItem.ordinal) {
                0, 4 -> PageHelper.MultiPhotoHelper(mDataBinding, funcItem.des)
                1 -> PageHelper.CameraTranslateHelper(mDataBinding, funcItem.des)
                2 -> PageHelper.Image2ExcelHelper(mDataBinding, funcItem.des)
                3 -> PageHelper.Image2WordHelper(mDataBinding, funcItem.des)
                5 -> PageHelper.HandWriteOcrHelper(mDataBinding, funcItem.des)
                6 -> PageHelper.GenericOcrHelper(
                    mDataBinding, funcItem.des, RCOcrType.CameraScan
                )

                7 -> PageHelper.OcrIdScan(
                    mDataBinding, childFragmentManager, funcItem.des, ocrType
                )
                // ocrType!! throws if the "ocrType" argument was not passed for this function.
                15 -> PageHelper.IDPhoto(
                    mDataBinding, funcItem.des, childFragmentManager, ocrType!!
                )

                16 -> PageHelper.OcrImageCounter(
                    ocrType, mDataBinding, childFragmentManager, funcItem.des
                )

                8 -> PageHelper.PicToPdfHelper(mDataBinding, funcItem.des)
                9 -> PageHelper.UniversalRecognitionHelper(mDataBinding, funcItem.des)
                10 -> PageHelper.FlowersHelper(mDataBinding, funcItem.des)
                11 -> PageHelper.PlantHelper(mDataBinding, funcItem.des)
                12 -> PageHelper.AnimalsHelper(mDataBinding, funcItem.des)
                13 -> PageHelper.FruitsHelper(mDataBinding, funcItem.des)
                14 -> PageHelper.VegetablesHelper(mDataBinding, funcItem.des)

                17 -> PageHelper.GenericOcrHelper(
                    mDataBinding, funcItem.des, RCOcrType.ContractScan
                )

                18 -> PageHelper.GenericOcrHelper(
                    mDataBinding, funcItem.des, RCOcrType.BillScan
                )

                19 -> PageHelper.GenericOcrHelper(
                    mDataBinding, funcItem.des, RCOcrType.NoteScan
                )

                20 -> PageHelper.GenericOcrHelper(
                    mDataBinding, funcItem.des, RCOcrType.TestPaperScan
                )

                21 -> PageHelper.GenericOcrHelper(
                    mDataBinding, funcItem.des, RCOcrType.PhotoScan
                )

                22 -> PageHelper.AreaMeasureHelper(mDataBinding, funcItem.des)
                23 -> PageHelper.NumberOcrHelper(mDataBinding, funcItem.des)
                in 24..36 -> PageHelper.OtherOcr(mDataBinding, funcItem)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        return pageHelperCache[funcItem]
    }

    override fun onViewClick(view: View) {
        when (view) {
            mDataBinding.btnBack -> {
                Analytics.trackClick("拍照", "关闭")
                requireBetterActivity().onBackPressed()
            }

            mDataBinding.btnCamera -> {
                // Example: countdown 3 gives repeatCount 2, so the label shrinks and fades three
                // times over about three seconds before the listeners act.
                if (countdown == 0) {
                    // 无延时，直接拍照
                    takePhoto()
                    return
                }
                mDataBinding.btnIntercept.isClickable = true
                mDataBinding.tvDelay.text = countdown.toString()
                //倒计时
                val scaleXValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0F, 0.2F)
                val scaleYValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0F, 0.2F)
                val alphaValuesHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0F, 0F)
                animator = ObjectAnimator.ofPropertyValuesHolder(
                    mDataBinding.tvDelay,
                    scaleXValuesHolder,
                    scaleYValuesHolder,
                    alphaValuesHolder
                ).also {
                    it.duration = 1000
                    it.repeatCount = countdown - 1
                }
                // A mutable counter that starts at 0, shared with DelayCountdownAnimatorListener
                // so it can track passes across repeats.
                val nowTime = Ref.IntRef()
                nowTime.element = 0
                animator?.addListener(DelayCountdownAnimatorListener(this, nowTime, countdown))

                animator?.addListener(InterceptAnimatorListener(this))
                animator?.addListener(InterceptButtonAnimatorListener(this))
                animator?.start()

            }

            mDataBinding.lavTake -> {
                // Hides the example views and shows the mode switch and album button before
                // shooting; see setControlsVisible.
                lifecycleScope.launch {
                    setControlsVisible(false)
                    takePhoto()
                }
            }


            mDataBinding.btnHelp -> {
                // With photos present, clearing waits for the user to confirm; otherwise it
                // happens at once. The event below is logged either way, before the dialog is
                // answered.
                if (pageHelper?.hasPhotos() == true) {
                    pageHelper?.let { helper ->
                        commonDialog.callback = {
                            helper.clearPhotos()
                        }
                        commonDialog.show()
                    }
                } else {
                    pageHelper?.clearPhotos()
                }
                pageHelper?.let {
                    Analytics.trackEvent(
                        "拍照", it.funcName, "返回"
                    )
                }
            }

            mDataBinding.btnAlbum -> {
                // The picker limit is the helper's remaining slots. Multi-photo helpers receive
                // the whole list through setPhotos.
                pageHelper?.let { helper ->
                    RouterUtils.selectPhotosWithPermission(
                        activity = requireBetterActivity(),
                        limit = helper.getRemainingSlots(),
                        // A helper without a batch takes the picked picture on as it takes a shot.
                        func = if (helper.getMaxPhotos() > 1) { _, photos -> helper.setPhotos(photos) } else StartOcrAction(helper)
                    )
                    Analytics.trackClick("拍照", "相册导入")
                }
            }

            mDataBinding.btnNext -> {
                pageHelper?.submitPhotos(requireBetterActivity())

            }

            mDataBinding.btnDelay -> {
                // 打开延时选择弹窗
                delayPop.showAsDropDown(mDataBinding.btnDelay)
            }

            mDataBinding.flashButton -> {
                // 打开闪光灯选择弹窗
                lightPop.showAsDropDown(mDataBinding.flashButton)
            }

            mDataBinding.btnSwitchCamera -> {
                //"切换相机"
                with(cameraFragment) {
                    // The lens changes only when the other camera exists; otherwise nothing is
                    // restarted. The camera restarts with the light disabled after a switch.
                    if (lensFacing == CameraSelector.LENS_FACING_FRONT && hasBackCamera()) {
                        // 当前是前置摄像头，切换为后置摄像头
                        lensFacing = CameraSelector.LENS_FACING_BACK
                        startCamera(lightEnable = false)
                    } else if (lensFacing == CameraSelector.LENS_FACING_BACK && hasFrontCamera()) {
                        // 当前是后置摄像头，切换为前置摄像头
                        lensFacing = CameraSelector.LENS_FACING_FRONT
                        startCamera(lightEnable = false)
                    }
                }
                // INVISIBLE keeps the flash button's layout space while the front camera is in
                // use.
                if (cameraFragment.lensFacing == CameraSelector.LENS_FACING_FRONT) {
                    mDataBinding.flashButton.visibility = View.INVISIBLE
                } else {
                    mDataBinding.flashButton.visibility = View.VISIBLE
                }
            }

            mDataBinding.btnGrid -> {
                // The grid's visibility flips first, and the icon is then chosen from the new
                // state.
                ViewUtils.setVisible(mDataBinding.gridLine, ViewUtils.isVisible(mDataBinding.gridLine).not())
                if (ViewUtils.isVisible(mDataBinding.gridLine)) {
                    mDataBinding.ivGrid.setImageResource(R.drawable.tall_line_0512)

                } else {
                    mDataBinding.ivGrid.setImageResource(R.drawable.bx_jiugonge)
                }
            }

        }

    }

    fun takePhoto() {
        pageHelper?.let {
            Analytics.trackClick("拍照", it.funcName)
        }
        // When a photo can be added, next, album, shutter and tab dispatch are disabled so nothing
        // changes mid-capture; enableControls reverses exactly these four.
        if (pageHelper?.canAddPhoto() == true) {
            mDataBinding.btnNext.isEnabled = false
            mDataBinding.btnAlbum.isEnabled = false
            mDataBinding.btnCamera.isEnabled = false
            mDataBinding.viewTab.setIsDispatch(false)
            cameraFragment.takePhoto(FileUtils.getOcrCameraDirectory())
        } else {
            // Falls back to 30 in the message only when there is no helper.
            toast.showMessage(getString(R.string.tip_photo_max, pageHelper?.getMaxPhotos() ?: 30))
        }

    }

    fun enableControls() {
        mDataBinding.btnNext.isEnabled = true
        mDataBinding.btnAlbum.isEnabled = true
        mDataBinding.btnCamera.isEnabled = true
        mDataBinding.viewTab.setIsDispatch(true)
    }

    /**
     * The two view groups move in opposite directions: false hides rlExample and lavTake, shows
     * the switch and album button, and makes the tab strip clickable, enabled, focusable and
     * dispatching.
     */
    fun setControlsVisible(isVisible: Boolean) {
        ViewUtils.setVisible(mDataBinding.rlExample, isVisible)
        ViewUtils.setVisible(mDataBinding.lavTake, isVisible)

        ViewUtils.setVisible(mDataBinding.btnSwitch, isVisible.not())
        ViewUtils.setVisible(mDataBinding.btnAlbum, isVisible.not())


        mDataBinding.viewTab.let { view ->
            view.setClickable(isVisible.not())
            view.setEnabled(isVisible.not())
            view.setFocusable(isVisible.not())
            view.setIsDispatch(isVisible.not())
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles only request code 1 with RESULT_OK and data; a missing "checkList" becomes an
        // empty list.
        if (requestCode == 1 &&
            resultCode == Activity.RESULT_OK &&
            data != null
        ) {
            val photoPaths = data.getStringArrayListExtra("checkList") ?: arrayListOf()
            // Handle image paths list
            pageHelper?.setPhotos(photoPaths)
            // Tab switching is allowed only when no paths came back, so a helper holding picked
            // photos cannot be swapped away.
            mDataBinding.viewTab.setIsDispatch(photoPaths.isEmpty())
        }

    }

    /**
     * Cancelling the animator stops pending countdown callbacks. Clearing the photo listener stops
     * the camera fragment from calling into this destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 取消并清理动画
        animator?.cancel()
        // 清理监听器
        cameraFragment.photoListener = null
        // 清除所有消息和回调
        handler.removeCallbacksAndMessages(null)
        // 重置全局状态
        RCRecordConstant.IS_VERTICAL_WORDS = false
    }


    /**
     * The camera fragment is added on every start and removed on every stop, so the two must stay
     * paired or the add would repeat. The saved light mode is then applied to the camera and icon.
     */
    override fun onStart() {
        super.onStart()
        // 确保相机片段在显示
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.fragment, cameraFragment, null)
        transaction.commit()
        // 设置闪光灯状态
        AppSettings.lightMode.also {
            cameraFragment.setLightMode(it)
            setLightModeIcon(it)
        }
    }


    override fun onStop() {
        super.onStop()
        val transaction = childFragmentManager.beginTransaction()
        transaction.remove(cameraFragment)
        // The child manager is already stopped here (it stops before onStop), so a plain commit throws.
        transaction.commitAllowingStateLoss()
        // With no helper, toString on null stores the text "null".
        AnalyticsPageHolder.pageName = pageHelper?.funcName.toString()
    }


    /**
     * Returning true consumes the back press. It is blocked during a countdown, and with photos
     * present the activity finishes only after the user confirms. Returning false lets the default
     * back handling run.
     */
    override fun onBackPressed(): Boolean {
        if (animator?.isRunning == true) {
            // 倒计时动画进行中时拦截返回
            return true
        }
        // 检查是否有拍照数据
        if (pageHelper?.hasPhotos() == true) {
            commonDialog.callback = {
                requireBetterActivity().finish()
            }
            commonDialog.show()
            return true
        } else {
            return false
        }
    }

    companion object {
        const val ZERO_INDEX_VALUE = 0
    }

}
