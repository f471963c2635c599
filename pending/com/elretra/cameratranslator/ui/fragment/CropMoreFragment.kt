package com.elretra.cameratranslator.ui.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.model.bean.RCFilter
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.viewmodel.RCPagesViewModel

import kotlinx.coroutines.cancel

import lib.app.app.data.app.AppData
import lib.app.app.databinding.FragmentCropMoreBinding
import lib.app.app.track.TrackState
import lib.app.app.track.Tracker
import lib.app.app.view.app.pay.VipSource
import lib.app.app.view.crop.CropPagerAdapter
import lib.app.app.view.ext.ConfirmDialog
import lib.app.app.view.ext.MultiPageGuideWindow
import app.core.main.feature.di.CropMoreFragmentBase
import lib.app.app.view.ui.OcrPageCallback
import lib.common.ui.app.app.app.ext.observeEvent
import lib.common.ui.app.app.app.ext.onPageSelected
import lib.common.ui.app.app.app.ext.visibleIf

@Route(path = "/app/cropMore")
class CropMoreFragment : CropMoreFragmentBase<FragmentCropMoreBinding>(), OcrPageCallback {
    private val pagesViewModel by activityViewModels<RCPagesViewModel>()

    private val addImageLiveData = MutableLiveData<Boolean>()
    private val cropEnabledLiveData = MutableLiveData<Boolean>()
    private val deleteEnabledLiveData = MutableLiveData<Boolean>()


    private val cropMoreViewModel by activityViewModels<CropMoreViewModel>()

    private lateinit var adapter: CropPagerAdapter

    private var innerFragment: RCCropImageInnerFragment? = null

    private var ocrRecordBean: RCOcrRecordBean? = null

    override fun setInnerFragment(fragment: RCCropImageInnerFragment) {
        this.innerFragment = fragment
    }

    /**
     * Built on first start, so it reads scaleFactor only once. If that happens before the post in
     * initView has measured the pager, the set keeps 1f and the bar does not visibly scale.
     */
    private val animBig by lazy {
        val scaleYAnimation = ObjectAnimator.ofFloat(mDataBinding.layoutBottom, "scaleY", scaleFactor, 1f)
        val scaleXAnimation = ObjectAnimator.ofFloat(mDataBinding.layoutBottom, "scaleX", scaleFactor, 1f)
        AnimatorSet().apply {
            playTogether(scaleXAnimation, scaleYAnimation)
            duration = 150
        }
    }

    private val animSmall by lazy {
        val scaleYAnimation = ObjectAnimator.ofFloat(mDataBinding.layoutBottom, "scaleY", 1f, scaleFactor)
        val scaleXAnimation = ObjectAnimator.ofFloat(mDataBinding.layoutBottom, "scaleX", 1f, scaleFactor)
        AnimatorSet().apply {
            playTogether(scaleXAnimation, scaleYAnimation)
            duration = 150
        }
    }

    private var scaleFactor = 1f
    private val mAddImageAbleOcrTypeList by lazy {
        ocrTypeListDefault()
    }

    private var isImageAble: Boolean = false
    private var hasObjectRecognition = false
    /**
     * Evaluated once from ocrType at first use. It is passed to the adapter and decides whether an
     * add-image page follows the last image.
     */
    private val mAddImageAble by lazy {
        mAddImageAbleOcrTypeList.contains(ocrType)
    }

    private val mCropMorePageGuidePop by lazy {
        MultiPageGuideWindow(getBaseActivity(), false)
    }

    private val mCropOnePageGuidePop by lazy {
        MultiPageGuideWindow(getBaseActivity(), true)
    }

    private fun updatePageIndicator(currentItem: Int) {
        // One-based page count, e.g. the third of three images reads "3/3".
        mDataBinding.txtPageCropMore.text = "${currentItem + 1}/${adapter.getCount()}"
        if (!mAddImageAble) {
            mDataBinding.txtPageCropMore.visibility = View.VISIBLE
            return
        }
        // With the add page enabled, the indicator is hidden for a single image and on the add
        // page itself.
        mDataBinding.txtPageCropMore.visibility =
            if (adapter.getCount() > 1 && currentItem < adapter.getCount()) View.VISIBLE else View.INVISIBLE
        // past the last image the pager shows the "add image" page, so the toolbar is dimmed and blocked
        if (currentItem >= adapter.getCount()) {
            mDataBinding.hsContent.alpha = 0.3F
            mDataBinding.viewSpace.isClickable = true

        } else {
            mDataBinding.hsContent.alpha = 1F
            mDataBinding.viewSpace.isClickable = false
        }
    }

