package com.elretra.cameratranslator.ui.fragment

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.main.databinding.ListBinding
import app.base.ui.binding.BindingItem
import app.widget.adapter.PdfImageAdapter
import app.widget.adapter.listener.ItemListener
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCTicketInfo

/**
 * 页面内容子项，以列表展示识别记录的内容
 */
class PagesContentVm(private val block: () -> Unit = {}) : BindingItem(R.layout.item_popup_window) {

    // Shared by every bind, so it is cleared before each use; otherwise tickets from earlier
    // records would pile up.
    private val ticketInfos = arrayListOf<RCTicketInfo>()

    override fun bindData(binding: ViewDataBinding, data: Any, position: Int, type: Int) {
        binding as ListBinding
        data as RCOcrRecordBean
        val vm: ContentItemVm
        // A ContentItemVm held in the tag is reused; otherwise a new one gets its own layout
        // manager and adapter.
        if (binding.contentInfo.tag != null) {
            vm = binding.contentInfo.tag as ContentItemVm
        } else {
            vm = ContentItemVm(block)
            binding.contentInfo.layoutManager = LinearLayoutManager(binding.contentInfo.context)
            binding.contentInfo.adapter = PdfImageAdapter(vm)
        }
        ticketInfos.clear()
        ticketInfos.addAll(data.a4Image.info_2)
        if (ticketInfos.isNotEmpty()) {
            vm.bindTickets(ticketInfos)
        } else {
            // With no tickets, every item gets a result: selected at index 0 if the image was
            // recognised, failed with code -1 if not.
            if (data.a4Image.isOcr) {
                vm.items.forEach {
                    (it as ItemListener).onSelect(0)
                }
            } else {
                vm.items.forEach {
                    (it as ItemListener).onFail(-1, "")
                }
            }
        }
    }
}
