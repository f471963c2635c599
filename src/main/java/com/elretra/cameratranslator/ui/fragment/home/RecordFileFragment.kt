/*
 * Shows a list of OCR records, filtered by an OCR type picked from a horizontal tag list or a
 * drop-down pop-up, and sorted by a user-chosen sort setting. Queries go through the
 * activity-scoped RecordViewModel, and its LiveData results flow back into RecordVm (the record
 * list) and OcrTypeItem (the tags); the record count is re-posted on LiveEventBus. ocrType and
 * sortConfig are shared state read by queryRecords, so every selector updates them before it
 * queries. initView wires the observers and runs the first query, and onResume queries again 200
 * ms later through a main-thread Handler that onDestroy clears.
 */
package com.elretra.cameratranslator.ui.fragment.home

import common.router.AppRouter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hello7890.adapter.ModuleAdapter
import app.common.ktx.base.core.lib.ext.observeEvent
import app.core.ui.base.BaseBindingFragment
import androidx.recyclerview.widget.LinearSmoothScroller
import app.analytics.Analytics
import app.ui.main.binding2.ItemPreviewBinding
import app.ui.dialog2.ItemSort
import app.home.ui.OcrTypeItem
import app.prefs.UserSessionManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.dialog.FileSortDialog
import com.elretra.cameratranslator.ui.dialog.RCCreateNewFolderDialog
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import com.elretra.cameratranslator.ui.vm.HandlerType
import com.elretra.cameratranslator.ui.vm.RecordVm
import com.elretra.cameratranslator.utils.PermissionHelper

