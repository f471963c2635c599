/*
 * Shows the images passed in the arguments as a puzzle of pages that the user can rearrange,
 * re-grid, extend with blank pages, watermark and save. Clicks come through onViewClick, which
 * drives the mode popup, the two watermark dialogs and the toolbar state from the puzzle layout's
 * own state. Saving runs in the activity-scoped view model, which renders every page to a file,
 * builds a record and posts it. The fragment observes that record and opens the multi-image OCR
 * screen once for each new record.
 */
package com.elretra.cameratranslator.ui.fragment

import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.analytics.AnalyticsPageHolder
import app.ui.binding2.PuzzleBindingBase
import app.prefs.AppSettings
import app.data.remote.LocalRepository
import app.core.shared.di.fragment.HiltV550PuzzleFragment as HiltBaseFragment
import app.ui.dialog2.PuzzleModePopup
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.local.BitmapUtils
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.dialog.ClearWaterMarkDialog
import com.elretra.cameratranslator.ui.dialog.WaterMarkSettingDialog
import app.ui.dialog.show
import com.elretra.cameratranslator.ui.view.PuzzleLayout
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.frame.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/app/puzzle")
class RCV550PuzzleFragment : HiltBaseFragment<PuzzleBindingBase>() {

    /**
     * Scoped to the activity, so the record LiveData and handledRecord outlive a recreated
     * fragment, and a new observer receives the last posted record again.
     */
    val viewModel: V550PuzzleViewModel by activityViewModels()


    /**
     * Null when there are no arguments or no "imageList" key; initView then leaves the puzzle
     * layout without data.
     */
    private val imageList: ArrayList<String>? by lazy { arguments?.getStringArrayList("imageList") }
    /**
     * A missing key gives null from the nullable cast, and the elvis turns it into CameraScan, so
     * the delegate never yields null.
     */
    private val ocrType: RCOcrType? by lazy { (arguments?.getSerializable("ocrType")) as RCOcrType? ?: RCOcrType.CameraScan }

    /**
     * Created on first use and seeded with the layout's mode at that moment. A pick changes the
     * layout's grid and then refreshes the toolbar, because whether another page fits depends on
     * the mode.
     */
    private val puzzleTypeDialog: PuzzleModePopup by lazy {
        PuzzleModePopup(requireBetterActivity(), mDataBinding.puzzleLayout.mode).apply {
            this.modeSelectedListener = {
                this@RCV550PuzzleFragment.mDataBinding.puzzleLayout.mode = it
                this@RCV550PuzzleFragment.updateToolbarState()
                // The popup reports the layout by the position of its mode
                when (it.ordinal) {
                    // For example ordinal 3 is tracked as "2*3"; any ordinal above 6 sends no
                    // event.
                    0 -> Analytics.trackEvent("拼图", action = "2*1")
                    1 -> Analytics.trackEvent("拼图", action = "1*2")
                    2 -> Analytics.trackEvent("拼图", action = "2*2")
                    3 -> Analytics.trackEvent("拼图", action = "2*3")
                    4 -> Analytics.trackEvent("拼图", action = "3*2")
                    5 -> Analytics.trackEvent("拼图", action = "3*3")
                    6 -> Analytics.trackEvent("拼图", action = "1*8")
                    else -> {}
                }
            }
        }
    }

