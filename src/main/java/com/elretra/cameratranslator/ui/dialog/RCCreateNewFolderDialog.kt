/*
 * Shows a centered popup that asks for a folder name and creates the folder through the record
 * view model. The constructor sets the title and hint to the default string, works out a unique
 * fallback name against the given list, and attaches close, confirm and text listeners. show()
 * centers the popup and opens the keyboard shortly afterwards. Confirm sends the typed text, or
 * the fallback when the field is blank, to createFolder. The confirm button is disabled while the
 * field holds only whitespace.
 */
package com.elretra.cameratranslator.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import app.service.error.ContextProvider as KeyboardUtils
import app.ui.dialog.BindingPopupWindow
import app.ui.main.binding.ClearEditBaseBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel

/**
 * 创建文件夹. The layout's views, as the binding names them: clearEditText is the folder-name field,
 * contentView the title, hintView the close button and actionView the confirm button.
 */
@SuppressLint("ClickableViewAccessibility")
class RCCreateNewFolderDialog(
    context: Context,
    recordViewModel: RecordViewModel,
    list: List<RCOcrRecordBean>,
) : BindingPopupWindow<ClearEditBaseBinding>(
    LayoutInflater.from(context).inflate(R.layout.dialog_create_folder, null),
    false
) {
    /**
     * The fallback name is computed from this list only once, in init, so assigning a new list
     * later does not change that name.
     */
    var recordList: List<RCOcrRecordBean> = list

    /**
     * 显示
     */
    override fun show() {
        setWindowAlpha(0.6f)
        animationStyle = com.elretra.frame.R.style.CenterAnimStyle
        showAtLocation(rootView, Gravity.CENTER, 0, 0)
        // The keyboard request is posted 60 ms later, after showAtLocation has put the popup on
        // screen.
        dataBinding.clearEditText.postDelayed({
            KeyboardUtils.showKeyboard(dataBinding.clearEditText)
        }, 60)
    }

    init {
        val newFolderName = context.getString(R.string.create_new_folder)
        dataBinding.contentView.text = newFolderName
        // The blank-input fallback: 新建文件夹, or 新建文件夹1, 2... when that name is taken in the list.
        val uniqueFolderName = recordViewModel.uniqueRecordName(newFolderName, 0, "", recordList)

        dataBinding.clearEditText.hint = newFolderName
        dataBinding.hintView.setOnClickListener {
            KeyboardUtils.hideKeyboard(dataBinding.clearEditText)
            dismiss()
        }

        dataBinding.actionView.setOnClickListener {
            // The typed text is passed untrimmed, so " a " reaches createFolder with its spaces.
            val newFolderName1 = dataBinding.clearEditText.text.toString().let {
                // Blank input falls back to the default name (the title and hint), numbered if taken.
                it.ifBlank {
                    uniqueFolderName
                }
            }
            // The popup is dismissed only on success; on failure it stays open so the name can be
            // changed.
            recordViewModel.createFolder(newFolderName1) { success ->
                if (success) {
                    KeyboardUtils.hideKeyboard(dataBinding.clearEditText)
                    dismiss()
                }
            }
        }
        dataBinding.clearEditText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                // Empty text keeps the button enabled because the fallback name applies.
                // Whitespace-only text disables it, since ifBlank would also swap it for the
                // fallback. For example, "" enables the button, "  " disables it, and " a "
                // enables it.
                if (text.toString().trim().isEmpty() && text.toString().isNotEmpty()) {
                    dataBinding.actionView.isEnabled = false
                    dataBinding.actionView.alpha = 0.6f
                } else {
                    dataBinding.actionView.isEnabled = true
                    dataBinding.actionView.alpha = 1.0f
                }
            }
        })
    }
}
