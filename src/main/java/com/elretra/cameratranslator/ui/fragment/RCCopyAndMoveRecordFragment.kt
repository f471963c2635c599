/*
 * Lets the user pick a destination folder, then copies or moves the records passed in the fragment
 * arguments into it. The mCurrentFolder LiveData drives browsing: each change updates the title
 * and buttons, queries that folder's contents through the shared RecordViewModel, and re-checks
 * whether OK may be pressed. Query results come back through recordListLiveData into RecordVm,
 * which backs the list adapter, and tapping a folder item sets mCurrentFolder again. Pressing OK
 * passes the chosen folder and records to moveRecord or copyRecord, whose callback shows a toast
 * and finishes the activity.
 */
package com.elretra.cameratranslator.ui.fragment

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCRecordConstant
import com.elretra.cameratranslator.model.bean.RCRecordType
import com.elretra.cameratranslator.ui.dialog.RCCreateNewFolderDialog
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import com.elretra.cameratranslator.ui.vm.HandlerType
import com.elretra.cameratranslator.ui.vm.RecordVm
import com.elretra.cameratranslator.utils.PermissionHelper
import com.elretra.cameratranslator.utils.QuickToast
import app.core.common.di.fragment.RecordFragmentBase
import com.hello7890.adapter.ModuleAdapter
import app.ui.binding2.ListScreenBinding
import app.ui.util.ViewUtils

@Route(path = "/app/copyAndMove")
class RCCopyAndMoveRecordFragment : RecordFragmentBase<ListScreenBinding>() {
    lateinit var mToast: QuickToast

    private var cachedRecords: List<RCOcrRecordBean>? = null
    /**
     * Records to act on, read once from the "recordList" argument; an empty list when the argument
     * is missing.
     */
    private val recordList: ArrayList<RCOcrRecordBean> by lazy {
        arguments?.getParcelableArrayList("recordList") ?: arrayListOf()
    }
    /**
     * Chooses move over copy; false when the argument is missing.
     */
    private val isMove: Boolean by lazy {
        arguments?.getBoolean("isMove", false) ?: false
    }
    /**
     * Scoped to the host activity, so folder queries and copy/move calls share the activity's
     * instance.
     */
    private val viewModel: RecordViewModel by activityViewModels()
    /**
     * Stands for the top level; initView, the OK handler and isFullScreen all fall back to it.
     */
    private var rootRecord: RCOcrRecordBean = RCOcrRecordBean(id = "", parentId = "")
    private var mCurrentFolder: MutableLiveData<RCOcrRecordBean> = MutableLiveData()
    private val mRecordVm: RecordVm by lazy {
        // Built with HandlerType.COPY in both copy and move mode.
        RecordVm(requireBetterActivity(), viewModel, HandlerType.COPY)
    }

    override fun initView(dataBinding: ListScreenBinding) {
        mDataBinding.setClick(this)
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireBetterActivity())
        mDataBinding.recyclerView.adapter = ModuleAdapter(mRecordVm)
        mDataBinding.btnOk.setText(if (isMove) R.string.rc_sure_to_move else R.string.rc_sure_to_copy)
        observeViewModel(viewModel)
        observeLiveData(viewModel.recordListLiveData) {
            mRecordVm.setData(it)
            if (cachedRecords == null) cachedRecords = it
        }
        observeLiveData(viewModel.pdfRecordResult) {
            // A null pdf result is ignored; any other is inserted into the shown list.
            mRecordVm.insertRecord(it ?: return@observeLiveData)
        }
        observeLiveData(mCurrentFolder) {
            // A null or empty folder name marks the top level, which is queried without a parent
            // id; any other folder is queried by its own id.
            if (TextUtils.isEmpty(it.recordName)) {
                ViewUtils.setVisible(mDataBinding.btnBack, false)
                ViewUtils.setVisible(mDataBinding.btnCreateFolder, true)
                mDataBinding.tvTitle.setText(R.string.rc_master)
                viewModel.queryRecord()
            } else {
                ViewUtils.setVisible(mDataBinding.btnBack, true)
                ViewUtils.setVisible(mDataBinding.btnCreateFolder, false)
                mDataBinding.tvTitle.text = it.recordName
                viewModel.queryRecord(it.id)
            }
            // The records' folder is read from the last of them (all share one parent; only files
            // are picked). With no record the OK button keeps its state.
            val lastFolder = recordList.lastOrNull()
            if (lastFolder != null) {
                // Moving into the folder the records already belong to is not allowed
                if (lastFolder.parentId == mCurrentFolder.value?.id && isMove) {
                    mDataBinding.btnOk.isEnabled = false
                    mDataBinding.btnOk.alpha = 0.6f
                } else {
                    mDataBinding.btnOk.isEnabled = true
                    mDataBinding.btnOk.alpha = 1f
                }
            }
        }
        // Setting the root here makes the observer lay out the top-level screen, and the query
        // below also loads the top-level contents.
        mCurrentFolder.value = rootRecord
        viewModel.queryRecord()
        // Only folder taps navigate; tapping any other record type does nothing here.
        mRecordVm.setOnItemClickListener { recordBean, _, _ ->
            if (recordBean.recordType == RCRecordType.FOLDER) {
                ViewUtils.setVisible(mDataBinding.btnBack, true)
                ViewUtils.setVisible(mDataBinding.btnCreateFolder, false)
                mDataBinding.tvTitle.text = recordBean.recordName
                if (recordBean.recordType == RCRecordType.FOLDER) {
                    mCurrentFolder.value = recordBean
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the shared parent id on every resume, whatever folder is being browsed; this
        // screen keeps its own position only in mCurrentFolder.
        RCRecordConstant.CURRENT_PARENT_ID = ""
    }

    override fun onViewClick(view: View) {
        if (view == mDataBinding.btnBack) {
            requireBetterActivity().onBackPressed()
        } else if (view == mDataBinding.btnCreateFolder) {
            // The new-folder dialog is opened from the callback given to requestStoragePermission
            // and receives the entries currently listed.
            PermissionHelper.requestStoragePermission(requireBetterActivity(), {
                RCCreateNewFolderDialog(requireBetterActivity(), viewModel, mRecordVm.getList()).show()
            })
        } else if (view == mDataBinding.btnClose) {
            requireBetterActivity().supportFinishAfterTransition()
        } else if (view == mDataBinding.btnOk) {
            // mCurrentFolder is set during initView, so rootRecord here only covers a null value.
            val folder = mCurrentFolder.value ?: rootRecord
            if (isMove) {
                // The toast and finishing happen only inside the callback, after the view model
                // reports the move done.
                viewModel.moveRecord(folder, recordList) {
                    mToast.showResId(R.string.rc_move_success)
                    requireBetterActivity().supportFinishAfterTransition()
                }
            } else {
                viewModel.copyRecord(folder, recordList) {
                    mToast.showResId(R.string.rc_copy_success)
                    requireBetterActivity().supportFinishAfterTransition()
                }
            }
        }
    }

    override fun isFullScreen(): Boolean {
        // Inside a subfolder (back button visible) this jumps straight to the top level and
        // returns true; at the top level it changes nothing and returns false.
        return if (ViewUtils.isVisible(mDataBinding.btnBack)) {
            mCurrentFolder.value = rootRecord
            true
        } else {
            false
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_copy_and_move
    }
}
