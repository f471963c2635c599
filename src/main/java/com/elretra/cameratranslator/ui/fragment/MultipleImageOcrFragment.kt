/*
 * Drives the screen for one OCR record's pages: a two-column grid of images that can be reordered
 * by drag, switched into a batch mode for picking pages, and sent to recognition, PDF preview,
 * collage or share. The record comes from the arguments. It is reloaded by id through the
 * activity-scoped MultipleImageOcrViewModel on every resume, and saved back with the grid's
 * current pages on pause, before recognition and on back. Two LiveData flags hold screen state:
 * manager switches batch mode, and allChecked tells whether every target page has a result. Both
 * feed the title, the bottom bar and the select-all button. While recordAll is true, every button
 * except back and cancel only shows a saving toast.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper

import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.utils.QuickToast

import com.hello7890.adapter.ModuleAdapter
import app.prefs.AppState
import app.ui.binding2.ControlPanelBinding
import app.analytics.EventTracker
import app.widget.adapter.decoration.GridSpacingDecoration
import app.analytics.ItemDragCallback
import app.di.fragment.HiltMultipleImageOcrFragment
import app.ui.dialog2.ConfirmDialog2
import app.ui.main.view.dialog2.RCUpdateNewFolderDialog as RenameDialog
import app.camera.core.ui.anim.ExportProgressDialog

class MultipleImageOcrFragment :
    HiltMultipleImageOcrFragment<ControlPanelBinding>() {
    /**
     * Must be assigned before onViewClick reaches the saving toast, because reading an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var toast: QuickToast
    /**
     * readArguments always sets it, to a fresh record if the argument is missing, so the record!!
     * reads after that point hold. The recordById observer replaces it with each reload that has
     * pages.
     */
    var record: RCOcrRecordBean? = null

    /**
     * Holds the grid's pages, the checked list and the check mode. In initView the adapter, drag
     * callback, decoration and listeners are all wired to this one instance.
     */
    val imageVm by lazy {
        MultipleImageVm()
    }

    private val mExportProgressPop by lazy { ExportProgressDialog(requireBetterActivity()) }

    //删除二次确认
    private val deleteDialog by lazy {
        ConfirmDialog2(
            requireBetterActivity(),
            title = R.string.delete_tip,
            confirm = R.string.ok,
            confirmColor = getColor2(R.color.translat)
        )
    }

    /** 拖动排序引导 */
    private val mImageDragGuidePop by lazy {
        ImageDragGuidePopup(requireBetterActivity())
    }

    /**
     * Scoped to the host activity, so its LiveData and saved state outlive this fragment's view.
     */
    val recordViewModel by activityViewModels<MultipleImageOcrViewModel>()

    /**
     * Starts with no value. initView sets it to false only after the observers are attached, so
     * that first emission sets the title through onCheckNumChange.
     */
    private var manager = MutableLiveData<Boolean>() //批量模式
    val checkMode get() = manager
    private var allChecked = MutableLiveData<Boolean>() //是否全部已识别
    var lastTapTime = 0L
    private var pendingOcr = false

    companion object {
        /**
         * Default step passed to the OCR result route when the caller gives none.
         */
        const val defaultIndex = 0
    }

    override fun getLayoutId() = R.layout.fragment_multiple_image_ocr

    override fun readArguments(args: Bundle) {
        record = args.getParcelable("record")
            ?: RCOcrRecordBean()
        args.getBoolean("backToHome", true)
    }

    override fun initView(dataBinding: ControlPanelBinding) {
        dataBinding.click = this
        dataBinding.rlLongPressTip.isVisible = AppState.showLongPressTip

        // Two columns, spaced by the GridSpacingDecoration added below.
        dataBinding.recyclerView.layoutManager = GridLayoutManager(requireBetterActivity(), 2)
        val pdfImageAdapter = ModuleAdapter(imageVm)
        dataBinding.recyclerView.adapter = pdfImageAdapter
        imageVm.adapter = pdfImageAdapter
        imageVm.checkNumChangeListener = onCheckNumChange
        // The drag callback reads items from imageVm and reports moves back to it. The same
        // ItemTouchHelper is handed to ImageDragListener.
        val dragCallback = ItemDragCallback(imageVm)
        dragCallback.moveListener = imageVm
        val snapHelper = ItemTouchHelper(dragCallback)
        snapHelper.attachToRecyclerView(dataBinding.recyclerView)
        imageVm.notifyItemChanged = {
        }
        imageVm.dragListener = ImageDragListener(dataBinding, snapHelper, this)

        imageVm.setOnItemCheckedListener {
        }
        imageVm.setOnItemClickListener(OcrItemClickCallback(this))
        // 自定义分割线属性
        val spaceSize = resources.getDimensionPixelOffset(R.dimen.dp_14)
        val spaceColor = getColor2(R.color.transparent)
        // Uses the same spacing horizontally and vertically, with a transparent divider and
        // background, so the gaps show whatever is behind the list.
        val gridDivider = GridSpacingDecoration(imageVm, spaceSize, spaceSize)
            .apply {
                dividerColor = spaceColor
            }
        dataBinding.recyclerView.addItemDecoration(gridDivider)
        dataBinding.recyclerView.setBackgroundColor(spaceColor)

        // Fires after each reload from onResume. A null record, or one with no pages, sends the
        // screen back through onBackPressed, which saves and then finishes or leaves batch mode.
        observeLiveData(recordViewModel.recordById) {
            if (it != null && !it.ocrResult.isNullOrEmpty()) {
                record = it
                imageVm.results = it.ocrResult
                // The record's name, or in batch mode the count of pages still picked.
                onCheckNumChange(imageVm.checkedList.size)
                dataBinding.btnManage.visibility = View.VISIBLE
            }else{
                onBackPressed()
            }
        }
        //识别前，单图添加或removeDetector时
        observeLiveData(recordViewModel.ocrResult) {
            if (it.isHaveOcr().not()) {
                allChecked.postValue(false)
            } else {
                //识别后，如果图片都有结果了
                updateAllChecked()
            }
        }
        //是否全部已识别
        observeLiveData(allChecked) {
            dataBinding.btnCheck.isSelected = it
            dataBinding.btnCheck.text = if (it) getString(R.string.cancel_select_all) else getString(
                R.string.select_all
            )
        }
        observeLiveData(recordViewModel.recordAll, LoadingStateHandler(this))
        // Pushes the mode into imageVm and recomputes the title and bar for the current checked
        // count.
        observeLiveData(manager) {
            val showSelect = it == true
            //批量模式下显示取消按钮
            dataBinding.btnCancel.isVisible = showSelect
            imageVm.checkMode = showSelect
            onCheckNumChange(imageVm.checkedList.size)
        }

        manager.value = false
    }

    // 选中数量变化时刷新标题、底部栏和全选按钮
    var onCheckNumChange: (checkedCount: Int) -> Unit = { checkedCount ->
        if (!(manager.value ?: false)) {
            //退出批量模式，显示记录名称
            mDataBinding.tvMiddle.text = record!!.recordName
            mDataBinding.bottomView.alpha = 1f
        } else {
            mDataBinding.tvMiddle.text = String.format(getString(R.string.select_office), checkedCount.toString())
            //没有图片被选中时底部栏置灰
            mDataBinding.bottomView.alpha = if (checkedCount <= 0) 0.3F
            else 1.0F
            mDataBinding.btnCheck.isSelected = (checkedCount == imageVm.allImages().size)
            if (mDataBinding.btnCheck.isSelected) {
                mDataBinding.btnCheck.setText(R.string.cancel_select_all)
            } else {
                mDataBinding.btnCheck.setText(R.string.select_all)
            }
        }
        updateAllChecked()
    }

    /**
     * Pages added from the camera or album (the crop screen's result list, through the host's
     * onNewIntent) join the record after its shown pages; the record is saved with them and reloaded.
     */
    fun addResultBeans(results: List<RCOcrResultBean>) {
        // The list passed to save is the shown pages followed by results, in that order. No check
        // is made here for pages that appear in both.
        recordViewModel.saveRecordAndResult(record!!, imageVm.allImages() + results, AddResultBeansAction(this))
    }

    /**
     * True when every target page has a result, and also when there are no targets (0 == 0).
     * Example: 4 targets with 3 recognized gives 4 == 3, so false.
     */
    private fun updateAllChecked() {
        allChecked.value = imageVm.targetImages().size == imageVm.targetImages().sumBy {
            if (it.isHaveOcr()) 1 else 0
        }
    }

    /**
     * Collects the ids in list order and opens the result route with the record, step and single
     * flag. An empty list still opens the route, with no ids.
     */
    fun openRecognizeRoute(
        results: List<RCOcrResultBean>,
        step: Int = defaultIndex, isSingle: Boolean = false
    ) {
        val resultIds = ArrayList<String>()
        for (rcOcrResultBean in results) {
            resultIds.add(rcOcrResultBean.id)
        }
        RouterUtils.openOcrResult(requireBetterActivity(), record!!, step, resultIds, isSingle)
    }

    /**
     * Returns early when there are no targets. Mode 2 opens the puzzle route with each page's
     * displayImage in target order. Mode 3 shares with step 2 for one page and step 3 for several.
     * Any other mode does nothing.
     */
    private fun openCollageOrShare(ocrType: RCOcrType, mode: Int) {
        val images = imageVm.targetImages().ifEmpty { null } ?: return
        when (mode) {
            2 -> {// 拼图
                val activity = requireBetterActivity()
                val imageList = ArrayList<String>()
                for (image in images) {
                    imageList.add(image.displayImage)
                }
                AppRouter.build("/app/puzzle")
                    .withStringArrayList("imageList", imageList)
                    .withSerializable("ocrType", ocrType)
                    .navigation(activity)
            }
            3 -> {//分享
                if (images.size == 1) {
                    shareResults(2, images)
                } else {
                    shareResults(3, images)
                }
            }
            else -> {}
        }
    }

    /**
     * Sends the record's lite form, the step and the page ids to the share route.
     */
    private fun shareResults(step: Int, results: List<RCOcrResultBean>) {
        val resultIds = ArrayList(results.map { it.id })
        AppRouter
            .build("/app/share")
            .withParcelable("paramOne", record!!.asLite())
            .withInt("paramTwo", step)
            .withStringArrayList("listIds", resultIds)
            .navigation(requireBetterActivity())
    }

    /**
     * Cancels recognition that is still running when the fragment is destroyed, and hides the
     * long-press tip for later visits.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (recordViewModel.recordAll.value == true) {
            recordViewModel.cancelOcr()
        }
        AppState.showLongPressTip = false
    }

    /**
     * Saves the grid's current page order with no callback, so reordering survives leaving the
     * screen.
     */
    override fun onPause() {
        super.onPause()
        recordViewModel.saveRecordAndResult(record!!, imageVm.allImages(), null)
    }

    /**
     * Reloads the record by id. The result arrives through the recordById observer set up in
     * initView.
     */
    override fun onResume() {
        super.onResume()
        recordViewModel.getRecordByIdDefault(record!!.id, true)
    }


    /**
     * Back and cancel are handled before the recordAll check, so they still respond while
     * recognition is running.
     */
    override fun onViewClick(view: View) {
        if (view == mDataBinding.btnBack) {
            EventTracker.track("扫描结果", returnBtnName = "返回")
            onBackPressed()
        } else if (view == mDataBinding.btnCancel) {
            // Cancelling during recognition first asks for confirmation, then stops it and leaves
            // batch mode. Otherwise batch mode is left at once, and the manager observer redraws
            // the title.
            if (recordViewModel.recordAll.value == true) {
                ConfirmDialog2(requireBetterActivity(), R.string.back_tip, R.string.confirm).apply {
                    show()
                    confirmCallback = {
                        recordViewModel.cancelOcr()
                        this@MultipleImageOcrFragment.mDataBinding.btnCheck.isSelected = false
                        this@MultipleImageOcrFragment.mDataBinding.btnCheck.text = getString(R.string.select_all)
                        manager.value = false
                    }
                }
            } else {
                mDataBinding.btnCheck.isSelected = false
                mDataBinding.btnCheck.text = getString(R.string.select_all)
                manager.value = false
            }
        } else {
            // Every other button is blocked with a toast while recordAll is true.
            if (recordViewModel.recordAll.value == true){
                toast.showResId(R.string.saving)
                return
            }
            if (view == mDataBinding.btnManage) {
                EventTracker.track("扫描结果", returnBtnName = "批量管理")
                // A null mode counts as off, so the first press turns batch mode on.
                manager.value = !(manager.value ?: false)
            } else if (view == mDataBinding.btnCheck) {
                mDataBinding.btnCheck.isSelected = !mDataBinding.btnCheck.isSelected
                if (mDataBinding.btnCheck.isSelected) {
                    mDataBinding.btnCheck.text = getString(R.string.cancel_select_all)
                } else {
                    mDataBinding.btnCheck.text = getString(R.string.select_all)
                }
                //全选后将所有页面放入批量列表中
                val checkAll = mDataBinding.btnCheck.isSelected
                // Clearing first makes the checked list hold either every page or none. Example:
                // with 5 pages and select-all on, the listener receives 5.
                imageVm.checkedList.clear()
                if (checkAll) {
                    imageVm.checkedList.addAll(imageVm.dataList)
                }
                imageVm.checkNumChangeListener?.invoke(imageVm.checkedList.size)
                imageVm.refreshChecked()
            } else if (view == mDataBinding.btnAdd) {
                EventTracker.track("扫描结果", returnBtnName = "添加")
                RouterUtils.toAddImage(requireBetterActivity(), record!!.ocrType)
            } else if (view == mDataBinding.btnDelete) {
                // The dialog is created once, so confirmCallback is reassigned on every click to read
                // the current targets.
                deleteDialog.confirmCallback = {
                    EventTracker.track("扫描结果", returnBtnName = "删除")
                    val checkedPage = imageVm.targetImages()
                    if (checkedPage.isNotEmpty()) {
                        // Runs only when there are targets at confirm time. Those same pages are
                        // passed to DeletePagesAction.
                        recordViewModel.deleteResult(checkedPage, record!!, DeletePagesAction(this, checkedPage))
                    }
                }
                deleteDialog.show()
            } else if (view == mDataBinding.tvMiddle) { //修改记录名称
                // Renaming is allowed only outside batch mode, because in batch mode the title
                // shows the checked count.
                if (manager.value != true) {
                    EventTracker.track("扫描结果", returnBtnName = "重命名")
                    RenameDialog(
                        requireBetterActivity(), record!!, recordViewModel
                    ) {
                        mDataBinding.tvMiddle.text = record!!.recordName
                    }.show()
                }
            } else if (view == mDataBinding.btnOcr) {
                // 识别/查看
                if (mDataBinding.tvOcr.text == resources.getString(R.string.view_result)) {
                    EventTracker.track("扫描结果", returnBtnName = "识别结果")
                }else{ EventTracker.track("扫描结果", returnBtnName = "识别")}
                // Non-VIP users go to the cashier, with a source label built from the record's
                // ocrType, and nothing is saved.
                if (!AppState.currentUser().isVip()) {
                    val ocrType = record!!.ocrType
                    val cAutoCorners = ocrType.des + "结果"
                    RouterUtils.startCashier(requireBetterActivity(), "$cAutoCorners-识别")
                    return
                }
                pendingOcr = false
                // Pages that already have a result are left out. The route opens only in the save
                // callback, after all pages are saved.
                val images = imageVm.targetImages().ifEmpty { null }
                if (images != null) {
                    val unrecognized = images.filterNot { it.isHaveOcr() }
                    recordViewModel.saveRecordAndResult(record!!, imageVm.allImages()) {
                        openRecognizeRoute(unrecognized)
                    }
                }
            } else if (view == mDataBinding.btnPdf) {
                EventTracker.track("扫描结果", returnBtnName = "PDF预览")

                // Only batch mode with at least one page checked narrows the export. Example:
                // batch mode with 0 checked still exports every page.
                val exportData = when {
                    manager.value == true && imageVm.checkedList.size > 0 -> imageVm.checkedList
                    else -> imageVm.allImages()
                }
                val resultIds = ArrayList(exportData.map { it.id })
                recordViewModel.preparePdf(record!!, exportData, PdfPreviewHandler(this, resultIds))
            } else if (view == mDataBinding.btnPuzzle) { //拼图
                EventTracker.track("扫描结果", returnBtnName = "拼图")
                openCollageOrShare(record!!.ocrType, 2)
            } else if (view == mDataBinding.btnShare) {//分享
                EventTracker.track("扫描结果", returnBtnName = "分享", shareType = "分享")
                openCollageOrShare(record!!.ocrType, 3)
            } else if (view == mDataBinding.btnCloseTip) {//关闭长按提示
                mDataBinding.rlLongPressTip.isVisible = false
                AppState.showLongPressTip = false
            }
        }
    }
    /**
     * Posted so that the guide popup is shown after the root view is attached. The flag is cleared
     * before showing, so later entries skip the guide.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //第一次进入列表时提示
        mDataBinding.root.post {
            if (AppState.isFirstMultiImg) {
                AppState.isFirstMultiImg = false
                mImageDragGuidePop.apply {
                    animationStyle = R.style.GuideAnimation
                    showAtLocation(anchorView, Gravity.CENTER, 0, 0)
                }
            }
        }
    }


    /**
     * Always consumes the press. During recognition it confirms, cancels, saves and finishes.
     * Otherwise it saves first, then leaves batch mode if the cancel button is showing, or
     * finishes the activity.
     */
    override fun onBackPressed(): Boolean {
        if (recordViewModel.recordAll.value == true) {
            ConfirmDialog2(requireBetterActivity(), R.string.back_tip, R.string.confirm)
                .apply {
                    show()
                    confirmCallback = {
                        recordViewModel.cancelOcr()

                        recordViewModel.saveRecordAndResult(record!!, imageVm.allImages()) {
                            requireBetterActivity().finish()
                        }
                    }
                }
        } else {
            recordViewModel.saveRecordAndResult(record!!, imageVm.allImages()){
                if (mDataBinding.btnCancel.isVisible){
                    mDataBinding.btnCheck.isSelected = false
                    mDataBinding.btnCheck.text = getString(R.string.select_all)
                    manager.value = false
                }else  requireBetterActivity().finish()
            }
        }
        // Posted on every call, before any dialog answer or save callback, whatever the outcome.
        LiveEventBus.get<RCEvent.AddRecordOcrType>("KEY_ADD_RECORD_OCR_TYPE")
            .post(RCEvent.AddRecordOcrType(record!!.ocrType))
        return true
    }
}
