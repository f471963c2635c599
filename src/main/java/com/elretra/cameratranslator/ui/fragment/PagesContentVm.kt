package com.elretra.cameratranslator.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.main.binding2.RecyclerConstraintBinding as ListBinding
import com.hello7890.adapter.DataBindingViewModule
import com.hello7890.adapter.ModuleAdapter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCTicketInfo

/**
 * 页面内容子项，以列表展示识别记录的内容
 */
class PagesContentVm(private val block: () -> Unit = {}) : DataBindingViewModule<RCOcrRecordBean, ListBinding>(R.layout.vm_pages_content) {

    // Shared by every bind, so it is cleared before each use; otherwise tickets from earlier
    // records would pile up.
    val ticketInfos = arrayListOf<RCTicketInfo>()

    /** The record shown: the one page of the info tab (its rows are the record's before the tab is first shown). */
    fun bindRecord(record: RCOcrRecordBean) {
        ticketInfos.clear()
        ticketInfos.addAll(record.a4Image.getTicketInfo())
        setData(listOf(record))
    }

    override fun onBindData(binding: ListBinding, data: RCOcrRecordBean, position: Int, type: Int) {
        val vm: ContentItemVm
        // A ContentItemVm held in the tag is reused; otherwise a new one gets its own layout
        // manager and adapter.
        if (binding.list.tag != null) {
            vm = binding.list.tag as ContentItemVm
        } else {
            vm = ContentItemVm(block)
            binding.list.layoutManager = LinearLayoutManager(binding.list.context)
            binding.list.adapter = ModuleAdapter(vm)
        }
        ticketInfos.clear()
        ticketInfos.addAll(data.a4Image.getTicketInfo())
        binding.list.tag = vm
        // With no tickets the list is empty (the module library's empty and failed states are not in its
        // stand-in).
        vm.setData(ticketInfos)
    }
}