class RecordFileFragment : BaseBindingFragment<ItemPreviewBinding>() {
    @JvmField
    var ocrType: RCOcrType = RCOcrType.OCR_ALL
    /**
     * Starts from ItemSort.current() and is replaced only by the sort dialog callback;
     * queryRecords passes its sortFiled and sort to every query.
     */
    private var sortConfig: ItemSort = ItemSort.current()
    /**
     * Scoped to the activity by activityViewModels, so other fragments of the same activity share
     * this instance and its LiveData.
     */
    private val recordViewModel: RecordViewModel by activityViewModels()
    private val mRecordOcrTypeVm: OcrTypeItem by lazy {
        // Tapping a tag stores the type and queries with showToastNum true, which reaches the view
        // model as onlyId only when the type is not OCR_ALL.
        OcrTypeItem(onSelect = { type ->
            ocrType = type
            queryRecords(true)
        })
    }
    private val mRecordVm: RecordVm by lazy {
        // The callback's count drives three things: a count of 10 or more posts SCORE_DIALOG (9
        // does not), the count is written into tvNewFile through the my_file format, and the total
        // size for the current ocrType is queried again.
        RecordVm(
            requireBetterActivity(),
            recordViewModel,
            HandlerType.SHOW,
            onSelectionChanged = { count ->
                if (count >= 10) {
                    LiveEventBus.get<Any>("SCORE_DIALOG").post(true)
                }
                mDataBinding.tvNewFile.text =
                    String.format(getString(R.string.my_file), count.toString())
                recordViewModel.queryAllRecordSize(ocrType)
                println("queryRecord mRecordVm  ${count}  ${ocrType.name}")
            }).apply {
            // After a delete, the list is reloaded with the current filter and sort.
            onDeleted = {
                println("queryRecord mRecordVm 02  ${ocrType.name}")
                queryRecords()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_file_new
    }

    override fun initView(dataBinding: ItemPreviewBinding) {
        println("queryRecord mRecordVm 00  ${ocrType.name}")
        mDataBinding.setClick(this)
        val adapter = ModuleAdapter(mRecordVm)
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireBetterActivity())
        mDataBinding.recyclerView.adapter = adapter
        mDataBinding.tagRecyclerView.layoutManager = mTagLayoutManager
        mDataBinding.tagRecyclerView.adapter = ModuleAdapter(mRecordOcrTypeVm)

        observeViewModel(recordViewModel)
        // Each new list replaces what RecordVm shows.
        observeLiveData(recordViewModel.recordListLiveData) {
            mRecordVm.setData(it)
        }
        observeLiveData(recordViewModel.pdfRecordResult) {
            // A new record (the folder createFolder publishes) is inserted in place only under
            // OCR_ALL; any other filter is first reset to OCR_ALL and the list is queried again.
            if (ocrType == RCOcrType.OCR_ALL) {
                // A null result returns from the observer without inserting anything.
                mRecordVm.insertRecord(it ?: return@observeLiveData)
            } else {
                ocrType = RCOcrType.OCR_ALL
                mRecordOcrTypeVm.updateSelected(ocrType, true)
                scrollToPosition(0)
                queryRecords(false)
                queryRecords()
            }
        }
        // Forwards the record count to other screens as a FileCount event.
        observeLiveData(recordViewModel.recordSizeLiveData) {
            LiveEventBus.get<Any>("KEY_FILE_COUNT_CHANGED").post(RCEvent.FileCount(it))
        }
        observeLiveData(recordViewModel.typeListLiveData) { ocrList ->
            if (!ocrList.contains(ocrType)) {
                ocrType = RCOcrType.OCR_ALL
                mRecordOcrTypeVm.updateSelected(ocrType, false)
                scrollToPosition(0)
                queryRecords(false)
            }
            mRecordOcrTypeVm.setData(ocrList)
        }
        LiveEventBus
            .get("KEY_ADD_RECORD_OCR_TYPE", RCEvent.AddRecordOcrType::class.java)
            .observeEvent(this) {
                // Only re-applies the current selection to the tags; the event's payload is not
                // read.
                mRecordOcrTypeVm.updateSelected(ocrType, true)
            }
        mRecordVm.setOnItemClickListener { data: RCOcrRecordBean, dataPosition: Int, _: Int ->
            val activity = requireBetterActivity()
            // Users who need binding are sent to login and never reach the permission request or
            // the read update.
            if (UserSessionManager.currentUser().needBindVirtual()) {
                AppRouter.build("/app/login").navigation(activity)
            } else {
                PermissionHelper.requestStoragePermission(activity, {
                    // Ordinal 0 opens the preview, and 1 or 2 open the ID page with the lite
                    // parcelable; any other ordinal opens nothing, but the record is still marked
                    // read below.
                    when (data.recordType.ordinal) {
                        0 -> {
                            RouterUtils.openRecordPreview(activity, data)
                        }

                        1, 2 -> AppRouter.build("/app/idPage")
                            .withParcelable("record", data.asLite()).navigation(activity)
                    }
                    if (!data.isRead) {
                        // Marks the record read, then redraws only its row at dataPosition once
                        // the view model calls back.
                        recordViewModel.updateRecordRead(data) {
                            mRecordVm.refreshItem(dataPosition)
                        }
                    }
                })
            }
        }
        // The first load uses the type taken from the arguments.
        queryRecords(false)
    }

    /**
     * Used only for the delayed query in onResume; onDestroy removes all of its pending callbacks.
     */
    private val mHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val mTagLayoutManager by lazy {
        LinearLayoutManager(requireBetterActivity(), LinearLayoutManager.HORIZONTAL, false)
    }

    fun scrollToPosition(position: Int) {
        // Skips negative positions, such as the -1 that indexOf returns for a type missing from
        // the tag list.
        if (position < 0) return
        // Smooth-scrolls the horizontal tag list, not the record list.
        mTagLayoutManager.startSmoothScroll(LinearSmoothScroller(activity).apply {
            targetPosition = position
        })
    }

    override fun readArguments(args: Bundle) {
        ocrType = args.getSerializable("ocrType") as RCOcrType
        args.getBoolean("checkAllFiles")
    }

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    fun queryRecords(showToastNum: Boolean = false) {
        println("queryRecord mRecordVm 02  ${ocrType.name}")
        // showToastNum only affects the typed query: OCR_ALL always calls queryRecord, so
        // queryRecords(true) and queryRecords(false) do the same thing for it.
        if (ocrType == RCOcrType.OCR_ALL) {
            recordViewModel.queryRecord(sortField = sortConfig.sortFiled, sort = sortConfig.sort)
        } else {
            recordViewModel.queryRecordByCorType(ocrType, sortConfig.sortFiled, sortConfig.sort, onlyId = showToastNum)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackPage("记录")
        // The list reload waits 200 ms, while the size query below runs at once.
        mHandler.postDelayed({
            queryRecords()
        }, 200)
        recordViewModel.queryAllRecordSize(ocrType)
    }

    private val mRecordOcrTypePop: RecordOcrTypeNewPop by lazy {
        RecordOcrTypeNewPop(
            requireBetterActivity()
        ) { type ->
            ocrType = type
            // Keeps the tag list in step with the pop-up's choice and scrolls it to the chosen tag
            // before reloading.
            mRecordOcrTypeVm.updateSelected(type, true)
            val indexOf = mRecordOcrTypeVm.dataList.indexOf(type)
            scrollToPosition(indexOf)
            queryRecords(true)
        }
    }

    override fun onViewClick(view: View) {
        when (view) {
            mDataBinding.btnNewFolder -> {
                PermissionHelper.requestStoragePermission(requireBetterActivity(), {
                    // Runs only after storage permission is granted, and hands the dialog the
                    // records RecordVm holds at that moment.
                    RCCreateNewFolderDialog(
                        requireBetterActivity(),
                        recordViewModel, mRecordVm.fileList
                    ).show()
                    // Track the click event
                    Analytics.trackEvent("历史记录", element = "新建文件夹")
                })
            }

            mDataBinding.btnMultiSelect -> {
                Analytics.trackEvent("历史记录", element = "多选")
                // Opens the manager screen with the current file list as a parcelable list and
                // both flags set.
                AppRouter.build("/app/ManagerRecord")
                    .withParcelableArrayList("recordList", mRecordVm.fileList as ArrayList<out Parcelable>)
                    .withBoolean("isIdFolder", false)
                    .withBoolean("dialog", true)
                    .navigation(requireBetterActivity())
            }

            mDataBinding.btnSort -> {
                Analytics.trackEvent("历史记录", element = "排序")
                FileSortDialog { sortConfig ->
                    this.sortConfig = sortConfig
                    queryRecords()
                }.show(this.childFragmentManager, "show_sort")
            }

            mDataBinding.btnOcrType -> {
                // Refreshes the pop-up with the current tags and selection each time before it is
                // shown under llMenu.
                mRecordOcrTypePop.updateList(mRecordOcrTypeVm.dataList, ocrType)
                mRecordOcrTypePop.animationStyle = R.style.PopWindow_TopDropDown
                mRecordOcrTypePop.showAsDropDown(mDataBinding.llMenu)
            }
        }
    }
}
