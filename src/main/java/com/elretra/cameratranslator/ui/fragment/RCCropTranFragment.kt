/*
 * Shows the first selected image in a child crop fragment, lets the user choose source and target
 * languages, and runs camera-translate OCR through a view model shared with the host activity.
 * readArguments must run before initView, because initView writes the default languages into the
 * ocrResultBean that readArguments assigns. onAreaMeasured, the AreaMeasureCallback hook, either
 * spends a free use and starts OCR or opens the cashier. Each record the view model posts opens
 * the translation result page. Leaving through the back view cancels any running OCR job, and when
 * the screen was opened from the camera it returns an empty image list as the result.
 */
package com.elretra.cameratranslator.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import app.analytics.Analytics
import app.analytics.AnalyticsPageHolder
import app.ui.binding2.ClickBinding
import app.prefs.AppSettings
import app.di.fragment.AreaMeasureCallback
import app.core.common.di.fragment.RCCropTranHiltBase
import app.ui.dialog2.ConfirmDialog2
import app.analytics.EventTracker
import app.ui.util.ViewUtils
import app.ui.dialog.show
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.dialog.TransSelectLangDialog
import com.elretra.cameratranslator.utils.QuickToast
import kotlinx.coroutines.cancel
import java.io.File

@Route(path = "/app/cropTran")
class RCCropTranFragment : RCCropTranHiltBase<ClickBinding>(), AreaMeasureCallback {

    /**
     * Scoped to the activity, so loading, ocrJob and ocrRecord belong to the host activity rather
     * than to this fragment's view.
     */
    val viewModel: CropTranViewModel by activityViewModels()

    /**
     * Set only when the first selected image's file exists on disk, and stays null otherwise.
     */
    var innerCropFragment: RCInnerCropOneFragment? = null

    /**
     * Read from the arguments. It decides whether leaving sets RESULT_OK with an empty
     * "checkImageList" before finishing.
     */
    var fromCamera = false
    lateinit var toast: QuickToast
    /**
     * Assigned in readArguments from the first entry of dataList. The !! throws if that entry is
     * null.
     */
    lateinit var ocrResultBean: RCOcrResultBean

    override fun onLangTypeChanged(langType: RCLangType) {
        mDataBinding.startLangText.setText(langType.nameRes)
    }

    /**
     * INVISIBLE keeps the top bar's space in the layout, so the content below does not shift when
     * it hides.
     */
    override fun onMeasureStateChanged(hide: Boolean) {
        mDataBinding.llTop.visibility = if (hide) View.INVISIBLE else View.VISIBLE
    }

    override fun readArguments(args: Bundle) {
        super.readArguments(args)
        fromCamera = args.getBoolean("fromCamera", false)
        ocrResultBean = ViewUtils.getFirstResult(dataList)!!
    }

    /**
     * Analytics always logs the fixed CameraTranslate type, while the free-use check and the
     * cashier key use the ocrType property.
     */
    override fun onAreaMeasured(ocrResultBean: RCOcrResultBean) {
        val type = RCOcrType.CameraTranslate
        Analytics.onEvent(EventTracker.ocrTypeName(type) + "编辑页面", action = "识别")
        // The free-use counter for ocrType is consumed whenever recognition proceeds, including
        // for VIP users.
        if (AppSettings.userInfo.isVip || Config.hasFreeTimes(ocrType)) {
            Config.consumeFreeTime(ocrType)
            // The stored bean is recognised, not the parameter
            viewModel.ocr(this.ocrResultBean)
        } else {
            // A non-VIP user with no free uses left is sent to the cashier, and no OCR starts.
            RouterUtils.startCashier(requireBetterActivity(), EventTracker.ocrTypeKey(ocrType))
        }
    }

    /**
     * Cancels the job first, then clears loading so that onViewClick accepts clicks again.
     */
    override fun onOcrProgressDismiss() {
        viewModel.ocrJob?.cancel("")
        viewModel.mutableLoading.value = false
    }

