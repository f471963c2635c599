/*
 * Two-button prompt dialog. The constructor fills in the title, message and both button labels. A
 * click on either button dismisses the dialog and then runs that side's optional callback. The
 * callbacks are read at click time, so they can be assigned after construction.
 */
package com.elretra.cameratranslator.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import app.ui.binding2.TextRowBinding
import app.ui.dialog.BaseBindingDialog
import app.common.ktx.base.core.lib.ext.visible
import app.core.ui.view.setOnClick
import com.elretra.cameratranslator.R

/**
 * 通用标题提示对话框
 */
class CommonTitleTipDialog(
        context: Context,
        title: String, content: String,
        leftText: String, rightText: String
) : BaseBindingDialog<TextRowBinding>(
        context,
        LayoutInflater.from(context).inflate(R.layout.dialog_common_title_tip, null),
        true
) {
    var rightCallback: (() -> Unit)? = null
    var leftCallback: (() -> Unit)? = null


    init {
        mDataBinding.actionText.let {
            // The title row is shown only when the title is not empty.
            it.visible(title.isNotEmpty())
            it.text = title
        }
        mDataBinding.valueText.run { text = content }
        mDataBinding.titleText.run { text = leftText }
        mDataBinding.subtitleText.run { text = rightText }
        mDataBinding.titleText.run {
            setOnClick {
                dismiss()
                leftCallback?.invoke()
            }
        }
        mDataBinding.subtitleText.run {
            setOnClick {
                dismiss()
                rightCallback?.invoke()
            }
        }
    }
}