    /**
     * Built once and reused for every tap on the watermark button while a watermark is shown.
     */
    private val clearWaterMarkDialog: ClearWaterMarkDialog by lazy {
        ClearWaterMarkDialog().apply {
            listener = object : ClearWaterMarkDialog.ClearWaterMarkListener {
                // The screen's call gave only the clearing action; editing just closes the dialog.
                override fun edit() {}
                // Clearing puts the toolbar back to its "add" label and icon and lowers the layout
                // flag, so the next tap on the watermark button takes the add path again.
                override fun clear() {
                this@RCV550PuzzleFragment.updateWatermarkView(false)
                this@RCV550PuzzleFragment.mDataBinding.puzzleLayout.showWaterMark = false
            } }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_v550_puzzle
    }

    /**
     * Loads the images, hands the OCR type to the shared view model, wires clicks, and then starts
     * observing saved records.
     */
    override fun initView(dataBinding: PuzzleBindingBase) {
        imageList?.let { dataBinding.puzzleLayout.setData(it) }
        ocrType?.let { viewModel.ocrType = it }
        dataBinding.setClickHandler(this)
        observeViewModel(viewModel)
        observeLiveData(viewModel.record) {
            // Compares identity, so only a record object not handled before leads on; a replayed
            // record after recreation is ignored.
            if (it === viewModel.handledRecord) return@observeLiveData
            viewModel.handledRecord = it
            ARouter.getInstance().build("/app/MultipleImageOcr")
                .withParcelable("record", it)
                .withBoolean("backToHome", false)
                .navigation(requireBetterActivity())
        }
    }

    /**
     * Enables the add-blank control only while the layout reports room for another page, and greys
     * its text and icon otherwise.
     */
    fun updateToolbarState() {
        val hasMorePages = mDataBinding.puzzleLayout.hasMorePages()
        mDataBinding.vAddBlank.isEnabled = hasMorePages
        mDataBinding.tvAddBlank.setTextColor(
            if (hasMorePages) resources.getColor(
                R.color.c_333333
            ) else resources.getColor(R.color.c_cacaca)
        )
        mDataBinding.ivAddBlank
            .setImageResource(if (hasMorePages) R.drawable.icon_batch_scan_add_v550 else R.drawable.icon_batch_scan_add_disable)
    }

    override fun onDestroy() {
        // The drag event is sent once, when the fragment is destroyed, and only if the layout
        // marked itself edited.
        if (mDataBinding.puzzleLayout.edited) {
            Analytics.trackEvent("拼图", action = "拖动图片")
        }
        super.onDestroy()
    }

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        // Every click first drops the layout's selected view, before any other handling.
        mDataBinding.puzzleLayout.dropSelectedView()
        // The layout button toggles the popup and returns early; every other click closes the
        // popup before its own branch runs.
        if (view === mDataBinding.btnPuzzleType) {
            Analytics.trackEvent("拼图", action = "排版")
            if (puzzleTypeDialog.isShowing) puzzleTypeDialog.dismiss()
            else puzzleTypeDialog.showAsDropDown(
                mDataBinding.anchorView,
                0,
                -resources.getDimensionPixelOffset(R.dimen.t3dp),
                Gravity.START
            )
            return
        }
        puzzleTypeDialog.dismiss()
        when (view) {
            mDataBinding.btnBack -> {
                Analytics.trackEvent("拼图", action = "返回")
                requireBetterActivity().finish()
            }
            // needsLayout is set and pageCount raised before the new page view is added, and then
            // a layout pass is requested. The toolbar refresh runs even when nothing was added, so
            // the control turns off once the limit is reached.
            mDataBinding.vAddBlank -> {
                Analytics.trackEvent("拼图", action = "添加空白页")
                val puzzleLayout = mDataBinding.puzzleLayout
                if (puzzleLayout.hasMorePages()) {
                    puzzleLayout.needsLayout = true
                    puzzleLayout.pageCount++
                    val pageView = puzzleLayout.createPageView()
                    puzzleLayout.addPageView(pageView)
                    puzzleLayout.requestLayout()
                }
                updateToolbarState()
                // Posted so the scroll runs after the new page has been laid out and the scroll
                // view can reach its new bottom.
                mDataBinding.puzzleLayout.post {
                    mDataBinding.scrollView.fullScroll(View.FOCUS_DOWN)
                }
            }
            mDataBinding.btnWatermark -> {
                // The layout-level flag decides the path. While it is set, the tap opens the clear
                // dialog.
                if (mDataBinding.puzzleLayout.showWaterMark) clearWaterMarkDialog.show(
                    requireBetterActivity()
                )
                else {
                    Analytics.trackEvent("拼图", action = "添加水印")
                    // Each page gets the saved watermark settings and is redrawn. The layout-level
                    // flag is raised only when the text is confirmed in the settings dialog.
                    mDataBinding.puzzleLayout.pageViews.forEach {
                        it.setWaterMark(
                            AppSettings.getWatermarkText(),
                            AppSettings.getWatermarkAlpha(),
                            AppSettings.getWatermarkSize(),
                            AppSettings.getWatermarkColor()
                        )
                        it.showWaterMark = true
                        it.invalidate()
                    }
                    showWaterMarkSettingDialog()
                }
            }
            mDataBinding.btnSave -> {
                Analytics.trackEvent("拼图", action = "保存")
                // Only VIP users save. Others get the page key recorded and sent, and are sent to
                // the cashier with nothing saved.
                if (AppSettings.user.isVip()) viewModel.savePuzzle(
                    mDataBinding.puzzleLayout
                ) else {
                    AnalyticsPageHolder.pageKey = Analytics.buildPageKey(
                        AnalyticsPageHolder.pageType,
                        "拼图"
                    )
                    Analytics.sendPage(pageKey = AnalyticsPageHolder.pageKey)
                    RouterUtils.startCashier(requireBetterActivity())
                }
            }
        }
    }