    override fun getCropEnabledLiveData(): MutableLiveData<Boolean> {
        return cropEnabledLiveData
    }

    override fun onLangTypeChanged(langType: RCLangType) {
        mDataBinding.tvLang.setText(langType.nameRes)
        // Clears taskTag on every page, not only the one shown.
        for (item in adapter.items) {
            item.taskTag = ""
        }
    }

    override fun onFilterSelected(filter: RCFilter) {
        // The filter goes to every image in the batch, not only the current page.
        for (item in dataList) {
            item.filter = filter
        }
    }

    override fun getDeleteEnabledLiveData(): MutableLiveData<Boolean> {
        return deleteEnabledLiveData
    }

    /**
     * Returns the remaining original file paths under "checkList". After the last image is
     * deleted, this list is empty.
     */
    private fun finishWithResult() {
        val intent = Intent()
        intent.putStringArrayListExtra("checkList", adapter.items.map { it.originalFile }.toCollection(ArrayList()))
        getBaseActivity().setResult(Activity.RESULT_OK, intent)
        getBaseActivity().finish()
    }

    override fun getAddImageLiveData(): MutableLiveData<Boolean> {
        return addImageLiveData
    }

    /**
     * Cancels both the crop and any running recognition, then clears isRecognizing so the page
     * does not stay busy.
     */
    override fun onCancelTask() {
        cropMoreViewModel.cancelCrop()
        pagesViewModel.run {
            recognizeJob?.let {
                it.cancel("")
            }

            isRecognizing.value = false
        }
    }

    override fun getLayoutId() = R.layout.qc_fragment_crop_more

    override fun initView(dataBinding: FragmentCropMoreBinding) {

        Tracker.trackPageView(
            pageId = RCOcrType.toPageIdValue(ocrType) + "编辑页面"
        )

        bindViewModel(cropMoreViewModel)
        observe(addImageLiveData) {
            dataBinding.btnSave.isEnabled = it == true
        }
        // True grows the bottom bar from scaleFactor back to full size and false shrinks it. A new
        // crop bitmap pushes false; every crop outcome pushes true.
        observe(cropEnabledLiveData) {
            if (it == true) animBig.start() else animSmall.start()
        }
        bindViewModel(pagesViewModel)
        pagesViewModel.run {
            // A new bitmap disables cropping until the view model reports a result, a failure or
            // an error. Each of those re-enables it below.
            observe(cropBitmap) {
                cropEnabledLiveData.value = false
                innerFragment?.run {
                    mDataBinding.cropView.bitmap = it
                }
            }
            observe(cropEnable) {
                cropEnabledLiveData.value = it
            }
        }
        cropMoreViewModel.run {
            observe(cropResult) {
                cropEnabledLiveData.value = true
                adapter.notifyDataSetChanged()
            }
            observe(cropFailed) {
                cropEnabledLiveData.value = true
            }
            observe(errorMessage) {
                cropEnabledLiveData.value = true
            }
        }

        observe(deleteEnabledLiveData) {
            mDataBinding.btnDelete.isEnabled = it == true
        }
        LiveEventBus.get("KEY_REMAKE_PHOTO", RCEvent.RemakeImage::class.java)
            .observeEvent(this) {
                adapter.notifyDataSetChanged()
            }

        mDataBinding.run {
            setClick(this@CropMoreFragment)
            val cropImageType = "多张"
            TrackState.cropImageType = cropImageType
            val isTicket = RCOcrType.isTicket(ocrType)

            btnDelete.visibleIf(!isTicket)
            adapter = CropPagerAdapter(childFragmentManager, dataList, mAddImageAble)
            vpCropMore.adapter = adapter
            updatePageIndicator(0)
            vpCropMore.onPageSelected {
                updatePageIndicator(it)
            }
            // Must run after the adapter is assigned above, since onLangTypeChanged walks
            // adapter.items and adapter is lateinit.
            onLangTypeChanged(getLangType())

            val isCameraScan = ocrType == RCOcrType.CameraScan
            hasObjectRecognition = ocrType.ocr == "objectRecognition"
            // Image recognition is offered only for a fresh, non-camera-scan batch whose ocr is
            // "ocr", "handwriting" or a "jpg2" variant, and never for object recognition.
            isImageAble = !isCameraScan && !isAdd() && (ocrType.ocr == "ocr" || ocrType.ocr == "handwriting"
                    || ocrType.ocr.contains("jpg2")) && !hasObjectRecognition

            // The language picker stays hidden for "jpg2" conversions even when image recognition
            // is offered.
            llLang.visibleIf(isImageAble && !ocrType.ocr.contains("jpg2"))
            tvSave.text =
                UIDataProvider.getCropPageButtonText(
                    ocrType
                )
            // Posted so the reset runs after layout, when the scroll range is known.
            hsContent.post {
                hsContent.scrollTo(0, 0)
            }
            vpCropMore.post {
                if (vpCropMore.height > 0) {
                    // Shrinks the bottom bar to the share of the pager it leaves free. For
                    // example, a 1000px pager with a 200px bar gives 0.8. Skipped while the pager
                    // is unmeasured, which avoids dividing by zero.
                    scaleFactor = (vpCropMore.height - layoutBottom.height).toFloat() / vpCropMore.height
                }
            }
            // Sends one upload event per image in the batch.
            for (data in dataList) {
                Tracker.trackEvent("上传图片")
            }

        }
    }



