/*
 * A dialog built from the dialog_no_support_ar layout whose OK button runs the caller's block and
 * then dismisses itself.
 */
package com.elretra.cameratranslator.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import app.ui.binding2.SingleLabelBinding
import app.ui.dialog.BaseBindingDialog
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.R

class NoSupportArDialog(context: Context, block: () -> Unit) :
    BaseBindingDialog<SingleLabelBinding>(
        context,
        LayoutInflater.from(context).inflate(R.layout.dialog_no_support_ar, null),
        false,
    ) {

    init {
        val binding = mDataBinding as SingleLabelBinding
        ViewUtils.setOnClick(binding.btnOk) {
            // The block runs before dismiss, so the dialog is still showing while the block
            // executes.
            block.invoke()
            dismiss()
        }
    }
}
