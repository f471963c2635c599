/*
 * A non-fullscreen fragment dialog for editing one block of text passed in under the "content"
 * argument. onCreate stores that argument in originalContent, and initView copies it into the
 * field. The cancel button and the back key both go through onBackPressed: it logs an event and
 * hides the keyboard. If the text changed it asks through a confirm dialog before closing, and
 * otherwise it closes at once. The sure button logs, hides the keyboard, notifies the listener
 * only when the text changed, then closes. Touches outside do not dismiss it.
 */
package com.elretra.cameratranslator.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import app.ui.core.dialog.BaseBindingFragment
import app.analytics.EventTracker
import app.ui.binding2.InputBarBinding
import app.ui.dialog2.ConfirmDialog2
import com.elretra.cameratranslator.ui.fragment.onCancel
import com.elretra.cameratranslator.ui.fragment.onConfirm
import app.service.error.ContextProvider as KeyboardUtils
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.R

class EditWordDialog : BaseBindingFragment<InputBarBinding>(R.layout.dialog_edit_word) {
    override val widthRatio: Float = 0.7f

    override val windowHeight: Int = -1


    var listener: OnContentConfirmListener? = null
    var originalContent: String? = null

    interface OnContentConfirmListener {
        fun onConfirm(content: String)
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }


    /**
     * A null originalContent never equals the field's string, so without a "content" argument this
     * reports a change even when nothing was typed.
     */
    fun isContentChanged(): Boolean {
        return !TextUtils.equals(originalContent, dataBinding.etContent.text.toString())
    }


    override fun initView() {
        // The window resizes when the soft keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The back key goes through onBackPressed too (it asks about edits), not straight to a cancel.
        (requireDialog() as ComponentDialog).onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed() }

        // 1. 回显数据
        dataBinding.etContent.setText(originalContent)

        // 2. 配置取消按钮
        ViewUtils.onClick(dataBinding.btnCancel) {
            onBackPressed()
        }

        // 3. 配置确定按钮
        ViewUtils.onClick(dataBinding.btnSure) {
            EventTracker.logEvent(
                pageName = "图片转Word结果页", buttonName = "完成",
                popFrom = "编辑页面"
            )

            KeyboardUtils.hideKeyboard(dataBinding.etContent)
            if (isContentChanged()) {
                // closeEditor runs whether or not the listener was called.
                listener?.onConfirm(dataBinding.etContent.text.toString())
            }
            closeEditor()
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // It stays null when there are no arguments or no "content" key.
        originalContent = arguments?.getString("content")
    }


    override fun onBackPressed(): Boolean {
        EventTracker.logEvent(
            pageName = "图片转Word结果页", buttonName = "取消",
            popFrom = "编辑页面"
        )

        KeyboardUtils.hideKeyboard(dataBinding.etContent)
        if (isContentChanged()) {
            // With no attached activity no prompt appears, and the editor stays open.
            activity?.run {
                ConfirmDialog2(this, R.string.discard_edit_tip, R.string.go_on, R.string.discard_edit_cancel).apply {
                    // Cancel only closes the prompt and keeps the editor open. Confirm closes
                    // both, dropping the edits without calling the listener.
                    onCancel = {
                        dismiss()
                    }
                    onConfirm = {
                        dismiss()
                        closeEditor()
                    }
                    show()
                }
            }
        } else {
            closeEditor()
        }

        return false
    }

    override fun shouldDismissOnOutsideTouch(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return false
    }


}