    override fun onViewClick(view: View) {
        when {
            view === mDataBinding.btnCrop -> {
                Tracker.trackClick(
                    pageId = "识别内容确认",
                    area = "裁剪",
                    action = TrackState.cropImageType
                )
                // Crop, rotate and filter do nothing until the child page has registered itself
                // through setInnerFragment.
                innerFragment?.run {

                    mDataBinding.cropView.crop()
                }

            }

            view === mDataBinding.btnBack -> {
                Tracker.trackClick(
                    pageId = "识别内容确认",
                    area = "返回",
                    action = TrackState.cropImageType
                )
                finishWithResult()
            }

            view === mDataBinding.btnSave -> {
                Tracker.trackSave(
                    ocrType,
                    mDataBinding.tvSave.text.toString().trim()
                )
                if (RCOcrType.isTicket(ocrType)) {
                    val dir = LocalHelper.getLocalText(ocrType.des)
                    // Tickets skip the entitlement check and are recognized as one record named
                    // after the localized type description.
                    val ocrRecordBean = RCOcrRecordBean(
                        taskTag = dir,
                        type = ocrType,
                        langType = getLangType(),
                        imageArray = adapter.items
                    )
                    pagesViewModel.recognizeTicket(ocrRecordBean)

                } else {
                    if (hasObjectRecognition || isImageAble) {
                        // Recognition needs VIP, a free CameraWords allowance, or a remaining free
                        // trial for this type. Otherwise the user is sent to the VIP page.
                        if (AppData.userInfo.isVip || (AppData.canUseCameraWordsFree() && ocrType == RCOcrType.CameraWords) ||
                            Config.hasFreeTrial(ocrType)) {
                            Config.useFreeTrial(ocrType)
                            // Image2Word hands the pages to the quick-transform screen instead of
                            // recognizing them here.
                            if (ocrType == RCOcrType.Image2Word) {
                                ARouter.getInstance().build("/app/quickTransforme")
                                    .withParcelableArrayList("ocrResultList", adapter.items)
                                    .navigation(getBaseActivity())
                            } else {
                                cropMoreViewModel.recognize(
                                    ocrResultList = adapter.items,
                                    ocrRecordBean = ocrRecordBean,
                                    isUpdate = ocrRecordBean != null
                                )
                            }

                        } else {
                            RouterUtils.toVipPage(getBaseActivity(), VipSource.fromOcrType(ocrType))
                        }
                    } else {
                        // Without recognition, PDF conversion saves all pages into one record and
                        // opens its preview, marked to return home.
                        if (ocrType == RCOcrType.PicToPDF) {
                            cropMoreViewModel.batchSaveImage2Pdf(
                                adapter.items
                            ) {
                                ARouter.getInstance().build("/app/pdfImagePreView")
                                    .withParcelable("record", it)
                                    .withBoolean("backToHome", true)
                                    .withStringArrayList("idList", ArrayList())
                                    .withBoolean("isShowFunc", false)
                                    .navigation(getBaseActivity())
                            }
                        } else {
                            cropMoreViewModel.batchSaveImage(
                                adapter.items,
                                !isAdd()
                            )
                        }
                    }
                }

            }

            view === mDataBinding.btnRotateLeft -> {
                innerFragment?.run {

                    mDataBinding.cropView.rotateLeft()
                }
            }

            view === mDataBinding.btnRotateRight -> {
                innerFragment?.run {

                    mDataBinding.cropView.rotateRight()
                }
            }

            view === mDataBinding.btnFilter -> {
                Tracker.trackClick(
                    pageId = "识别内容确认",
                    area = "滤镜",
                    action = TrackState.cropImageType
                )
                innerFragment?.run {

                    pendingBitmap = mDataBinding.cropView.bitmap
                    pendingFilter = ocrResult.filter
                    filterDialog.value.show(ocrResult.filter)
                }
            }

            view === mDataBinding.btnRetake -> {
                Tracker.trackClick(
                    pageId = "识别内容确认",
                    area = "重拍",
                    action = TrackState.cropImageType
                )
                val activity = getBaseActivity()

                RouterUtils.toUpdateImage(activity)


            }

            view === mDataBinding.btnDelete -> {
                Tracker.trackClick(
                    pageId = "识别内容确认",
                    area = "删除",
                    action = TrackState.cropImageType
                )
                // A single remaining image gets a different warning, since deleting it closes the
                // page.
                if (adapter.getCount() == 1) {
                    showDeleteDialog(R.string.delete_tips1)
                } else {
                    showDeleteDialog(R.string.delete_tips)
                }
            }

            view === mDataBinding.llLang -> {
                Tracker.trackClick(
                    pageId = "识别内容确认",
                    area = "语种选择",
                    action = TrackState.cropImageType
                )

                selectLangDialog.value.show(getBaseActivity())
            }
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 300 returns new image paths under "result"; a missing list adds nothing.
        if (requestCode == 300) {
            if (resultCode == Activity.RESULT_OK) {
                // New pages take order values after the existing ones. For example, three pages
                // plus two new ones get orders 3 and 4.
                data?.run {

                    (getStringArrayListExtra("result") ?: ArrayList()).mapIndexed { index, s ->
                        RCOcrResultBean(
                            ocrType = ocrType,
                            langType = getLangType(),
                            taskTag = "",
                            originalFile = s,
                            order = dataList.size + index
                        )
                    }.toCollection(ArrayList()).let {
                        adapter.items.addAll(it)
                        adapter.notifyDataSetChanged()

                        mDataBinding.vpCropMore.run {
                            updatePageIndicator(mDataBinding.vpCropMore.currentItem)

                        }
                    }
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so the guide is shown once the view is attached and laid out.
        mDataBinding.root.post {
            if (dataList.size == 1) {
                if (AppData.showCropOnePageGuide) {
                    // The flag is cleared before showing, so each guide appears at most once.
                    AppData.showCropOnePageGuide = false
                    mCropOnePageGuidePop.run {
                        setAnimationStyle(R.style.FadeAnimation)
                        showAtLocation(anchorView, Gravity.CENTER, 0, 0)
                    }
                }
            } else {
                if (AppData.showCropMorePageGuide) {
                    AppData.showCropMorePageGuide = false
                    mCropMorePageGuidePop.run {
                        setAnimationStyle(R.style.FadeAnimation)
                        showAtLocation(anchorView, Gravity.CENTER, 0, 0)
                    }
                }
            }

        }
    }

    private fun showDeleteDialog(r: Int) {
        ConfirmDialog(
            getBaseActivity(),
            r, R.string.crop_delete_image_cancel,
            R.string.com_confirm,
            confirmTextColor = resources.getColor(R.color.standard_C2)
        ).run {
            showDialog()
            onConfirm = {
                adapter.run {
                    // Removes the page currently shown. If that leaves none, the activity finishes
                    // with an empty list.
                    items.removeAt(mDataBinding.vpCropMore.currentItem)
                    notifyDataSetChanged()
                    updatePageIndicator(mDataBinding.vpCropMore.currentItem)

                    if (getCount() == 0) {
                        finishWithResult()
                    }
                }
            }
        }
    }

    override fun isFullScreen(): Boolean {
        // Any call finishes the activity with the current pages as its result, then returns true.
        finishWithResult()
        return true
    }
}
