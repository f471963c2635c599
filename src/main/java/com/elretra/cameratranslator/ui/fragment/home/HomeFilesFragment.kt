/*
 * Shows the user's saved records as a list that can be filtered by OCR type and sorted, with a
 * horizontal row of type chips above it. The current filter (ocrType) and sort order (pageHost)
 * are read by loadRecords, which asks the activity-scoped RecordViewModel to query. The fragment
 * watches that view model's LiveData to fill the list, the chips, the title and the count. The
 * chips, the type popup, PDF results, a bus event and the sort dialog each change the filter or
 * sort and then trigger a reload.
 */
package com.elretra.cameratranslator.ui.fragment.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.dialog.FileSortDialog
import com.elretra.cameratranslator.ui.dialog.RCCreateNewFolderDialog
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import com.elretra.cameratranslator.ui.vm.HandlerType
import com.elretra.cameratranslator.ui.vm.RecordVm
import com.elretra.cameratranslator.utils.PermissionHelper
import app.analytics.Analytics
import app.common.ktx.base.core.lib.ext.observeEvent
import app.home.ui.OcrTypeItem as RecordOcrTypeVm
import app.ui.binding2.BaseTitleBarBinding
import app.ui.dialog2.ItemSort as SortOption
import app.ui.ui.binding2.HomeToolsBaseBinding as FragmentHomeFilesBinding
import app.prefs.UserSessionManager
import app.core.ui.base.BaseBindingFragment
import app.ui.scroll.MenuSmoothScroller
import app.ui.util.ViewUtils
import com.hello7890.adapter.ModuleAdapter as VmRecyclerAdapter

/**
 * ARouter registers this fragment under this path, so it can be built by path and given its
 * arguments in a Bundle.
 */
@Route(path = "/app/files")
class HomeFilesFragment: BaseBindingFragment<FragmentHomeFilesBinding>() {

    /**
     * The type filter shared by every query. Arguments, chip taps, the popup, PDF results, the
     * type list and the bus event all replace it.
     */
    @JvmField
    var ocrType: RCOcrType = RCOcrType.OCR_ALL
    /**
     * 处理延迟 ui 事件
     */
    private val mHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    //排序方式
    var pageHost = SortOption.current()
    /**
     * Bundle.getBoolean returns false when the key is missing, so once readArguments runs without
     * "checkAllFiles" the new-folder button is hidden.
     */
    var checkAllFiles = true
    

    /**
     * Scoped to the host activity, so the query results observed here come from the same instance
     * the activity and its other fragments use.
     */
    private val recordViewModel: RecordViewModel by activityViewModels()
    
    private val mRecordVm by lazy {
        // The item callback only refreshes the count for the current type. onDeleted also reloads
        // the list, because a deletion removes rows and not just changes them.
        RecordVm(requireBetterActivity(), recordViewModel, HandlerType.SHOW) { record ->
            recordViewModel.queryAllRecordSize(ocrType)
        }.apply {
            onDeleted = {
                recordViewModel.queryAllRecordSize(ocrType)
                loadRecords()
            }
        }
    }
    
    private val mTagLayoutManager by lazy {
        LinearLayoutManager(requireBetterActivity(), RecyclerView.HORIZONTAL, false)
    }

