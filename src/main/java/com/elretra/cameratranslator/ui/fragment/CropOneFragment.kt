/*
 * Hosts the single-image crop and edit screen. It reads the captured or saved result from its
 * arguments and embeds either an area-measure or a crop child fragment in flContainer. When that
 * child reports through onAreaMeasured, it gates paid features behind VIP status or free uses,
 * then hands the image to one of two activity-scoped view models for repair, counting, measuring,
 * OCR, PDF export or plain saving. Results come back as LiveData observed in initView, which route
 * to ticket, record or photo screens. Back actions finish the activity, returning an empty image
 * list when it was opened from the camera.
 */
package com.elretra.cameratranslator.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.ImageCountConfig
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCOcrType.AreaMeasure
import com.elretra.cameratranslator.model.bean.RCOcrType.CameraWords
import com.elretra.cameratranslator.model.bean.RCOcrType.ConstructionSiteCommonCount
import com.elretra.cameratranslator.model.bean.RCOcrType.FuzzyFaceRepair
import com.elretra.cameratranslator.model.bean.RCOcrType.Image2Excel
import com.elretra.cameratranslator.model.bean.RCOcrType.Image2Word
import com.elretra.cameratranslator.model.bean.RCOcrType.OldPhotoRepair
import com.elretra.cameratranslator.model.bean.RCOcrType.PicToPDF
import com.elretra.cameratranslator.model.bean.RCOcrType.PaintBlackAndWhitePhoto
import com.elretra.cameratranslator.model.bean.RCOcrType.PhotoZoomPro
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.viewmodel.RCPagesViewModel
import com.elretra.cameratranslator.utils.QuickToast
import com.elretra.frame.base.BaseViewModel
import java.io.File
import kotlinx.coroutines.cancel
import app.analytics.Analytics
import app.analytics.EventTracker
import app.core.main.di.fragment.CropOneHiltBase
import app.di.fragment.AreaMeasureCallback
import app.main.core.ui.fragment.measure.AreaMeasureFragment
import app.prefs.UserSessionManager
import app.ui.binding2.ClickableBinding2
import app.ui.dialog2.ConfirmDialog2
import app.ui.util.ViewUtils

