/*
 * Lets the user pick files from the record list and move them into a target folder taken from the
 * fragment arguments. RecordViewModel loads records for a folder id into LiveData, which is fed
 * into RecordVm to drive the RecyclerView. Tapping a folder opens it, and tapping a file toggles
 * its selection. RecordVm reports the selected count back through its callback, which relabels the
 * select-all and move buttons. The move button sends RecordVm's selected records to the view model
 * and closes the activity once the move succeeds.
 */
package com.elretra.cameratranslator.ui.fragment

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.service.error.ContextProvider as KeyboardUtils
import com.hello7890.adapter.ModuleAdapter
import app.core.ui.base.BaseBindingFragment
import app.ui.binding2.ListPanelBinding2
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCRecordType
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import com.elretra.cameratranslator.ui.vm.HandlerType
import com.elretra.cameratranslator.ui.vm.RecordVm

@Route(path = "/app/MANAGER_FILE_MOVE")
class ManagerMoveFileToFolderFragment : BaseBindingFragment<ListPanelBinding2>() {

    // 没有传入目标文件夹时使用一个空的文件夹记录
    private val targetFolder by lazy {
        arguments?.getParcelable<RCOcrRecordBean>("data")
            ?: RCOcrRecordBean(recordName = "", recordType = RCRecordType.FOLDER, parentId = "")
    }

    /**
     * Empty string means the top level; the back button checks it to choose between leaving the
     * screen and returning to the top.
     */
    private var currentFolderId = ""
    private val recordViewModel by activityViewModels<RecordViewModel>()
    private val recordVm by lazy {
        // Created on first use in setupBinding; the trailing lambda receives the current selected
        // count after each selection change.
        RecordVm(requireBetterActivity(), recordViewModel, HandlerType.MANAGER, true, {
            updateSelectionState(it)
        })
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_manager_move_file_to_folder
    }

    override fun setupBinding(dataBinding: ListPanelBinding2) {
        mDataBinding.setClick(this)
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireBetterActivity())
        mDataBinding.recyclerView.adapter = ModuleAdapter(recordVm)
        // 初始化状态
        updateSelectionState(0)
        recordVm.setOnItemClickListener { item, position, type ->
            // 处理 item 点击事件，例如进入文件夹或预览文件
            if (item.recordType == RCRecordType.FILE) {
                recordVm.toggleSelection(item, position)
            } else {
                currentFolderId = item.id
                // Each query result arrives through the LiveData observer below and replaces the
                // list that is shown.
                recordViewModel.queryRecord(currentFolderId)
            }
        }
        observeLiveData(recordViewModel.recordListLiveData) {
            recordVm.setData(it)
        }
        // The first load is at the top level, because currentFolderId starts empty.
        recordViewModel.queryRecord(currentFolderId)
    }

    fun updateSelectionState(selectedCount: Int) {
        mDataBinding.run {
            // For example, with 3 files and 3 selected, the button offers to unselect all; with 2
            // selected, it offers to select all.
            val isAllSelected = selectedCount == recordVm.fileCount
            btnSelectAll.text = if (isAllSelected) getString(R.string.all_unselect) else getString(R.string.all_select)
            // With 0 selected, this reads "移动 (0)" and the button is disabled.
            btnMove.text = "移动 (${selectedCount})"
            btnMove.isEnabled = selectedCount > 0
        }
    }

    override fun onViewClick(view: View) {
        mDataBinding.run {
            when (view) {
                btnBack -> {
                    if (currentFolderId == "") {
                        requireBetterActivity().supportFinishAfterTransition()
                    } else {
                        // Back goes straight to the top level, not to the parent folder.
                        currentFolderId = ""
                        recordViewModel.queryRecord(currentFolderId)
                    }
                }

                btnSelectAll -> {
                    recordVm.toggleSelectAll()
                }

                btnMove -> {
                    // The destination is always targetFolder, whichever folder is being browsed;
                    // the toast and finish run only inside the completion callback.
                    recordViewModel.moveRecord(targetFolder, recordVm.selectedRecords) {
                        KeyboardUtils.showToast(R.string.rc_move_success)
                        requireBetterActivity().supportFinishAfterTransition()
                    }
                }
            }
        }
    }
}

// The layout's three tagged text views, in their order: back, select all, move.
private val ListPanelBinding2.btnBack get() = thirdText
private val ListPanelBinding2.btnSelectAll get() = firstText
private val ListPanelBinding2.btnMove get() = secondText
