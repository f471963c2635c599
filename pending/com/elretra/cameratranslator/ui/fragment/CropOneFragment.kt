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
import com.elretra.cameratranslator.model.bean.RCOcrType.OnLyPdf
import com.elretra.cameratranslator.model.bean.RCOcrType.PaintBlackAndWhitePhoto
import com.elretra.cameratranslator.model.bean.RCOcrType.PhotoZoomPro
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.viewmodel.RCPagesViewModel
import com.elretra.cameratranslator.utils.QuickToast
import com.elretra.frame.base.BaseViewModel
import java.io.File
import kotlinx.coroutines.cancel
import app.common.utils.core.base.view.ext.ViewUtils
import app.core.base.analytics.Analytics
import app.core.base.analytics.EventType
import app.core.base.data.cache.AppCache
import app.core.base.databinding.ClickableBinding2
import app.core.base.ui.common.ext.getName
import app.core.base.ui.dialog.ConfirmDialog
import app.core.base.ui.fragment.CropPageCallback
import app.core.base.ui.fragment.SingleCropBaseFragment
import app.core.base.ui.fragment.measure.AreaMeasureFragment

@Route(path = "/app/cropOne")
class CropOneFragment :
    SingleCropBaseFragment<ClickableBinding2, BaseViewModel>(),
    CropPageCallback {

    private var recordBean: RCOcrRecordBean? = null
    private var hasSavedResult = false
    private lateinit var ocrResultBean: RCOcrResultBean
    lateinit var toast: QuickToast

    private var fromCamera = false
    private var isExam = false
    private var needOcr = false
    private var innerFragment: Fragment? = null

    val cropViewModel by activityViewModels<CropOneViewModel>()
    val pagesViewModel by activityViewModels<RCPagesViewModel>()


    companion object {
        const val defaultCode = 0
    }

    override fun onLangTypeChanged(langType: RCLangType) {
        mDataBinding.tvLang.setText(langType.nameRes)
    }

    override fun setTopHidden(hide: Boolean) {
        mDataBinding.llTop.visibility = if (hide) View.INVISIBLE else View.VISIBLE
    }

    override fun readArguments(args: Bundle) {
        super.readArguments(args)
        val paramOne = args.getParcelable<RCOcrResultBean>("result")
        fromCamera = args.getBoolean("fromCamera", false)
        isExam = args.getBoolean("isExam", false)
        // The "result" argument is used only when the base class left dataList empty.
        // hasSavedResult then marks a page opened on an existing result, which later selects
        // update-versus-new saving and skips the usage counters.
        if (dataList.isEmpty() && paramOne != null) {
            dataList.add(paramOne)
            ocrType = paramOne.ocrType
            hasSavedResult = true
        }
        // Throws if dataList is still empty here, so the page needs either a restored list or a
        // "result" argument.
        ocrResultBean = ViewUtils.lastResult(dataList)!!
    }

    override fun handleOcrResult(ocrResultBean: RCOcrResultBean) {
        // Ticket types skip the paywall and the free-use counter. Their outcome arrives through
        // pagesViewModel.insertCalendarOk.
        if (RCOcrType.isTicket(ocrType)) {
            val emptyRecord = RCOcrRecordBean(
                LocalHelper.generateName(ocrType.des),
                ocrType,
                langType,
                ocrResultBeans = arrayListOf(ocrResultBean)
            )
            pagesViewModel.scanOcr(emptyRecord)
            return
        }
        if ((ocrResultBean.ocrType == OldPhotoRepair) || (ocrResultBean.ocrType == PaintBlackAndWhitePhoto) || (ocrResultBean.ocrType == PhotoZoomPro || (ocrResultBean.ocrType == FuzzyFaceRepair))
            || ocrResultBean.isObjectRecognition || RCOcrType.isImageCount(ocrType) || needOcr || ocrResultBean.ocrType == AreaMeasure
        ) {
            // A non-VIP user is sent to the cashier unless this is single-page camera translation,
            // a free use remains, the page is an exam, or the type is image counting.
            if (AppCache.getUser().isVip.not() && !(isSingleOriginalFile() && ocrType == CameraWords) // 单页模式拍照翻译开放
                && !Config.hasFreeTimes(ocrType) && !isExam && !RCOcrType.isImageCount(ocrType)
            ) {
                // Construction-site counting passes the selected model's name to the cashier, or
                // an empty string when no model is set. Other types pass their own name.
                val count = if (ocrType == ConstructionSiteCommonCount ||
                    ocrType == ConstructionSiteCommonCount || ocrType == ConstructionSiteCommonCount
                ) {
                    ImageCountConfig.modelBean?.modelName.orEmpty()
                } else {
                    ocrType.getName()
                }
                RouterUtils.startCashier(
                    requireBetterActivity(),
                    count
                )
                return
            }
            // Image-count types are exempt from the paywall above, so they also consume no free
            // use.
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
                    it.imageCount(ocrResultBean, imageCountConfig!!)
                }
            } else if (ocrResultBean.ocrType == AreaMeasure) {
                cropViewModel.let {
                    it.measureArea(ocrResultBean)
                }
            } else if (ocrResultBean.isObjectRecognition || needOcr) {
                if (ocrType == Image2Excel || ocrType == Image2Word) {
                    // Excel and Word conversion use the last entry of dataList, not the bean
                    // passed in.
                    RouterUtils.navigateQuickTransfer(requireBetterActivity(), this.ocrResultBean)
                } else {
                    cropViewModel.let {
                        // recordBean stays null until saveDone has delivered a record.
                        it.ocr(this.ocrResultBean, recordBean = recordBean)
                    }
                }
            }
        } else  {
            // Single-page PDF is written straight to a PDF and previewed. saveResult is never
            // called for it.
            if (ocrType == OnLyPdf) {
                //单页面 pdf 直接保存
                this.cropViewModel.saveBitmap2Pdf(ocrResultBean){
                    RouterUtils.openPdfImagePreview(requireBetterActivity(), it, idList = arrayListOf())
                }
                return
            }
            // The second argument is true only for a result that was not already saved before this
            // page opened.
            cropViewModel.saveResult(ocrResultBean, !hasSavedResult)
        }
    }

    override val statusBarColor: Int
        get() = getColor2(R.color.crop_main_bg)

    /**
     * Returning true also closes the page through goBack, with a confirmation when the page came
     * from the camera.
     */
    override fun isFullScreen(): Boolean {
        goBack()
        return true
    }

    fun goBack() {
        if (fromCamera) {
            // Confirming clears the cached image list and returns an empty "checkImageList" with
            // RESULT_OK, so the caller sees no pending images.
            val dialog = ConfirmDialog(requireBetterActivity(), 2131820847)
            dialog.show()
            dialog.onConfirm = {
                AppCache.clearImageList(false)
                val intent =
                    Intent().putParcelableArrayListExtra("checkImageList", ArrayList<Uri>())
                requireBetterActivity().setResult(Activity.RESULT_OK, intent)
                requireBetterActivity().finish()
            }
        } else {
            requireBetterActivity().finish()
        }
    }

    override fun setVipVisible(vipVisible: Boolean) {
        // The save animation shows only when the VIP prompt is hidden, the page is
        // single-original-file, and the inner page is RCInnerCropOneFragment.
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

    override fun getLayoutId() = R.layout.crop_fragment

    override fun finishAfterTransition() {
        goBack()
    }

    override fun initView(dataBinding: ClickableBinding2) {
        Analytics.trackPage(page = "${ocrType.des}编辑页面")


        observeViewModel(cropViewModel)
        observeViewModel(pagesViewModel)

        observeLiveData(cropViewModel.loading) { loading ->
            val fragment = innerFragment
            if (fragment is RCInnerCropOneFragment) {
                fragment.setLoading(loading)
            }
        }
        // Any emission closes the page through the activity's back handling.
        observeLiveData(cropViewModel.netLiveData) {
            requireBetterActivity().onBackPressed()
        }
        observeLiveData(pagesViewModel.loading) { loading ->
            val fragment = innerFragment
            if (fragment is RCInnerCropOneFragment) {
                fragment.setLoading(loading)
            }
        }
        observeLiveData(pagesViewModel.insertCalendarOk) { bean ->
            RouterUtils.openTicket(
                requireBetterActivity(),
                bean,
                arrayListOf(),
                isExam = true
            )
        }
        observeLiveData(cropViewModel.saveDone) { result ->
            recordBean = result
            // routeRecord receives whether the result already existed. The completion count is
            // tracked only for new results.
            routeRecord(hasSavedResult, recordBean = result, ocrResultBean = ocrResultBean)
            if (!hasSavedResult) {
                Analytics.trackCount("核心功能使用完成次数")
            }
        }

        observeLiveData(cropViewModel.leaveCropOne) {
            RouterUtils.navigateEnlargePhotoSetScale(
                this.requireBetterActivity(),
                it
            )
            requireBetterActivity().finish()
        }

        ocrResultBean.let { model ->

            needOcr = model.isOcr && !hasSavedResult
            val lastResult = ViewUtils.lastResult(dataList)
            val tag = lastResult?.let {
                // The inner page is built only if the original image file still exists. Otherwise
                // innerFragment stays null and loading or VIP updates are ignored.
                if (File(lastResult.originalFile).exists()) lastResult else null
            }
            if (tag != null) {
                val fragment = if (ocrType == AreaMeasure){
                        AreaMeasureFragment().apply {
                            modelBean = tag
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


            mDataBinding.click = this
            val langType = langType
            val resId = langType.nameRes
            mDataBinding.tvLang.setText(resId)
            // The language picker appears only when OCR is pending and the engine id does not
            // start with "jpg2".
            ViewUtils.setVisible(mDataBinding.llLang, needOcr && ocrType.ocr.startsWith("jpg2").not())
            if (!hasSavedResult) {
                Analytics.trackCount("上传图片")
            }
        }
    }

    override fun onViewClick(view: View) {
        if (view == mDataBinding.btnBack) {
            // Leaving during work asks first. Confirming cancels the running jobs before
            // finishing.
            if (cropViewModel.loading.value == true) {
                val dialog = ConfirmDialog(requireBetterActivity(), 2131820846)
                dialog.show()
                dialog.onConfirm = {
                    resetLoading()
                    Analytics.trackEvent("识别内容确认", label = "返回", type = EventType.CLICK)
                    finishWithResult()
                }
            } else {
                Analytics.trackEvent("识别内容确认", label = "返回", type = EventType.CLICK)
                finishWithResult()
            }
        } else {
            // While cropViewModel is loading, every other click is refused with a toast.
            if (cropViewModel.loading.value == true) {
                toast.showResId(R.string.crop_transforming)
                return
            }
            if (view == mDataBinding.llLang) {
                Analytics.trackEvent("识别内容确认", label = "语种选择", type = EventType.CLICK)
                selectLangDialog.value.show(requireBetterActivity())
            }
        }
    }

    /**
     * Cancels both view models' jobs and clears their loading flags, so neither inner page keeps a
     * spinner.
     */
    override fun resetLoading() {
        cropViewModel.run {
            ocrJob?.cancel("")
            showLoading.value = false
        }
        pagesViewModel.run {
            scanOcrJob?.cancel("")
            loading.value = false
        }
    }

    /**
     * Same exit as the confirm branch of goBack, without the dialog.
     */
    fun finishWithResult() {
        if (fromCamera) {
            AppCache.clearImageList(false)
            val intent =
                Intent().putParcelableArrayListExtra("checkImageList", ArrayList<Uri>())
            requireBetterActivity().setResult(Activity.RESULT_OK, intent)
            requireBetterActivity().finish()
        } else {
            requireBetterActivity().finish()
        }
    }
}