    override fun initView(dataBinding: ClickBinding) {
        Analytics.onPageShow(pageName = EventTracker.ocrTypeName(ocrType) + "编辑页面")
        observeViewModel(viewModel)
        // Each emitted record opens the translation result page with that record, fromMainProcess
        // true and an empty idList.
        observeLiveData(viewModel.ocrRecord) { ocrRecordBean: RCOcrRecordBean ->
            val activity = requireBetterActivity()
            ARouter.getInstance().build("/app/translationResult")
                .withParcelable("paramOne", ocrRecordBean)
                .withBoolean("fromOcrResult", false)
                .withBoolean("fromMainProcess", true)
                .withStringArrayList("idList", arrayListOf<String>())
                .navigation(activity)
        }
        // takeIf drops the image when its originalFile is missing on disk, so no crop fragment is
        // created in that case.
        val selectedImage = ViewUtils.getFirstResult(dataList)?.takeIf { File(it.originalFile).exists() }
        selectedImage?.run {
            innerCropFragment = RCInnerCropOneFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("result", selectedImage)
                    putBoolean("needOcr", true)
                }
            }
            // replace swaps out any fragment already in flContainer instead of stacking another
            // one.
            childFragmentManager.commit { replace(R.id.flContainer, innerCropFragment!!) }
        }
        mDataBinding.setClick(this)
        // The defaults here overwrite whatever languages ocrResultBean carried in from the
        // arguments.
        langType = AppSettings.defaultLang
        mDataBinding.startLangText.setText(langType.nameRes)
        ocrResultBean.langType = langType
        mDataBinding.endLangText.setText(AppSettings.defaultTranLang.nameRes)
        ocrResultBean.translateLangType = AppSettings.defaultTranLang
    }

    override fun onViewClick(view: View) {
        if (view == mDataBinding.backView) {
            // While OCR is running, leaving needs a confirmation. On confirm, the job is cancelled
            // and loading is cleared before the page finishes.
            if (viewModel.loading.value == true) {
                ConfirmDialog2(requireBetterActivity(), R.string.crop_cancel_confirm).apply {
                    confirmAction = {
                        viewModel.run {
                            ocrJob?.cancel("")
                            mutableLoading.value = false
                        }
                        Analytics.onEvent("识别内容确认", action = "返回", pageHolder = AnalyticsPageHolder)
                        finishPage()
                    }
                }.show()
            } else {
                Analytics.onEvent("识别内容确认", action = "返回", pageHolder = AnalyticsPageHolder)
                finishPage()
            }
            return
        }
        // While loading is true, every click except the back view only shows a toast.
        if (viewModel.loading.value == true) {
            toast.display(R.string.crop_transforming)
            return
        }
        if (view == mDataBinding.startLangText) {
            // The two branches differ only in the flag passed to TransSelectLangDialog. Both
            // listeners save the chosen pair to AppSettings.startLang and endLang and copy it onto
            // ocrResultBean.
            val dialog = TransSelectLangDialog(false)
            dialog.onConfirmListener = { langType, tranLangType ->
                mDataBinding.startLangText.setText(langType.nameRes)
                mDataBinding.endLangText.setText(tranLangType.nameRes)
                AppSettings.startLang = langType
                AppSettings.endLang = tranLangType
                ocrResultBean.langType = langType
                ocrResultBean.translateLangType = tranLangType
            }
            dialog.show(requireBetterActivity())
        } else if (view == mDataBinding.endLangText) {
            val dialog = TransSelectLangDialog(true)
            dialog.onConfirmListener = { langType, tranLangType ->
                mDataBinding.startLangText.setText(langType.nameRes)
                mDataBinding.endLangText.setText(tranLangType.nameRes)
                AppSettings.startLang = langType
                AppSettings.endLang = tranLangType
                ocrResultBean.langType = langType
                ocrResultBean.translateLangType = tranLangType
            }
            dialog.show(requireBetterActivity())
        }
    }

    /**
     * When fromCamera is true, the caller receives RESULT_OK with an empty list. Otherwise the
     * activity finishes without setting a result.
     */
    fun finishPage() {
        if (fromCamera) {
            // Hands an empty image list back to the camera screen
            val intent = Intent()
            intent.putParcelableArrayListExtra(
                "checkImageList",
                arrayListOf<RCOcrRecordBean>()
            )
            requireBetterActivity().setResult(Activity.RESULT_OK, intent)
            requireBetterActivity().finish()
        } else {
            requireBetterActivity().finish()
        }
    }

    /**
     * Returning true marks the back press as handled. From the camera, the activity finishes only
     * after the user confirms. This path does not check loading or cancel ocrJob.
     */
    override fun onBackPressed(): Boolean {
        if (fromCamera) {
            ConfirmDialog2(
                requireBetterActivity(),
                R.string.crop_exit_confirm
            ).apply {
                confirmAction = {
                    val intent = Intent()
                    intent.putParcelableArrayListExtra(
                        "checkImageList",
                        arrayListOf<RCOcrRecordBean>()
                    )
                    requireBetterActivity().setResult(
                        Activity.RESULT_OK,
                        intent
                    )
                    requireBetterActivity().finish()
                }
            }.show()
        } else {
            requireBetterActivity().finish()
        }
        return true
    }

    override fun getLayoutId() = R.layout.fragment_crop_tran

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