@Route(path = "/app/cropOne")
class CropOneFragment :
    CropOneHiltBase<ClickableBinding2>(),
    AreaMeasureCallback {

    /**
     * Record last delivered by cropViewModel.recordData; it is passed to later ocr calls along
     * with the current result.
     */
    private var recordBean: RCOcrRecordBean? = null
    /**
     * True when the result was adopted from the "result" argument into an empty list; it
     * suppresses OCR and the completion and upload events, and is passed inverted to saveResult.
     */
    private var hasSavedResult = false
    /**
     * Last entry of dataList as set in readArguments; read by initView and by the OCR branches of
     * onAreaMeasured.
     */
    private lateinit var ocrResultBean: RCOcrResultBean
    lateinit var toast: QuickToast

    private var fromCamera = false
    private var isExam = false
    /**
     * Stays false until initView sets it from the result's isOcr flag and hasSavedResult.
     */
    private var needOcr = false
    /**
     * Child shown in flContainer, or null when the last result's original file is missing; the
     * loading and VIP hooks only act on it when it is an RCInnerCropOneFragment.
     */
    private var innerFragment: Fragment? = null

    /**
     * Both view models are scoped to the activity, so their state and running jobs are shared with
     * other fragments of that activity.
     */
    val cropViewModel by activityViewModels<CropOneViewModel>()
    val pagesViewModel by activityViewModels<RCPagesViewModel>()


    companion object {
        const val defaultCode = 0
    }

    override fun onLangTypeChanged(langType: RCLangType) {
        mDataBinding.tvLang.setText(langType.nameRes)
    }

    /**
     * INVISIBLE rather than GONE keeps the top bar's space in the layout while hidden.
     */
    override fun onMeasureStateChanged(hide: Boolean) {
        mDataBinding.llTop.visibility = if (hide) View.INVISIBLE else View.VISIBLE
    }

    /**
     * An incoming result is adopted only when dataList is still empty, so an existing list is
     * kept, and ocrType then follows that result. The !! throws if dataList has no last result, so
     * a result must come from the arguments or from the list the base already holds.
     */
    override fun readArguments(args: Bundle) {
        super.readArguments(args)
        val paramOne = args.getParcelable<RCOcrResultBean>("result")
        fromCamera = args.getBoolean("fromCamera", false)
        isExam = args.getBoolean("isExam", false)
        if (dataList.isEmpty() && paramOne != null) {
            dataList.add(paramOne)
            ocrType = paramOne.ocrType
            hasSavedResult = true
        }
        ocrResultBean = ViewUtils.lastResult(dataList)!!
    }

    /**
     * Order matters: ticket types skip every check, then processing types must pass the VIP gate
     * before a free use is consumed, and all other cases are saved directly or turned into a PDF.
     */
    override fun onAreaMeasured(ocrResultBean: RCOcrResultBean) {
        if (RCOcrType.isTicket(ocrType)) {
            // The record name is the type description formatted with the current time;
            // pagesViewModel.recordResult later opens the scanned record as a ticket.
            val emptyRecord = RCOcrRecordBean(
                LocalHelper.dateFormatTime(ocrType.des),
                ocrType,
                langType,
            ).apply { ocrResult = arrayListOf(ocrResultBean) }
            pagesViewModel.scanOcr(emptyRecord)
            return
        }
        if ((ocrResultBean.ocrType == OldPhotoRepair) || (ocrResultBean.ocrType == PaintBlackAndWhitePhoto) || (ocrResultBean.ocrType == PhotoZoomPro || (ocrResultBean.ocrType == FuzzyFaceRepair))
            || ocrResultBean.isObjectRecognition || RCOcrType.isImageCount(ocrType) || needOcr || ocrResultBean.ocrType == AreaMeasure
        ) {
            // The paywall applies only to non-VIP users with no free uses left, and never in exam
            // mode, to image-count types, or to CameraWords in single original file mode.
            if (UserSessionManager.currentSession().isVip().not() && !(isSingleOriginalFile() && ocrType == CameraWords) // 单页模式拍照翻译开放
                && !Config.hasFreeTimes(ocrType) && !isExam && !RCOcrType.isImageCount(ocrType)
            ) {
                // For ConstructionSiteCommonCount the cashier gets the selected image-count model
                // name, or an empty string when no model is set; any other type passes its
                // description.
                val count = if (ocrType == ConstructionSiteCommonCount ||
                    ocrType == ConstructionSiteCommonCount || ocrType == ConstructionSiteCommonCount
                ) {
                    ImageCountConfig.modelBean?.modelName.orEmpty()
                } else {
                    ocrType.des
                }
                RouterUtils.startCashier(
                    requireBetterActivity(),
                    count
                )
                return
            }
            // A free use is consumed only after the gate has passed, so a user sent to the cashier
            // keeps their uses.
            if (!RCOcrType.isImageCount(ocrType)) {
                Config.consumeFreeTime(ocrType) // 免费次数消耗
            }
            if (ocrResultBean.ocrType == (OldPhotoRepair) || ocrResultBean.ocrType == (PaintBlackAndWhitePhoto) ||
                ocrResultBean.ocrType == PhotoZoomPro || ocrResultBean.ocrType == FuzzyFaceRepair
            ) {
                cropViewModel.oldPhotoRepair(ocrResultBean)
            } else if (RCOcrType.isImageCount(ocrResultBean.ocrType)) {
                cropViewModel.let {
                    val imageCountConfig = ImageCountConfig.modelBean
                    // The !! requires ImageCountConfig.modelBean to be set before counting starts.
                    it.imageCount(ocrResultBean, imageCountConfig!!)
                }
            } else if (ocrResultBean.ocrType == AreaMeasure) {
                cropViewModel.let {
                    it.measureArea(ocrResultBean)
                }
            } else if (ocrResultBean.isObjectRecognition || needOcr) {
                // These OCR branches use the fragment's ocrResultBean field, not the parameter
                // received from the child.
                if (ocrType == Image2Excel || ocrType == Image2Word) {
                    RouterUtils.navigateQuickTransfer(requireBetterActivity(), this.ocrResultBean)
                } else {
                    cropViewModel.let {
                        it.ocr(this.ocrResultBean, recordBean = recordBean)
                    }
                }
            }
        } else  {
            // PDF export skips saveResult: it saves the single page and opens the preview with the
            // callback's value and an empty id list.
            if (ocrType == PicToPDF) {
                //单页面 pdf 直接保存
                this.cropViewModel.saveBitmap2Pdf(ocrResultBean){
                    RouterUtils.openPdfImagePreview(requireBetterActivity(), it, idList = arrayListOf())
                }
                return
            }
            // The second argument is true only for fresh captures, not for results adopted from
            // the arguments.
            cropViewModel.saveResult(ocrResultBean, !hasSavedResult)
        }
    }

    override fun getStatusBarColor(): Int = getColor2(R.color.crop_main_bg)

    override fun isFullScreen(): Boolean {
        goBack()
        return true
    }

    /**
     * From the camera, leaving needs confirmation and then returns RESULT_OK with an empty
     * checkImageList Uri list; otherwise the activity just finishes.
     */
    fun goBack() {
        if (fromCamera) {
            val dialog = ConfirmDialog2(requireBetterActivity(), R.string.crop_exit_confirm)
            dialog.show()
            dialog.confirmCallback = {
                val intent =
                    Intent().putParcelableArrayListExtra("checkImageList", ArrayList<Uri>())
                requireBetterActivity().setResult(Activity.RESULT_OK, intent)
                requireBetterActivity().finish()
            }
        } else {
            requireBetterActivity().finish()
        }
    }

    /**
     * The save animation runs only when VIP is hidden, the screen holds a single original file and
     * the child is a crop fragment; it then loops without end.
     */
    override fun setVipVisible(vipVisible: Boolean) {
        if (vipVisible || isSingleOriginalFile().not()) {
            return
        }
        val fragment = innerFragment
        if (fragment !is RCInnerCropOneFragment) {
            return
        }
        ViewUtils.setVisible(fragment.mDataBinding.lavCropOne, true)
        fragment.mDataBinding.lavCropOne.setAnimation("save.json")
        fragment.mDataBinding.lavCropOne.repeatCount = LottieDrawable.INFINITE
        fragment.mDataBinding.lavCropOne.playAnimation()
    }

    override fun getLayoutId() = R.layout.fragment_crop_one

    override fun finishAfterTransition() {
        goBack()
    }

    override fun initView(dataBinding: ClickableBinding2) {
        Analytics.trackPage("${ocrType.des}编辑页面")


        observeViewModel(cropViewModel)
        observeViewModel(pagesViewModel)

        // Both view models drive the same loading state in the child, so whichever reports last
        // decides what it shows.
        observeLiveData(cropViewModel.loadingData) { loading ->
            val fragment = innerFragment
            if (fragment is RCInnerCropOneFragment) {
                fragment.setLoading(loading)
            }
        }
        observeLiveData(cropViewModel.saveSuccessData) {
            requireBetterActivity().onBackPressed()
        }
        observeLiveData(pagesViewModel.loading) { loading ->
            val fragment = innerFragment
            if (fragment is RCInnerCropOneFragment) {
                fragment.setLoading(loading)
            }
        }
        // Ticket records produced by scanOcr in onAreaMeasured open here, always with isExam set.
        observeLiveData(pagesViewModel.recordResult) { bean ->
            RouterUtils.openTicket(
                requireBetterActivity(),
                bean,
                arrayListOf(),
                isExam = true
            )
        }
        // routeRecord receives the field ocrResultBean, and the completion event counts only fresh
        // captures.
        observeLiveData(cropViewModel.recordData) { result ->
            recordBean = result
            routeRecord(hasSavedResult, record = result, bean = ocrResultBean)
            if (!hasSavedResult) {
                Analytics.track("核心功能使用完成次数")
            }
        }

        // Any value on resultData opens the enlarge-photo screen and closes this one.
        observeLiveData(cropViewModel.resultData) {
            RouterUtils.navigateEnlargePhotoSetScale(
                this.requireBetterActivity(),
                it
            )
            requireBetterActivity().finish()
        }

        ocrResultBean.let { model ->

            needOcr = model.isOcr && !hasSavedResult
            // The child is created only when the last result's original file still exists on disk;
            // otherwise flContainer stays empty and innerFragment stays null.
            val lastResult = ViewUtils.lastResult(dataList)
            val tag = lastResult?.let {
                if (File(lastResult.originalFile).exists()) lastResult else null
            }
            if (tag != null) {
                // AreaMeasure gets the measuring fragment with the result set directly; every
                // other type gets the crop fragment with the result and needOcr in its arguments.
                val fragment = if (ocrType == AreaMeasure){
                        AreaMeasureFragment().apply {
                            ocrResult = tag
                        }
                }else {
                    RCInnerCropOneFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("result", tag)
                            putBoolean("needOcr", needOcr)
                        }
                    }
                }
                this.innerFragment = fragment

                childFragmentManager.commit { replace(R.id.flContainer, innerFragment!!) }
            }


            mDataBinding.setClick(this)
            val langType = langType
            val resId = langType.nameRes
            mDataBinding.tvLang.setText(resId)
            // The language row shows only for OCR on fresh captures whose ocr code does not start
            // with "jpg2".
            ViewUtils.setVisible(mDataBinding.llLang, needOcr && ocrType.ocr.startsWith("jpg2").not())
            if (!hasSavedResult) {
                Analytics.track("上传图片")
            }
        }
    }

    /**
     * Back always ends in finishWithResult, asking first while cropViewModel is loading; other
     * clicks are refused with a toast during loading. Only cropViewModel.loadingData is checked
     * here.
     */
    override fun onViewClick(view: View) {
        if (view == mDataBinding.btnBack) {
            if (cropViewModel.loadingData.value == true) {
                val dialog = ConfirmDialog2(requireBetterActivity(), R.string.crop_cancel_confirm)
                dialog.show()
                dialog.confirmCallback = {
                    resetLoading()
                    EventTracker.click("识别内容确认", "返回")
                    finishWithResult()
                }
            } else {
                EventTracker.click("识别内容确认", "返回")
                finishWithResult()
            }
        } else {
            if (cropViewModel.loadingData.value == true) {
                toast.showResId(R.string.crop_transforming)
                return
            }
            if (view == mDataBinding.llLang) {
                EventTracker.click("识别内容确认", "语种选择")
                selectLangDialog.show(requireBetterActivity().supportFragmentManager, null)
            }
        }
    }

    /**
     * Cancels any running job in both view models, with nothing cancelled when a job is null, and
     * sets both loading flags to false before the screen closes.
     */
    fun resetLoading() {
        cropViewModel.run {
            job?.cancel("")
            loadingLiveData.value = false
        }
        pagesViewModel.run {
            job?.cancel("")
            loading.value = false
        }
    }

    /**
     * Same exit as goBack, without the confirmation dialog.
     */
    fun finishWithResult() {
        if (fromCamera) {
            val intent =
                Intent().putParcelableArrayListExtra("checkImageList", ArrayList<Uri>())
            requireBetterActivity().setResult(Activity.RESULT_OK, intent)
            requireBetterActivity().finish()
        } else {
            requireBetterActivity().finish()
        }
    }
}
