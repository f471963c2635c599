/*
 * Runs the multi-page crop screen: a pager of crop pages built from dataList, a bottom toolbar
 * that acts on the page shown through the attached inner fragment, and a save button that branches
 * by ocrType into ticket scanning, OCR, PDF or plain image saving. The LiveData fields carry state
 * from the pages to the toolbar (save and delete enabled, crop mode, touch lock). The two
 * activity-scoped view models report loading, progress and finished records back through observers
 * set in initView. initView must run before clicks, activity results or language changes, because
 * it creates adapter, which they all use.
 */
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
import app.analytics.Analytics
import app.analytics.EventTracker
import app.common.ktx.base.core.lib.ext.observeEvent
import app.di.fragment.CropImageViewModel2
import app.main.feature.ui.dialog2.GuidePopup
import app.ocr.viewmodel.OcrViewModel
import app.prefs.AppState
import app.prefs.UserSessionManager
import app.ui.adapter.CropPageAdapter
import app.ui.binding2.CropMoreBinding
import app.ui.dialog2.ConfirmDialog2
import app.ui.util.ViewUtils
import app.ui.util.onPageSelected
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

import app.core.main.feature.di.CropMoreFragmentBase

/**
 * Reachable through ARouter at "/app/cropMore". As CropImageViewModel2 it hands out the LiveData
 * fields below through its overrides and receives the shown inner fragment through attachFragment.
 */
@Route(path = "/app/cropMore")
class CropMoreFragment : CropMoreFragmentBase<CropMoreBinding>(), CropImageViewModel2 {
    private val pagesViewModel by activityViewModels<RCPagesViewModel>()

    /**
     * Drives btnSave.isEnabled: only true enables it, while false or null disables it.
     */
    private val addImageLiveData = MutableLiveData<Boolean>()
    /**
     * Returned by cropModeLiveData(); each true plays animBig and each false plays animSmall on
     * the bottom bar.
     */
    private val cropEnabledLiveData = MutableLiveData<Boolean>()
    private val deleteEnabledLiveData = MutableLiveData<Boolean>()
    private val cropAllLiveData = MutableLiveData<Boolean>()
    /**
     * While true the pager is locked on its current page (see the observer in initView).
     */
    private val touchDownLiveData = MutableLiveData<Boolean>()


    private val cropMoreViewModel by activityViewModels<CropMoreViewModel>()

    lateinit var adapter: CropPageAdapter

    /**
     * Set by attachFragment and null until then; the crop, rotate and filter buttons do nothing
     * while it is null.
     */
    private var innerFragment: RCCropImageInnerFragment? = null

    var ocrRecordBean: RCOcrRecordBean? = null

    override fun attachFragment(fragment: RCCropImageInnerFragment) {
        this.innerFragment = fragment
    }

    /**
     * Grows layoutBottom from scaleFactor back to full size in 150 ms. The start value is captured
     * when the animator is first built, so a first use before the pager has been measured animates
     * from 1f to 1f.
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

    /**
     * Share of the pager height left above the bottom bar, set once the pager is measured; e.g.
     * pager 1600 px and bar 400 px give (1600 - 400) / 1600 = 0.75. It stays 1f if the pager
     * height is 0.
     */
    private var scaleFactor = 1f
    private val mAddImageAbleOcrTypeList by lazy {
        CropMoreOcrTypeList()
    }

    private var isImageAble: Boolean = false
    private var hasObjectRecognition = false
    /**
     * Whether ocrType is in CropMoreOcrTypeList, computed once; passed to CropPageAdapter and used
     * by updatePageIndicator.
     */
    private val mAddImageAble by lazy {
        mAddImageAbleOcrTypeList.contains(ocrType)
    }

    private val mCropMorePageGuidePop by lazy {
        GuidePopup(requireBetterActivity(), false)
    }

    private val mCropOnePageGuidePop by lazy {
        GuidePopup(requireBetterActivity(), true)
    }

    /**
     * Writes "position/total", e.g. currentItem 1 of 3 pages shows "2/3". With add-image on, the
     * counter shows only with two or more images and on an image page: for 3 images and
     * currentItem 3 the text reads "4/3" but stays invisible.
     */
    private fun updatePageIndicator(currentItem: Int) {
        mDataBinding.txtPageCropMore.text = "${currentItem + 1}/${adapter.dataSize()}"
        if (!mAddImageAble) {
            mDataBinding.txtPageCropMore.visibility = View.VISIBLE
            return
        }
        mDataBinding.txtPageCropMore.visibility =
            if (adapter.dataSize() > 1 && currentItem < adapter.dataSize()) View.VISIBLE else View.INVISIBLE
        // past the last image the pager shows the "add image" page, so the toolbar is dimmed and blocked
        if (currentItem >= adapter.dataSize()) {
            mDataBinding.hsContent.alpha = 0.3F
            mDataBinding.viewSpace.isClickable = true

        } else {
            mDataBinding.hsContent.alpha = 1F
            mDataBinding.viewSpace.isClickable = false
        }
    }

