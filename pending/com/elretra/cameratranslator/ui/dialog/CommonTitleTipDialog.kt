package com.elretra.cameratranslator.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import app.common.base.databinding.CloseClickListener
import app.ui.dialog.BaseBindingDialog
import app.toolkit.android.core.view.util.ext.debounceClick
import app.toolkit.android.core.view.util.ext.visibleIf
import com.elretra.cameratranslator.R

/**
 * 通用标题提示对话框
 */
class CommonTitleTipDialog(
        context: Context,
        title: String, content: String,
        leftText: String, rightText: String
) : BaseBindingDialog<CloseClickListener>(
        context,
        LayoutInflater.from(context).inflate(R.layout.dialog_common_tip_options, null),
        true
) {
    /**
     * Both callbacks are read when a button is clicked, so they can be set after construction. If
     * a callback is null, the click only closes the dialog.
     */
    var rightCallback: (() -> Unit)? = null
    var leftCallback: (() -> Unit)? = null


    init {
        mDataBinding.tvTitle.let {
            // An empty title hides the title view instead of leaving a blank line.
            it.visibleIf(title.isNotEmpty())
            it.text = title
        }
        mDataBinding.tvContent.run { text = content }
        mDataBinding.btnLeft.run { text = leftText }
        mDataBinding.btnRight.run { text = rightText }
        mDataBinding.btnLeft.run {
            debounceClick {
                // The dialog is dismissed before the callback runs, so it is already closing when
                // the callback executes.
                dismiss()
                leftCallback?.invoke()
            }
        }
        mDataBinding.btnRight.run {
            debounceClick {
                dismiss()
                rightCallback?.invoke()
            }
        }
    }
}
