/*
 * Asks for a password and compares the trimmed entry with the one given to the constructor. A
 * match passes the entry to callback and closes the dialog; an empty or wrong entry shows a
 * message in tvMsg instead. A text watcher hides that message on every edit and shows the clear
 * button only while the trimmed text is non-empty.
 */
package com.elretra.cameratranslator.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.ui.dialog.BaseBindingDialogFragment
import app.base.view.binding.InputDialogBinding
import app.library.common.base.ui.view.ext.setOnClick
import app.library.common.base.ui.view.ext.setVisible
import com.elretra.cameratranslator.R

class InputPasswordDialog : BaseBindingDialogFragment<InputDialogBinding> {

    private val password: String
    /**
     * Invoked only on a match, just before dismiss; if it is null, a match only closes the dialog.
     */
    var callback: ((String) -> Unit)? = null

    constructor(password: String) : super(R.layout.input_dialog) {
        this.password = password
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dataBinding = this.dataBinding
        dataBinding.etPwd.addTextChangedListener(PasswordTextWatcher(dataBinding))
        dataBinding.btnLeft.setOnClick { dismiss() }
        dataBinding.btnRight.setOnClick {
            // Trimming means an entry of "abc " matches a stored "abc".
            val pwd = dataBinding.etPwd.text.toString().trim()
            when {
                TextUtils.isEmpty(pwd) -> showError(this, "密码不能为空")
                TextUtils.equals(pwd, password) -> {
                    callback?.invoke(pwd)
                    dismiss()
                }

                else -> showError(this, "密码错误")
            }

        }
        // Clearing the text fires the watcher, which hides both the message and this clear button.
        dataBinding.ivPwdDel.setOnClick { dataBinding.etPwd.setText(null) }
    }

    companion object {
        fun showError(dialog: InputPasswordDialog, msg: String) {
            dialog.dataBinding.tvMsg.setVisible(true)
            dialog.dataBinding.tvMsg.text = msg
        }
    }

    private class PasswordTextWatcher(private val binding: InputDialogBinding) : TextWatcher {

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun afterTextChanged(s: Editable) {
            // INVISIBLE keeps the view's space in the layout, so the dialog does not resize as the
            // message appears and disappears.
            binding.tvMsg.visibility = View.INVISIBLE
            binding.ivPwdDel.setVisible(!TextUtils.isEmpty(s.toString().trim()))
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }
}
