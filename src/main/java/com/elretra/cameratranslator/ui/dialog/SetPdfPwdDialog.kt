/*
 * Asks for a password twice, checks it, and hands it to onPasswordSet. The confirm button runs its
 * checks in order: empty password, empty confirmation, match, then pattern and length; the first
 * failure is written to tvMsg and the dialog stays open. Each field's watcher hides that message
 * on any edit and shows the field's clear icon only while the field holds non-blank text. The
 * extension properties at the end map the names used here onto the binding's fields.
 */
package com.elretra.cameratranslator.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.core.ui.view.setOnClick as onClick
import app.common.ktx.base.core.lib.ext.visible as setVisible
import app.ui.binding2.EditorPanelBase
import app.ui.dialog.BaseBindingDialogFragment
import com.elretra.cameratranslator.R

class SetPdfPwdDialog : BaseBindingDialogFragment<EditorPanelBase>(R.layout.dialog_set_pdf_pwd) {


    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Left null, a valid password just closes the dialog.
     */
    var onPasswordSet: ((String) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the binding once, so the listeners below capture this value.
        val dataBinding = dataBinding
        dataBinding.etConfirmPwd.addTextChangedListener(ConfirmPwdDelWatcher(dataBinding))
        dataBinding.etPwd.addTextChangedListener(PwdDelWatcher(dataBinding))
        dataBinding.btnLeft.onClick {
            dismissDialog()
        }
        dataBinding.btnRight.onClick {
            // Both inputs are trimmed, so "  abc123  " is checked as "abc123" and spaces alone
            // count as empty.
            val pwd = dataBinding.etPwd.text.toString().trim()
            val confirmPwd = dataBinding.etConfirmPwd.text.toString().trim()
            // Equality is tested before the pattern, so two different invalid inputs get the
            // mismatch message.
            if (TextUtils.isEmpty(pwd)) {
                showMessage("密码不能为空")
            } else if (TextUtils.isEmpty(confirmPwd)) {
                showMessage("确认密码不能为空")
            } else if (TextUtils.equals(pwd, confirmPwd)) {
                // 6 to 16 letters, digits or allowed symbols
                if (pwd.matches(Regex("[0-9a-zA-Z\\-_=\\[\\]~!@#$%^*()+]{6,16}"))) {
                    // The callback runs before dismissal, while the dialog is still attached.
                    onPasswordSet?.invoke(pwd)
                    dismissDialog()
                } else {
                    // Only a pattern failure reaches here. A length of 6 to 16 gets the last
                    // message.
                    if (pwd.length < 6) {
                        // For example, "abc12" has length 5 and gets this message, while "abc
                        // 1234" has length 8 and falls to the illegal-character message.
                        showMessage("密码至少6位")
                    } else if (pwd.length > 16) {
                        showMessage("密码最多16位")
                    } else {
                        showMessage("密码含有非法字符")
                    }
                }
            } else {
                showMessage("两次输入的密码不一致")
            }
        }

        dataBinding.ivPwdDel.onClick {
            // Emptying the field fires its watcher, which hides the clear icon and the message.
            dataBinding.etPwd.setText(null)
        }

        dataBinding.ivConfirmPwdDel.onClick {
            dataBinding.etConfirmPwd.setText(null)
        }
    }


    /**
     * The watchers set tvMsg to INVISIBLE rather than GONE, so showing it again does not shift the
     * layout.
     */
    private fun showMessage(message: String) {
        dataBinding.tvMsg.setVisible(true)
        dataBinding.tvMsg.text = message
    }

    class PwdDelWatcher(private val binding: EditorPanelBase) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun afterTextChanged(s: Editable) {
            binding.tvMsg.visibility = View.INVISIBLE
            // Whitespace-only text keeps the icon hidden, matching the trimmed empty check on
            // submit.
            binding.ivPwdDel.setVisible(!TextUtils.isEmpty(s.trim().toString()))
        }
    }

    class ConfirmPwdDelWatcher(private val binding: EditorPanelBase) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun afterTextChanged(s: Editable) {
            binding.tvMsg.visibility = View.INVISIBLE
            binding.ivConfirmPwdDel.setVisible(!TextUtils.isEmpty(s.trim().toString()))
        }
    }
}

// The binding's fields carry the decompiler's names, in the order of the layout's ids.
private val EditorPanelBase.btnLeft get() = titleText
private val EditorPanelBase.btnRight get() = subtitleText
private val EditorPanelBase.etConfirmPwd get() = inputText
private val EditorPanelBase.etPwd get() = inputTextSecond
private val EditorPanelBase.ivConfirmPwdDel get() = clearButton
/**
 * etPwd is inputTextSecond and its clear icon is confirmButton, so a layout change must keep each
 * field paired with its own icon.
 */
private val EditorPanelBase.ivPwdDel get() = confirmButton
private val EditorPanelBase.tvMsg get() = actionText