    override fun cropModeLiveData(): MutableLiveData<Boolean> {
        return cropEnabledLiveData
    }

    /**
     * Updates the language label, then resets taskTag to "" on every page in the adapter, so the
     * adapter must already exist; initView calls this right after creating it.
     */
    override fun onLangTypeChanged(langType: RCLangType) {
        mDataBinding.tvLang.setText(langType.nameRes)
        for (item in adapter.dataList) {
            item.taskTag = ""
        }
    }

    /**
     * Sets the same filter on every item of dataList, not only on the shown page.
     */
    override fun applyFilter(filter: RCFilter) {
        for (item in dataList) {
            item.filter = filter
        }
    }

    fun getDeleteEnabledLiveData(): MutableLiveData<Boolean> {
        return deleteEnabledLiveData
    }

    override fun cropAllLiveData(): MutableLiveData<Boolean> = cropAllLiveData

    override fun touchDownLiveData(): MutableLiveData<Boolean> = touchDownLiveData

    override fun loadingLiveData(): MutableLiveData<Boolean> = cropMoreViewModel.loadingLive

    /**
     * Returns the originalFile path of each remaining page as the "checkList" string list with
     * RESULT_OK, then closes the activity. Back, isFullScreen and deleting the last page all end
     * here.
     */
    private fun finishWithResult() {
        val intent = Intent()
        intent.putStringArrayListExtra("checkList", adapter.dataList.map { it.originalFile }.toCollection(ArrayList()))
        requireBetterActivity().setResult(Activity.RESULT_OK, intent)
        requireBetterActivity().finish()
    }

    fun getAddImageLiveData(): MutableLiveData<Boolean> {
        return addImageLiveData
    }

    /**
     * Cancels both the crop batch and any pagesViewModel job and clears its loading flag. The
     * cancelled batchJob then stops the loading observer from opening a result.
     */
    override fun onOcrProgressDismiss() {
        cropMoreViewModel.cancelBatch()
        pagesViewModel.run {
            job?.let {
                it.cancel("")
            }

            loading.value = false
        }
    }

    override fun getLayoutId() = R.layout.fragment_crop_more

