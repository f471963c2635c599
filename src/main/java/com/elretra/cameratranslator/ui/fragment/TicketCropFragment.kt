/*
 * Shows a pager of crop pages for a list of OCR results read from the arguments, so the user can
 * adjust each page before saving them all. Inner crop pages register through attachFragment. The
 * retake, previous and skip step buttons forward to that page's presenter, while next saves the
 * whole list through the activity-shared A4ViewModel and then routes to the ticket screen.
 * LiveData flags reach the inner pages through the CropImageViewModel2 overrides, and pagerLocked
 * and touchDown together decide whether swiping is blocked. readArguments must fill dataList
 * before initView builds the pager from it.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.ui.main.binding2.ContentBinding2
import app.ui.adapter.CropPageAdapter
import app.di.fragment.CropImageViewModel2
import app.di.fragment.StepController
import app.core.main.di.fragment.TicketCropHiltBase
import app.ui.dialog2.ConfirmDialog2
import app.ui.util.ViewUtils
import app.common.ktx.base.core.lib.ext.observeEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.model.bean.RCFilter
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.ui.viewmodel.A4ViewModel

class TicketCropFragment : TicketCropHiltBase<ContentBinding2>(), CropImageViewModel2 {

    companion object {
        private const val START_INDEX = 0
    }

    /**
     * Filled in readArguments; because it is lateinit, reading it before then throws.
     */
    lateinit var dataList: ArrayList<RCOcrResultBean>
    /**
     * Holds only the last attached inner page, so step actions and retake events reach that page
     * alone.
     */
    private var cropFragment: RCCropImageInnerFragment? = null
    private lateinit var adapter: CropPageAdapter
    var record: RCOcrRecordBean? = null
    var fromCamera = false

    /**
     * Also returned as cropModeLiveData; true blocks swiping between pages.
     */
    val pagerLocked = MutableLiveData<Boolean>()

    /**
     * True shows the save label and icon on the next button, false the next arrow.
     */
    val nextButtonState = MutableLiveData<Boolean>()
    val cropLoading = MutableLiveData<Boolean>()
    private val cropAll = MutableLiveData<Boolean>()
    override fun cropModeLiveData() = pagerLocked
    override fun cropAllLiveData() = cropAll
    private val touchDown = MutableLiveData<Boolean>()
    override fun touchDownLiveData() = touchDown
    override fun loadingLiveData() = cropLoading


    private val viewModel: A4ViewModel by activityViewModels()
    /**
     * Called by an inner crop page; each call replaces the earlier reference.
     */
    override fun attachFragment(fragment: RCCropImageInnerFragment) {
        this.cropFragment = fragment
    }

    private val cropClickEvent = object : StepController {
        override fun onRetake() {
            cropFragment?.let { it.viewBinding.cropPresenter.retake() }
        }

        override fun next() {
            // Saves every entry of dataList with the record, then in the callback opens the ticket
            // route with the saved result and an empty image list.
            viewModel.saveA4Image(dataList, record) { r ->
                EventTracker.click("证件管理编辑页面", "下一步")
                val activity = requireBetterActivity()
                AppRouter.build("/app/ticket")
                    .withParcelable("paramOne", r.asLite())
                    .withParcelableArrayList("imageList", arrayListOf())
                    .withBoolean("backToHome", true)
                    .navigation(activity)
            }
        }

        override fun onPrevious() {
            cropFragment?.let { it.viewBinding.cropPresenter.previous() }
        }

        override fun onClose() {
            exitPage()
        }

        override fun onSkip() {
            cropFragment?.let { it.viewBinding.cropPresenter.skip() }
        }
    }


    override fun readArguments(args: Bundle) {
        fromCamera = args.getBoolean("fromCamera", false)
        // A missing list falls back to an empty one, which leaves the pager with no pages.
        dataList = args.getParcelableArrayList("resultList") ?: arrayListOf()
        record = args.getParcelable("record")
    }


    override fun applyFilter(filter: RCFilter) {
        // Sets the same filter on every result, not only the page shown.
        dataList.forEach {
            it.filter = filter
        }
    }


    @SuppressLint("SetTextI18n")
    fun setupViewPager() {
        val contentBinding = viewBinding as ContentBinding2

        adapter = CropPageAdapter(childFragmentManager, dataList, false)
        val txtPage = contentBinding.txtPageCropMore
        contentBinding.vpCropMore.adapter = adapter
        // The counter is 1-based, so position 0 of 3 pages reads 1/3, and the listener keeps it in
        // step on each page change.
        txtPage.text = "1/${adapter.pageCount()}"
        ViewUtils.addPageChangeListener(contentBinding.vpCropMore) { position ->
            txtPage.text = "${position + 1}/${adapter.pageCount()}"
        }
    }


    override fun initView(dataBinding: ContentBinding2) {
        val contentBinding = viewBinding as ContentBinding2
        contentBinding.event = cropClickEvent

        observeViewModel(viewModel)

        observeLiveData(pagerLocked) {
            // Crop mode alone sets the lock here, without checking touchDown.
            contentBinding.vpCropMore.setLocked(it)
        }
        // While a finger holds the crop, the pager stays on its page.
        observeLiveData(touchDown) {
            contentBinding.vpCropMore.setLocked(it == true || pagerLocked.value == true)
        }

        observeLiveData(nextButtonState) {
            if (it) {
                contentBinding.btnNext.setText(R.string.all_save)
                contentBinding.ivNext.setImageResource(R.drawable.ic_save)
            } else {
                contentBinding.btnNext.setText(R.string.common_next)
                contentBinding.ivNext.setImageResource(R.drawable.ic_arrow_go)
            }
        }

        // A picture from the retake camera (重拍) replaces the page shown, whose crop starts over on it.
        LiveEventBus.get("KEY_REMAKE_PHOTO", RCEvent.RemakeImage::class.java).observeEvent(this) { event ->
            cropFragment?.run {
                ocrResult.originalFile = event.image
                ocrResult.cropFile = ""
                mDataBinding.cropImage.retake()
            }
        }

        // The pager is built after the observers and the retake listener are registered.
        setupViewPager()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_crop
    }

    /**
     * Returning true consumes back, so exitPage alone decides how the page closes.
     */
    override fun onBackPressed(): Boolean {
        exitPage()
        return true
    }

    private fun exitPage() {
        if (fromCamera) {
            // Coming from the camera, leaving needs a confirmation and returns an empty image list
            val cancelDialog = ConfirmDialog2(requireBetterActivity(), R.string.ticket_crop_exit_dialog_tip)
            cancelDialog.show()

            cancelDialog.onConfirm = {
                val intent = Intent()
                intent.putParcelableArrayListExtra("checkImageList", arrayListOf())
                requireBetterActivity().setResult(Activity.RESULT_OK, intent)
                requireBetterActivity().finish()
            }
        } else {
            // Outside the camera flow the activity finishes at once, with no result set.
            requireBetterActivity().finish()
        }
    }
}
