package com.elretra.cameratranslator.ui.fragment

import android.view.ViewGroup
import app.service.error.ContextProvider
import app.ui.main.binding2.TicketItemInfoBinding
import com.hello7890.adapter.DataBindingViewModule
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCTicketInfo

/** The info tab's rows: a title and its editable content each. */
class ContentItemVm(
    private val block: () -> Unit = {}
) : DataBindingViewModule<RCTicketInfo, TicketItemInfoBinding>(R.layout.vm_ticket_item_info) {
    val bottomMargin: Int

    init {
        val application = ContextProvider.getContext()
        // Read once at construction and applied only to the last row's bottom margin.
        bottomMargin = application.getResources().getDimensionPixelOffset(R.dimen.size52)
    }

    override fun onBindData(
        dataBinding: TicketItemInfoBinding,
        item: RCTicketInfo,
        position: Int,
        vb: Int
    ) {
        dataBinding.apply {
            val tvTitle = textView
            val etContent = changeEditText
            // The title is shown with a trailing colon ahead of the editable content.
            tvTitle.text = "${item.title}:"
            // Edits write straight into the bound RCTicketInfo, so the list always holds the typed
            // text. Set before the text: a reused row's old listener would write this row's text
            // into the record it showed before.
            etContent.onEditChange = {
                item.content = it
            }
            etContent.setText(item.content)
            val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
            // Only the last item gets extra bottom spacing
            if (position == (getDataSize() - 1)) {
                layoutParams.bottomMargin = bottomMargin
            } else {
                layoutParams.bottomMargin = 0
            }
            // Reassigning the params makes the margin change take effect.
            root.layoutParams = layoutParams
        }
    }
}
