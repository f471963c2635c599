package com.elretra.cameratranslator.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import app.ui.common.binding.ClearEditBaseBinding
import app.ui.common.widget.util.keyboard.KeyboardUtils
import app.ui.dialog.BindingPopupWindow
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel

/**
 * 创建文件夹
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
    var recordList: List<RCOcrRecordBean> = list

    /**
     * 显示
     */
    fun show() {
        prepare()
        setBackgroundAlpha(0.6f)
        animationStyle = com.elretra.frame.R.style.CenterAnimAlphaStyle
        showAtLocation(anchorView, Gravity.CENTER, 0, 0)
        // Delay the keyboard 60 ms so the popup has been shown and the field can take focus.
        binding.etFolderName.postDelayed({
            KeyboardUtils.showKeyboard(binding.etFolderName)
        }, 60)
    }

    init {
        val newFolderName = context.getString(R.string.create_new_folder)
        binding.tvCrateFolder.text = newFolderName
        recordViewModel.uniqueRecordName(newFolderName, 0, "", recordList)

        binding.etFolderName.hint = newFolderName
        binding.ivClose.setOnClickListener {
            KeyboardUtils.hideKeyboard(binding.etFolderName)
            dismiss()
        }

        binding.tvSure.setOnClickListener {
            val newFolderName1 = binding.etFolderName.text.toString().let {
                // Blank input falls back to the default name, which is also the title and hint.
                it.ifBlank {
                    newFolderName
                }
            }
            // On failure the dialog stays open with the keyboard up, so the name can be edited
            // again.
            recordViewModel.createFolder(newFolderName1) { success ->
                if (success) {
                    KeyboardUtils.hideKeyboard(binding.etFolderName)
                    dismiss()
                }
            }
        }
        binding.etFolderName.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // Only whitespace-only text disables confirm. Empty text stays enabled because
                // confirm then uses the default folder name.
                if (p0.toString().trim().isEmpty() && p0.toString().isNotEmpty()) {
                    binding.tvSure.isEnabled = false
                    binding.tvSure.alpha = 0.6f
                } else {
                    binding.tvSure.isEnabled = true
                    binding.tvSure.alpha = 1.0f
                }
            }
        })
    }
}
