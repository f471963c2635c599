package com.elretra.cameratranslator.ui.fragment.home

import common.router.AppLog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.common.PdfImageAdapter
import app.extension.event.live.bus.lifecycle.observe.observeEvent
import app.core.ui.base.BaseBindingFragment
import app.ui.base.scroll.MenuSmoothScroller
import app.ui.common.analytics.Analytics
import app.ui.common.analytics.TrackSource
import app.ui.common.binding.ItemPreviewBinding
import app.ui.common.record.sort.PageHost
import app.ui.common.record.type.item.OcrTypeItem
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
     * The sort dialog replaces this value, and every later query uses its field and order.
     */
    private var sortConfig: PageHost = PageHost.createDefault()
    private val recordViewModel: RecordViewModel by activityViewModels()
    private val mRecordOcrTypeVm: OcrTypeItem by lazy {
        // Tapping a tag switches the filter and re-queries with showToastNum set.
        OcrTypeItem(itemClick = { type ->
            ocrType = type
            queryRecords(true)
        })
    }
    private val mRecordVm: RecordVm by lazy {
        RecordVm(
            requireBetterActivity(),
            recordViewModel,
            HandlerType.SHOW,
            addFileCountCallback = { count ->
                if (count >= 10) {
                    LiveEventBus.get("SCORE_DIALOG").post(true)
                }
                mDataBinding.tvNewFile.text =
                    String.format(getString(R.string.my_file), count.toString())
                recordViewModel.queryAllRecordSize(ocrType)
                println("queryRecord mRecordVm  ${count}  ${ocrType.name}")
            }).apply {
            onDeleted = {
                println("queryRecord mRecordVm 02  ${ocrType.name}")
                queryRecords()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_preview
    }

    override fun initBinding(dataBinding: ItemPreviewBinding) {
        println("queryRecord mRecordVm 00  ${ocrType.name}")
        mDataBinding.click = this
        val adapter = PdfImageAdapter(mRecordVm)
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireBetterActivity())
        mDataBinding.recyclerView.adapter = adapter
        // scrollToPosition drives this same horizontal manager, so the tag strip and the scroller
        // must share it.
        mDataBinding.tagRecyclerView.layoutManager = mTagLayoutManager
        mDataBinding.tagRecyclerView.adapter = PdfImageAdapter(mRecordOcrTypeVm)

        observeViewModel(recordViewModel)
        observeLiveData(recordViewModel.recordListLiveData) {
            mRecordVm.setData(it)
        }
        observeLiveData(recordViewModel.booleanSource) {
            // A new record is inserted in place only under OCR_ALL; any other filter is first
            // reset to OCR_ALL and the list is queried again.
            if (ocrType == RCOcrType.OCR_ALL) {
                mRecordVm.insertRecord(it)
            } else {
                ocrType = RCOcrType.OCR_ALL
                mRecordOcrTypeVm.setSelected(ocrType, true)
                scrollToPosition(0)
                queryRecords(false)
                queryRecords()
            }
        }
        observeLiveData(recordViewModel.recordSizeLiveData) {
            LiveEventBus.get("KEY_FILE_COUNT_CHANGED").post(RCEvent.FileCount(it))
        }
        observeLiveData(recordViewModel.recordLiveData) { ocrList ->
            if (!ocrList.contains(ocrType)) {
                ocrType = RCOcrType.OCR_ALL
                mRecordOcrTypeVm.setSelected(ocrType, false)
                scrollToPosition(0)
                queryRecords(false)
            }
            mRecordOcrTypeVm.setData(ocrList)
        }
        LiveEventBus
            .get("KEY_ADD_RECORD_OCR_TYPE", RCEvent.AddRecordOcrType::class.java)
            .observeEvent(this) {
                mRecordOcrTypeVm.setSelected(ocrType, true)
            }
        mRecordVm.folderMenu = { data: RCOcrRecordBean, dataPosition: Int, _: Int ->
            val activity = requireBetterActivity()
            if (UserSessionManager.getInstance().needBindVirtual()) {
                AppLog.build("/app/login").navigation(activity)
            } else {
                PermissionHelper.requestStoragePermission(activity) {
                    // Routing depends on the enum's declaration order, so reordering RCOcrType
                    // changes which screen opens. Ordinals other than 0, 1 and 2 open nothing, but
                    // the record is still marked read.
                    when (data.recordType.ordinal) {
                        0 -> {
                            TrackSource.fromPage = "记录页"
                            RouterUtils.openRecordPreview(activity, data)
                        }

                        1, 2 -> AppLog.build("/app/idPage")
                            .withParcelable("record", data.asLite()).navigation(activity)
                    }
                    // Only unread records are updated, and only the row at dataPosition is
                    // refreshed instead of the whole list.
                    if (!data.isRead) {
                        recordViewModel.updateRecordRead(data) {
                            mRecordVm.onItemsChanged(dataPosition)
                        }
                    }
                }
            }
        }
        queryRecords(false)
    }

    private val mHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val mTagLayoutManager by lazy {
        LinearLayoutManager(requireBetterActivity(), LinearLayoutManager.HORIZONTAL, false)
    }

    fun scrollToPosition(position: Int) {
        // A negative position is ignored; indexOf returns -1 when the type is not in the tag list.
        if (position < 0) return
        mTagLayoutManager.startSmoothScroll(MenuSmoothScroller(activity).apply {
            targetPosition = position
        })
    }

    override fun readArguments(args: Bundle) {
        // The arguments must carry ocrType, because a missing value makes this non-null cast
        // throw.
        ocrType = args.getSerializable("ocrType") as RCOcrType
        args.getBoolean("checkAllFiles")
    }

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    /**
     * showToastNum only reaches the per-type query; the OCR_ALL query never receives it.
     */
    fun queryRecords(showToastNum: Boolean = false) {
        println("queryRecord mRecordVm 02  ${ocrType.name}")
        if (ocrType == RCOcrType.OCR_ALL) {
            recordViewModel.queryRecord(sortField = sortConfig.sortField, sortOrder = sortConfig.sortOrder)
        } else {
            recordViewModel.queryRecordByCorType(ocrType, sortConfig.sortField, sortConfig.sortOrder, showToastNum = showToastNum)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackPage(pageName = "记录")
        // Every resume schedules a re-query 200 ms later on the main thread; onDestroy removes any
        // that is still pending.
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
            // Popup selection mirrors a tag tap and also scrolls the tag strip to the chosen type.
            mRecordOcrTypeVm.setSelected(type, true)
            val indexOf = mRecordOcrTypeVm.types.indexOf(type)
            scrollToPosition(indexOf)
            queryRecords(true)
        }
    }

    override fun onViewClick(view: View) {
        when (view) {
            mDataBinding.btnNewFolder -> {
                PermissionHelper.requestStoragePermission(requireBetterActivity()) {
                    RCCreateNewFolderDialog(
                        requireBetterActivity(),
                        recordViewModel, mRecordVm.fileList
                    ).show()
                    // Track the click event
                    Analytics.trackClick("历史记录", element = "新建文件夹")
                }
            }

            mDataBinding.btnMultiSelect -> {
                Analytics.trackClick("历史记录", element = "多选")
                AppLog.build("/app/ManagerRecord")
                    .withParcelableArrayList("recordList", mRecordVm.fileList as ArrayList<out Parcelable>)
                    .withBoolean("isIdFolder", false)
                    .withBoolean("dialog", true)
                    .navigation(requireBetterActivity())
            }

            mDataBinding.btnSort -> {
                Analytics.trackClick("历史记录", element = "排序")
                FileSortDialog { sortConfig ->
                    this.sortConfig = sortConfig
                    queryRecords()
                }.show(this.childFragmentManager, "show_sort")
            }

            mDataBinding.btnOcrType -> {
                // The popup is refilled with the current types and selection each time, so it
                // never shows a stale list.
                mRecordOcrTypePop.updateList(mRecordOcrTypeVm.fileList, ocrType)
                mRecordOcrTypePop.animationStyle = R.style.PopWindow_TopDropDown
                mRecordOcrTypePop.showAsDropDown(mDataBinding.llMenu)
            }
        }
    }
}
