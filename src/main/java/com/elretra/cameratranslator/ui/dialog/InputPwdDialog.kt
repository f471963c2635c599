/*
 * A password-entry dialog that checks the trimmed input and hands it to onPasswordConfirmed. A
 * text watcher hides the error message while the user types and shows the clear icon only when the
 * text is not blank. The cancel button only hides the keyboard and closes the dialog. The clear
 * icon empties the field, which runs the watcher again.
 */
package com.elretra.cameratranslator.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.ui.binding2.InputDialogBinding
import app.ui.dialog.BaseBindingDialogFragment
import app.service.error.ContextProvider as KeyboardUtils
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.R

class InputPwdDialog : BaseBindingDialogFragment<InputDialogBinding>(R.layout.dialog_input_password) {
    @JvmField
    var onPasswordConfirmed: ((String) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.apply {
            etPwd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                @SuppressLint("UseCompatLoadingForDrawables")
                override fun afterTextChanged(s: Editable) {
                    tvMsg.visibility = View.INVISIBLE
                    // Whitespace-only input counts as empty, so text of just spaces hides the
                    // clear icon.
                    ViewUtils.setVisible(ivPwdDel,
                        !TextUtils.isEmpty(s.trim().toString()))
                }
            })
            ViewUtils.setOnClick(btnLeft) {
                KeyboardUtils.hideKeyboard(etPwd)
                closeDialog()
            }
            ViewUtils.setOnClick(btnRight) {
                // Both the empty check and the callback use this trimmed value, so " abc " is
                // delivered as "abc".
                val pwd: String = etPwd.text.toString().trim()
                if (TextUtils.isEmpty(pwd)) {
                    ViewUtils.setVisible(dataBinding.tvMsg, true)
                    dataBinding.tvMsg.text = "密码不能为空"
                } else {
                    KeyboardUtils.hideKeyboard(etPwd)
                    closeDialog()
                    // Called only after the keyboard is hidden and closeDialog has run.
                    onPasswordConfirmed?.invoke(pwd)
                }
            }
            ViewUtils.setOnClick(ivPwdDel) {
                etPwd.setText(null)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

// The binding's fields carry the decompiler's names: cancel, confirm, password field, clear icon, message.
private val InputDialogBinding.btnLeft get() = titleView
private val InputDialogBinding.btnRight get() = messageView
private val InputDialogBinding.etPwd get() = inputEdit
private val InputDialogBinding.ivPwdDel get() = clearIcon
private val InputDialogBinding.tvMsg get() = confirmView
