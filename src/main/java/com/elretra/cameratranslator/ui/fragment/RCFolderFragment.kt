/*
 * Shows the contents of one record folder, passed in as the "record" argument, through a list
 * adapter fed by a view model shared with the activity. Each resume stores the folder id in a
 * shared constant and requests its children. The observed list replaces the adapter data, and the
 * adapter's count callback rewrites the title. Tapping a file record opens its preview and marks
 * it read, and the buttons lead to the manage, back and search screens.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.prefs.AppSettings
import app.core.main.databinding.FragmentFolderBinding
import app.core.common.di.fragment.FolderFragmentBase
import com.hello7890.adapter.ModuleAdapter
import com.elretra.cameratranslator.ui.vm.HandlerType
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCRecordConstant
import com.elretra.cameratranslator.model.bean.RCRecordType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.vm.RecordVm

@Route(path = "/app/idPage")
class RCFolderFragment : FolderFragmentBase<FragmentFolderBinding>() {

    private val recordViewModel: RCFolderRecordViewModel by activityViewModels()

    /**
     * Falls back to an empty bean when there is no "record" argument, so later reads of id and
     * type always have an object.
     */
    private val record: RCOcrRecordBean by lazy {
        arguments?.getParcelable("record") ?: RCOcrRecordBean()
    }

    /**
     * ID folders get the IDSHOW handler and every other type gets SHOW. The trailing lambda
     * receives a count and passes it to the title.
     */
    private val adapter: RecordVm by lazy {
        RecordVm(
            requireBetterActivity(),
            recordViewModel,
            if (record.recordType == RCRecordType.IDFOLDER) HandlerType.IDSHOW else HandlerType.SHOW
        ) {
            updateTitle(it)
        }
    }

    /**
     * ID folders show the count in the formatted string. Other types show the cloud label, "/" and
     * the folder name, and ignore the size.
     */
    private fun updateTitle(size: Int) {
        when (record.recordType) {
            RCRecordType.IDFOLDER -> {
                mDataBinding.tvName.text =
                    String.format(getString(R.string.ticket_office), size)
            }
            else -> {
                mDataBinding.tvName.text =
                    getString(com.elretra.cameratranslator.R.string.oss_cloud) + "/" + record.recordName
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_folder


    override fun initView(dataBinding: FragmentFolderBinding) {
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(requireBetterActivity())
        dataBinding.recyclerView.adapter = ModuleAdapter(adapter)
        dataBinding.setClick(this)
        // Fills the title from childSize before any query result arrives.
        updateTitle(record.childSize)

        observeViewModel(recordViewModel)
        observeLiveData(recordViewModel.recordListLiveData) { data ->
            adapter.setData(data)
        }
        adapter.setOnItemClickListener { data, dataPosition, _ ->
            val context = requireBetterActivity()
            // Users who still have to bind an account are sent to the login page first
            if (AppSettings.userSession.currentUser().needBindVirtual()) {
                AppRouter.build("/app/login").navigation(context)
                return@setOnItemClickListener
            }
            // Only FILE records react to a tap.
            if (data.recordType == RCRecordType.FILE) {
                RouterUtils.openRecordPreview(context, data)
                // Only unread records are updated, and the callback then redraws just that row.
                if (!data.isRead) {
                    recordViewModel.updateRecordRead(data){
                        adapter.refreshItem(dataPosition)
                    }

                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RCRecordConstant.CURRENT_PARENT_ID = ""
    }

    override fun onResume() {
        super.onResume()
        mDataBinding.btnSearch.text = AppSettings.currentParentName
        // Set again on every resume, so returning from another screen restores this folder as
        // current and reloads children that may have changed.
        RCRecordConstant.CURRENT_PARENT_ID = record.id
        recordViewModel.queryRecord(record.id)
    }

    override fun onViewClick(view: View) {
        when (view) {
            mDataBinding.btnManage -> {
                AppRouter.build("/app/ManagerRecord")
                    .withParcelableArrayList("recordList", ArrayList(adapter.getList()))
                    .withBoolean("isIdFolder", record.recordType == RCRecordType.IDFOLDER)
                    .withBoolean("dialog", true)
                    .navigation(requireBetterActivity())
            }
            mDataBinding.btnBack -> requireBetterActivity().onBackPressed()
            mDataBinding.btnSearch -> {
                AppRouter.build("/app/SearchRecord").withString("parentId", record.id)
                    .navigation(requireBetterActivity())
            }
        }
    }

}