    /**
     * A pick in the popup syncs the chip row as well. indexOf gives -1 if the type is not among
     * the chips, and scrollToPosition then skips the scroll.
     */
    private val mRecordOcrTypePop by lazy {
        RecordOcrTypePop(requireBetterActivity()) {
            ocrType = it
            mRecordOcrTypeVm.updateSelected(it, true)
            val position = mRecordOcrTypeVm.dataList.indexOf(it)
            scrollToPosition(position)
            loadRecords(true)
        }
    }
    /**
     * Tapping a chip sets the filter and reloads. The tapped chip is already on screen, so no
     * scroll is needed here.
     */
    private val mRecordOcrTypeVm by lazy {
        RecordOcrTypeVm(onSelect = {
            ocrType = it
            loadRecords(true)
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_file
    }

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    override fun readArguments(args: Bundle) {
        ocrType = args.getSerializable("ocrType") as RCOcrType
        checkAllFiles = args.getBoolean("checkAllFiles")
    }
    
    /**
     * Adapters and layout managers are attached before the observers, and the first loadRecords
     * runs only after every observer is registered, so the first results reach the list.
     */
    override fun initView(dataBinding: FragmentHomeFilesBinding) {
        val binding = mDataBinding
        if (!checkAllFiles) {
            binding.createNewFolder.visibility = View.INVISIBLE
            binding.createNewFolder.isEnabled = false
        }
        binding.layoutTitle.tvTitle.text = resources.getString(R.string.multi_recording)
        binding.layoutTitle.ivRight.apply {
            ViewUtils.setVisible(this, true)
            setImageResource(R.mipmap.icon_search)
            ViewUtils.setOnClick(this) {
                Analytics.trackEvent("\u5386\u53f2\u8bb0\u5f55", element = "\u641c\u7d22")
                val requireContext = requireBetterActivity()
                ARouter.getInstance().build("/app/SearchRecord").withString("parentId", "")
                    .navigation(requireContext)
            }
        }
        binding.layoutTitle.ivLeft.apply {
            ViewUtils.setOnClick(this) {
                requireBetterActivity().onBackPressed()
            }
        }
        binding.setClick(this)
        val adapter = VmRecyclerAdapter(mRecordVm)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireBetterActivity())
        binding.recyclerView.adapter = adapter
        // Shows a count of 0 until recordSizeLiveData gives the real value.
        binding.txtAllOfficeHomepage.text = String.format(getString(R.string.all_office), "0")
        binding.tagRecyclerView.layoutManager = mTagLayoutManager
        binding.tagRecyclerView.adapter = VmRecyclerAdapter(mRecordOcrTypeVm)
        
        /**
         * 视图观察
         */
        observeViewModel(recordViewModel)
        
        observeLiveData(recordViewModel.recordListLiveData) {
            mRecordVm.setData(it)
        }
        
        // Under OCR_ALL a new PDF record is inserted straight into the list, and a null result is
        // ignored. Under any other type the filter switches to OCR_ALL so the new record is
        // visible, and the list is reloaded.
        observeLiveData(recordViewModel.pdfRecordResult) {
            if (ocrType == RCOcrType.OCR_ALL) {
                mRecordVm.insertRecord(it ?: return@observeLiveData)
            } else {
                ocrType = RCOcrType.OCR_ALL
                mRecordOcrTypeVm.updateSelected(ocrType, true)
                scrollToPosition(0)
                loadRecords()
                loadRecords()
            }
        }
        
        observeLiveData(recordViewModel.recordSizeLiveData) {
            // With a count of 5 the title uses all_history formatted with 5. With 0 it falls back
            // to the plain multi_recording title. The count text is updated in both cases.
            if (it > 0) {
                mDataBinding.layoutTitle.tvTitle.text = String.format(getString(R.string.all_history), it)
            } else {
                mDataBinding.layoutTitle.tvTitle.text = resources.getString(R.string.multi_recording)
            }
            mDataBinding.txtAllOfficeHomepage.text = String.format(getString(R.string.all_office), it.toString())
        }
        
        // If the current type is no longer in the new chip list, the filter falls back to OCR_ALL
        // and the list reloads before the chips are replaced.
        observeLiveData(recordViewModel.typeListLiveData) { list ->
            if (!list.contains(ocrType)) {
                ocrType = RCOcrType.OCR_ALL
                mRecordOcrTypeVm.updateSelected(ocrType, false)
                scrollToPosition(0)
                loadRecords()
            }
            mRecordOcrTypeVm.setData(list)
        }

        // Another screen can set the filter through this bus key. It only updates ocrType and the
        // selected chip and does not call loadRecords.
        val typeEvent = LiveEventBus.get("KEY_ADD_RECORD_OCR_TYPE", RCEvent.AddRecordOcrType::class.java)
        typeEvent.observeEvent(this) {
            ocrType = it.ocrType
            mRecordOcrTypeVm.updateSelected(ocrType, true)
        }
        
        mRecordVm.setOnItemClickListener { data, dataPosition, childPos ->
            val requireContext = requireBetterActivity()
            // Users who still need a virtual-account binding are sent to login instead of opening
            // the record.
            if (UserSessionManager.currentUser().needBindVirtual()) {
                ARouter.getInstance().build("/app/login").navigation(requireContext)
            } else {
                PermissionHelper.requestStoragePermission(activity = requireContext, call = {
                    when (data.recordType.ordinal) {
                        0 -> {
                            RouterUtils.openRecordPreview(requireBetterActivity(), data)
                        }
                        1, 2 -> {
                            ARouter.getInstance().build("/app/idPage")
                                .withParcelable("record", data.asLite()).navigation(requireBetterActivity())
                        }
                        
                    }
                    if (!data.isRead) {
                        // Only unread records are updated, and the callback redraws just that row
                        // by its position.
                        recordViewModel.updateRecordRead(data) {
                            mRecordVm.refreshItem(dataPosition)
                        }
                    }
                })
            }
            
        }
        
        loadRecords()
    }
    
    /**
     * Scrolls the chip row, not the record list. Negative positions, such as -1 from indexOf, are
     * ignored.
     */
    fun scrollToPosition(position: Int) {
        if (position >= 0) {
            val smoothScroller = MenuSmoothScroller(activity)
            smoothScroller.targetPosition = position
            mTagLayoutManager.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * 按当前类型加载记录
     */
    fun loadRecords(showToastNum: Boolean = false) {
        // OCR_ALL queries every record. Any other type uses the type query, where showToastNum
        // becomes onlyId; chip and popup selections pass true.
        if (ocrType == RCOcrType.OCR_ALL) {
            recordViewModel.queryRecord(sortField = pageHost.sortFiled, sort = pageHost.sort)
        } else {
            recordViewModel.queryRecordByCorType(
                ocrType,
                sortField = pageHost.sortFiled,
                sort = pageHost.sort,
                onlyId = showToastNum
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the delayed reload posted in onResume if the fragment is destroyed before it runs.
        mHandler.removeCallbacksAndMessages(null)
    }
    
    override fun onResume() {
        super.onResume()
        Analytics.trackPage("\u5386\u53f2\u8bb0\u5f55")
        // The list reload waits 200 ms on the main thread, while the count query runs at once.
        mHandler.postDelayed({
            loadRecords()
        }, 200)
        recordViewModel.queryAllRecordSize(ocrType)
    }
    
    /**
     * binding.setClick(this) sends clicks here, and each view is matched by identity against the
     * binding's views.
     */
    override fun onViewClick(view: View) {
        mDataBinding.apply {
            if (view == createNewFolder) {
                // The folder dialog and its analytics event run only inside the permission
                // callback, and the dialog receives the records currently selected.
                PermissionHelper.requestStoragePermission(activity = requireBetterActivity(), call = {
                    RCCreateNewFolderDialog(
                        requireBetterActivity(),
                        recordViewModel,
                        mRecordVm.selectedRecords
                    ).show()
                    Analytics.trackEvent("\u5386\u53f2\u8bb0\u5f55", element = "\u65b0\u5efa\u6587\u4ef6\u5939")
                })
            } else if (view == btnMultiSelect) {
                Analytics.trackEvent("\u5386\u53f2\u8bb0\u5f55", element = "\u591a\u9009")
                val requireContext = requireBetterActivity()
                // Opens the manage screen with the current selection, as a regular folder and in
                // dialog mode.
                ARouter.getInstance().build("/app/ManagerRecord")
                    .withParcelableArrayList("recordList", mRecordVm.selectedRecords)
                    .withBoolean("isIdFolder", false)
                    .withBoolean("dialog",true)
                    .navigation(requireContext)
            } else if (view == btnSort) {
                Analytics.trackEvent("\u5386\u53f2\u8bb0\u5f55", element = "\u6392\u5e8f")
                // The lambda parameter hides the property, so the qualified this is needed to
                // store the new sort before reloading.
                FileSortDialog { pageHost ->
                    this@HomeFilesFragment.pageHost = pageHost
                    loadRecords()
                }.show(childFragmentManager, "show_sort")
            } else if (view == btnMenu) {
                // The popup is anchored to the menu row and gets the current chip list and type so
                // it can mark the selection.
                mRecordOcrTypePop.show(mDataBinding.llMenu, mRecordOcrTypeVm.dataList, ocrType)
            }
        }
    }
    
    companion object {
        const val DEFAULT_POSITION = 0
    }
}

// The first commit's names for the views of fragment_home_file (HomeToolsBinding).
private val FragmentHomeFilesBinding.layoutTitle get() = baseTitleBar
/**
 * These private getters only rename binding fields for this file. If a view id in the layout
 * changes, its mapping here must change too.
 */
private val BaseTitleBarBinding.tvTitle get() = titleText
private val BaseTitleBarBinding.ivLeft get() = backIcon
private val BaseTitleBarBinding.ivRight get() = moreIcon
private val FragmentHomeFilesBinding.createNewFolder get() = imageView
private val FragmentHomeFilesBinding.btnMultiSelect get() = textView1
private val FragmentHomeFilesBinding.btnSort get() = textView2
private val FragmentHomeFilesBinding.btnMenu get() = textView3
private val FragmentHomeFilesBinding.llMenu get() = linearLayout
private val FragmentHomeFilesBinding.recyclerView get() = recyclerView1
private val FragmentHomeFilesBinding.tagRecyclerView get() = recyclerView2
private val FragmentHomeFilesBinding.txtAllOfficeHomepage get() = textView4