    override fun initView(dataBinding: CropMoreBinding) {

        Analytics.trackPage(ocrType.des + "编辑页面")

        observeViewModel(cropMoreViewModel)
        // The batch's record, once the batch is done, goes on to its result screen; a batch cancelled
        // from the progress dialog (onOcrProgressDismiss) opens none. Only a batch this page saw running
        // counts: the view model's last "false" is handed again to a page recreated under the result.
        var batchSeen = false
        // True shows the progress popup; false dismisses it only if it is showing.
        observeLiveData(cropMoreViewModel.loading) {
            if (it) ocrProgressPop.show() else if (ocrProgressPop.isShowing) ocrProgressPop.dismiss()
            val record = cropMoreViewModel.record.value
            // A null batchJob also passes the check, since null != true.
            if (!it && batchSeen && record != null && cropMoreViewModel.batchJob?.isCancelled != true) CropRecordListener(this).invoke(record)
            batchSeen = it
        }
        observeLiveData(cropMoreViewModel.ocrProgress, OcrProgressListener(this))
        observeLiveData(addImageLiveData) {
            dataBinding.btnSave.isEnabled = it == true
        }
        observeLiveData(cropEnabledLiveData) {
            if (it == true) animBig.start() else animSmall.start()
        }
        observeViewModel(pagesViewModel)
        // A ticket's scan (two sides of an ID card...) goes on to its A4 page.
        observeLiveData(pagesViewModel.recordResult, TicketNavigator(this))

        observeLiveData(deleteEnabledLiveData) {
            mDataBinding.btnDelete.isEnabled = it == true
        }
        // While a finger holds the crop, the pager stays on its page.
        observeLiveData(touchDownLiveData) {
            mDataBinding.vpCropMore.setLocked(it == true)
        }
        // Retake events on the "KEY_REMAKE_PHOTO" bus key are handled while this fragment's
        // lifecycle is active.
        LiveEventBus.get("KEY_REMAKE_PHOTO", RCEvent.RemakeImage::class.java)
            .observeEvent(this, RemakeImageListener(this))

        mDataBinding.run {
            setClick(this@CropMoreFragment)
            val isTicket = RCOcrType.isTicket(ocrType)

            ViewUtils.setVisible(btnDelete, !isTicket)
            // The adapter shares dataList, and mAddImageAble decides whether an extra add-image
            // page follows the images.
            adapter = CropPageAdapter(childFragmentManager, dataList, mAddImageAble)
            vpCropMore.adapter = adapter
            // Sets the counter for page 0, because the page-selected listener only fires on later
            // changes.
            updatePageIndicator(0)
            vpCropMore.onPageSelected {
                updatePageIndicator(it)
            }
            onLangTypeChanged(langType)

            val isCameraScan = ocrType == RCOcrType.CameraScan
            hasObjectRecognition = ocrType.ocr == "objectRecognition"
            // For example, ocr "handwriting" on a non-camera-scan type with isAdd false gives
            // true; camera scans, added pages and object recognition always give false.
            isImageAble = !isCameraScan && !isAdd && (ocrType.ocr == "ocr" || ocrType.ocr == "handwriting"
                    || ocrType.ocr.contains("jpg2")) && !hasObjectRecognition

            // The language row is shown only for image-able types whose ocr value lacks "jpg2".
            ViewUtils.setVisible(llLang, isImageAble && !ocrType.ocr.contains("jpg2"))
            tvSave.text =
                UIDataProvider.getCropPageButtonText(
                    ocrType
                )
            hsContent.post {
                hsContent.scrollTo(0, 0)
            }
            // Posted so the pager and bar have been measured before scaleFactor is computed.
            vpCropMore.post {
                if (vpCropMore.height > 0) {
                    scaleFactor = (vpCropMore.height - layoutBottom.height).toFloat() / vpCropMore.height
                }
            }
            // One upload event is tracked per page in dataList.
            for (data in dataList) {
                Analytics.track("上传图片")
            }

        }
    }



    override fun onViewClick(view: View) {
        when {
            view === mDataBinding.btnCrop -> {
                EventTracker.click("识别内容确认", "裁剪")
                innerFragment?.run {

                    mDataBinding.cropImage.toggleCropMode()
                }

            }

            view === mDataBinding.btnBack -> {
                EventTracker.click("识别内容确认", "返回")
                finishWithResult()
            }

            view === mDataBinding.btnSave -> {
                EventTracker.edit_click(ocrType, mDataBinding.tvSave.text.toString().trim())
                // Tickets go as one record: a timestamped directory name, the type, the language
                // and all pages. The result comes back through pagesViewModel.recordResult to
                // TicketNavigator.
                if (RCOcrType.isTicket(ocrType)) {
                    val dir = LocalHelper.dateFormatTime(ocrType.des)
                    val ocrRecordBean = RCOcrRecordBean(dir, ocrType, langType)
                        .apply { ocrResult = adapter.dataList }
                    pagesViewModel.scanOcr(ocrRecordBean)

                } else {
                    if (hasObjectRecognition || isImageAble) {
                        // Allowed for VIP sessions, for a single CameraWords original, or while
                        // free uses remain. consumeFreeTime runs on every allowed path, VIP
                        // included. Otherwise the cashier screen opens.
                        if (UserSessionManager.currentSession().isVip() || (isSingleOriginalFile() && ocrType == RCOcrType.CameraWords) ||
                            Config.hasFreeTimes(ocrType)) {
                            Config.consumeFreeTime(ocrType)
                            // Image2Word sends the page list to the quick-transform screen instead
                            // of running batch OCR here.
                            if (ocrType == RCOcrType.Image2Word) {
                                ARouter.getInstance().build("/app/quickTransforme")
                                    .withParcelableArrayList("ocrResultList", adapter.dataList)
                                    .navigation(requireBetterActivity())
                            } else {
                                // Progress, loading and the finished record come back through the
                                // cropMoreViewModel observers set in initView.
                                OcrViewModel.batchOcr(cropMoreViewModel, adapter.dataList, ocrRecordBean)
                            }

                        } else {
                            RouterUtils.startCashier(requireBetterActivity(), ocrType.des)
                        }
                    } else {
                        // PicToPDF saves the pages into one PDF record, then opens its preview
                        // with backToHome set, an empty id list and the function bar hidden.
                        if (ocrType == RCOcrType.PicToPDF) {
                            cropMoreViewModel.batchSaveImage2Pdf(
                                adapter.dataList
                            ) {
                                ARouter.getInstance().build("/app/pdfImagePreView")
                                    .withParcelable("record", it)
                                    .withBoolean("backToHome", true)
                                    .withStringArrayList("idList", ArrayList())
                                    .withBoolean("isShowFunc", false)
                                    .navigation(requireBetterActivity())
                            }
                        } else {
                            // All other types save the pages as images, passing !isAdd as the
                            // second argument.
                            cropMoreViewModel.batchSaveImage(
                                adapter.dataList,
                                !isAdd
                            )
                        }
                    }
                }

            }

            view === mDataBinding.btnRotateLeft -> {
                innerFragment?.run {

                    mDataBinding.cropImage.rotateLeft()
                }
            }

            view === mDataBinding.btnRotateRight -> {
                innerFragment?.run {

                    mDataBinding.cropImage.rotateRight()
                }
            }

            view === mDataBinding.btnFilter -> {
                EventTracker.click("识别内容确认", "滤镜")
                innerFragment?.run {

                    // Keeps the shown page's bitmap and filter on the inner fragment before the
                    // dialog opens with that filter preselected.
                    pendingBitmap = mDataBinding.cropImage.bitmap
                    pendingFilter = ocrResult.filter
                    filterDialog.value.show(ocrResult.filter)
                }
            }

            view === mDataBinding.btnRetake -> {
                EventTracker.click("识别内容确认", "重拍")
                val activity = requireBetterActivity()

                RouterUtils.toUpdateImage(activity)


            }

            view === mDataBinding.btnDelete -> {
                EventTracker.click("识别内容确认", "删除")
                // With one page left a different warning is shown, since deleting it closes the
                // screen.
                if (adapter.dataSize() == 1) {
                    showDeleteDialog(R.string.delete_tips1)
                } else {
                    showDeleteDialog(R.string.delete_tips)
                }
            }

            view === mDataBinding.llLang -> {
                EventTracker.click("识别内容确认", "语种选择")

                selectLangDialog.show(requireBetterActivity().supportFragmentManager, null)
            }
        }
    }