    /**
     * Opens with the saved watermark text. The preview, color, size and alpha callbacks pass each
     * change straight to the layout, confirming the text switches the toolbar to its edit state
     * and raises the layout flag, and closing the dialog calls updateWaterMarks.
     */
    fun showWaterMarkSettingDialog() {
        WaterMarkSettingDialog().apply {
            arguments = bundleOf("text" to AppSettings.getWatermarkText())
            callback = object : WaterMarkSettingDialog.WaterMarkCallback {
                override fun onTextPreview(text: String) {
                    this@RCV550PuzzleFragment.mDataBinding.puzzleLayout.setWatermarkText(text)
                }

                override fun onTextConfirmed(text: String) {
                    this@RCV550PuzzleFragment.updateWatermarkView(true)
                    this@RCV550PuzzleFragment.mDataBinding.puzzleLayout.showWaterMark = true
                }

                override fun onColorChanged(color: Int) {
                    this@RCV550PuzzleFragment.mDataBinding.puzzleLayout.setWatermarkTextColor(color)
                }

                override fun onSizeChanged(size: Float) {
                    this@RCV550PuzzleFragment.mDataBinding.puzzleLayout.setWatermarkTextSize(size)
                }

                override fun onAlphaChanged(alpha: Float) {
                    this@RCV550PuzzleFragment.mDataBinding.puzzleLayout.setWatermarkAlpha(alpha)
                }

                override fun onDismissed() {
                    this@RCV550PuzzleFragment.mDataBinding.puzzleLayout.updateWaterMarks()
                }
            }
        }.show(requireBetterActivity())
    }

    /**
     * true shows the "edit watermark" label with the add icon; false shows the "add watermark"
     * label with the mark icon.
     */
    private fun updateWatermarkView(isAdd: Boolean) {
        if (isAdd) {
            mDataBinding.tvWatermark.text =
                resources.getString(R.string.edit_watermark_v550)
            mDataBinding.ivWatermark.setImageResource(R.drawable.icon_watermark_add)
        } else {
            mDataBinding.tvWatermark.text =
                resources.getString(R.string.add_watermark_v550)
            mDataBinding.ivWatermark.setImageResource(R.drawable.watermark_mark)
        }
    }


    /**
     * Holds the record made by the last save for the fragment to observe, together with the OCR
     * type that new records are created with.
     */
    class V550PuzzleViewModel(private val localRepository: LocalRepository) : BaseViewModel() {
        private val mutableRecord = MutableLiveData<RCOcrRecordBean>()
        val record: LiveData<RCOcrRecordBean> = mutableRecord

        /**
         * The last record that opened the record screen, so a replayed value does not open it again.
         */
        var handledRecord: RCOcrRecordBean? = null

        /**
         * Set in initView before any save; savePuzzle reads it, and a read before assignment
         * throws.
         */
        lateinit var ocrType: RCOcrType

        /**
         * Runs the work through the base request helper with showLoading set, on the IO
         * dispatcher. Each page view becomes a bitmap and then a file, and a page whose bitmap or
         * file comes back null is skipped. With three pages and one failed file, the record gets
         * two paths.
         */
        fun savePuzzle(puzzleLayout: PuzzleLayout) {
            viewModelScope.launch {
                request(showLoading = true) {
                    withContext(Dispatchers.IO) {
                        val imageList = ArrayList<String>()
                        puzzleLayout.pageViews.forEach {
                            val bitmap = BitmapUtils.getBitmapFromView(it)
                            bitmap?.let { bMap ->
                                FileUtils.saveBitmapToFile(bMap)?.let { pathTemp ->
                                    imageList.add(pathTemp)
                                }
                            }
                        }
                        val currentRecord = localRepository.createRecord(imageList, ocrType) // 扫描生成Record
                        // Stores the new record's OCR results with isNewScan false and
                        // shouldDelete true, passing the result list as varargs.
                        localRepository.saveRecordResults(
                            currentRecord,
                            isNewScan = false,
                            shouldDelete = true,
                            *currentRecord.ocrResult.toTypedArray()
                        )
                        // postValue is used because this runs off the main thread, where setValue
                        // would throw.
                        mutableRecord.postValue(currentRecord)
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
