package com.elretra.cameratranslator.ui.fragment

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.adapter.core.holder.ErrorViewHolder
import app.adapter.core.state.ModuleState
import app.main.base.module.BaseBindingFragment
import app.main.translator.databinding.BaseLinearTextBinding
import app.main.translator.databinding.EditTextBinding
import app.service.error.ContextProvider
import click.ext.bindClick
import com.hello7890.adapter.BaseViewHolder
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCTicketInfo

class ContentItemVm(
    private val block: () -> Unit = {}
) : BaseBindingFragment(R.layout.item_rc_ticket_info) {
    val bottomMargin: Int

    init {
        addTypeMapping()
        val application = ContextProvider.getContext()
        // Read once at construction and applied only to the last row's bottom margin.
        bottomMargin = application.getResources().getDimensionPixelOffset(R.dimen.size52)
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<ModuleState>? {
        // The empty state inflates layout_empty_view and binds no data.
        return Holder(parent, R.layout.layout_empty_view, parent)
    }

    override fun onCreateFailHolder(parent: ViewGroup): BaseViewHolder<ModuleState>? {
        return object : ErrorViewHolder(R.layout.layout_error_view, parent) {
            override fun onBindData(item: ModuleState, vb: Int, position: Int) {
                val btnLinearTextBinding = mDataBinding as BaseLinearTextBinding
                // The error view's button runs the constructor's block, which does nothing by
                // default.
                bindClick(btnLinearTextBinding.btnOcr) { block.invoke() }
            }
        }
    }

    override fun onBindData(
        dataBinding: ViewDataBinding,
        item: Any,
        position: Int,
        vb: Int
    ) {
        val hd1 = dataBinding as EditTextBinding
        hd1.apply {
            val info = item as RCTicketInfo
            // The title is shown with a trailing colon ahead of the editable content.
            tvTitle.text = "${info.title}:"
            etContent.setText(info.content)
            val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
            // Only the last item gets extra bottom spacing
            if (position == (itemCount - 1)) {
                layoutParams.bottomMargin = bottomMargin
            } else {
                layoutParams.bottomMargin = 0
            }
            // Reassigning the params makes the margin change take effect.
            root.layoutParams = layoutParams
            // Edits write straight into the bound RCTicketInfo, so the list always holds the typed
            // text.
            etContent.setOnEditChange {
                info.content = it
            }
        }
    }

    class Holder(parent: ViewGroup?, emptyView: Int, parent1: ViewGroup?) :
        BaseViewHolder<ModuleState>(emptyView, parent1) {
        override fun onBindData(item: ModuleState, vb: Int, position: Int) {
        }
    }
}