    /**
     * Request 300 with RESULT_OK appends the returned paths as new pages; a missing list counts as
     * empty. The sortIndex values continue from dataList.size: 2 pages plus 3 paths give 2, 3 and
     * 4.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 300) {
            if (resultCode == Activity.RESULT_OK) {
                data?.run {

                    (getStringArrayListExtra("result") ?: ArrayList()).mapIndexed { index, s ->
                        RCOcrResultBean(
                            ocrType = ocrType,
                            langType = langType,
                            recordId = "",
                            taskTag = "",
                            originalFile = s,
                            sortIndex = dataList.size + index
                        )
                    }.toCollection(ArrayList()).let {
                        adapter.dataList.addAll(it)
                        adapter.notifyDataSetChanged()

                        mDataBinding.vpCropMore.run {
                            // The counter is refreshed because the total changed while the pager
                            // position did not.
                            updatePageIndicator(mDataBinding.vpCropMore.currentItem)

                        }
                    }
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted until after layout. Only one guide is chosen, by page count, and its flag is
        // cleared before showing, so each guide appears at most once.
        mDataBinding.root.post {
            if (dataList.size == 1) {
                if (AppState.showCropOnePageGuide) {
                    AppState.showCropOnePageGuide = false
                    mCropOnePageGuidePop.show()
                }
            } else {
                if (AppState.showCropMorePageGuide) {
                    AppState.showCropMorePageGuide = false
                    mCropMorePageGuidePop.show()
                }
            }

        }
    }

    /**
     * Confirming removes the page at the pager's current position and refreshes the counter for
     * the position the pager then reports. When no pages remain, the screen finishes with an empty
     * list.
     */
    private fun showDeleteDialog(r: Int) {
        ConfirmDialog2(
            requireBetterActivity(),
            r
        ).run {
            show()
            confirmCallback = {
                adapter.run {
                    dataList.removeAt(this@CropMoreFragment.mDataBinding.vpCropMore.currentItem)
                    notifyDataSetChanged()
                    updatePageIndicator(this@CropMoreFragment.mDataBinding.vpCropMore.currentItem)

                    if (dataSize() == 0) {
                        finishWithResult()
                    }
                }
            }
        }
    }

    /**
     * Calling this finishes the screen with the current pages as its result before returning true.
     */
    override fun isFullScreen(): Boolean {
        finishWithResult()
        return true
    }
}
