/*
 * Lists the records passed in the fragment arguments and lets the user select some, then delete,
 * copy or move them. RecordVm holds the selection and reports each new selected count to
 * updateSelectState, which refreshes the title, the select-all label and two overlay views.
 * Deletion goes through the activity-scoped RecordViewModel after confirmation. Copy and move send
 * the selection to "/app/copyAndMove". Delete, copy and move each finish the host activity
 * afterwards, and delete does so only once confirmed.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hello7890.adapter.ModuleAdapter
import app.core.ui.base.BaseBindingFragment
import app.ui.binding2.ListPanelBinding3
import app.ui.dialog2.ConfirmDialog2
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import com.elretra.cameratranslator.ui.vm.HandlerType
import com.elretra.cameratranslator.ui.vm.RecordVm

@Route(path = "/app/ManagerRecord")
class RCManagerRecordFragment : BaseBindingFragment<ListPanelBinding3>() {
    private val recordList by lazy {
        // Falls back to an empty list when there are no arguments or no "recordList" entry, so
        // setData never receives null.
        arguments?.getParcelableArrayList<RCOcrRecordBean>("recordList") ?: arrayListOf()
    }
    private val isIdFolder by lazy {
        arguments?.getBoolean("isIdFolder", false) ?: false
    }

    /**
     * Obtained from the host activity rather than owned by this fragment, so deletions go to the
     * activity's shared instance.
     */
    private val recordViewModel: RecordViewModel by activityViewModels()
    val mRecordVm by lazy {
        // Built lazily on first use in initView, and every selection change passes the new
        // selected count to updateSelectState.
        RecordVm(requireBetterActivity(), recordViewModel, HandlerType.MANAGER, onSelectionChanged = { updateSelectState(it) })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_manager_record
    }

    override fun initView(dataBinding: ListPanelBinding3) {
        mDataBinding.setClick(this)
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireBetterActivity())
        mDataBinding.recyclerView.adapter = ModuleAdapter(mRecordVm)
        mRecordVm.setData(recordList)
        // ID folders offer only deletion, so the copy and move buttons are hidden.
        mDataBinding.btnCopy.isVisible = !isIdFolder
        mDataBinding.btnMove.isVisible = !isIdFolder
        // Puts the title and select-all label into the nothing-selected state before any item is
        // tapped.
        updateSelectState(0)
        mRecordVm.setOnItemClickListener { t, position, _ ->
            mRecordVm.toggleSelection(t, position)
        }
    }

    override fun onViewClick(view: View) {
        when(view) {
            mDataBinding.ivBack -> requireBetterActivity().supportFinishAfterTransition()
            mDataBinding.btnSelectAll -> mRecordVm.toggleSelectAll()
            mDataBinding.btnDelete -> {
                // the second and fourth constructor arguments are left at their defaults
                val deleteDialog = ConfirmDialog2(requireBetterActivity(), R.string.record_delete_selected_confirm, confirmColor = requireBetterActivity().resources.getColor(R.color.colorFF6666))
                deleteDialog.show()
                deleteDialog.confirmCallback = {
                    recordViewModel.delete(ArrayList(mRecordVm.selectedRecords))
                    requireBetterActivity().supportFinishAfterTransition()
                }
            }

            mDataBinding.btnCopy -> {
                AppRouter.build("/app/copyAndMove")
                    .withParcelableArrayList("recordList", ArrayList(mRecordVm.selectedRecords))
                    .withBoolean("animation", true).withBoolean("isMove", false).withBoolean("dialog", false)
                    .navigation(requireBetterActivity())
                requireBetterActivity().supportFinishAfterTransition()
            }

            mDataBinding.btnMove -> {
                AppRouter.build("/app/copyAndMove")
                    .withParcelableArrayList("recordList", ArrayList(mRecordVm.selectedRecords))
                    .withBoolean("animation", true).withBoolean("isMove", true).withBoolean("dialog", false)
                    .navigation(requireBetterActivity())
                requireBetterActivity().supportFinishAfterTransition()
            }
        }
    }

    fun updateSelectState(selectedCount: Int) {
        // The label switches to unselect only when every file is selected and at least one exists.
        // With 3 files and 3 selected it reads all_unselect; with 0 files and 0 selected it stays
        // all_select.
        val selectText = if (selectedCount == mRecordVm.fileCount && selectedCount > 0) R.string.all_unselect else R.string.all_select
        mDataBinding.btnSelectAll.text = getString(selectText)
        mDataBinding.tvTitle.text = String.format(getString(R.string.select_office), selectedCount.toString())
        // viewAlpha shows while nothing is selected, and viewAlpha2 shows only while the list
        // itself is empty.
        mDataBinding.viewAlpha.isVisible = selectedCount == 0
        mDataBinding.viewAlpha2.isVisible = mRecordVm.fileCount == 0
    }

    companion object {
        const val defaultIndex = 0
    }
}
