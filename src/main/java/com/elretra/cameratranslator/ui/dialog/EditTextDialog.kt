/*
 * A popup for typing a real-world length, with a unit picker beside the field. The confirm button
 * is enabled only while the input, trimmed of leading and trailing whitespace and control
 * characters, is non-empty. Confirming hides the keyboard, dismisses the popup, then hands
 * onSureListener the field's text as typed together with the chosen unitMode. Tapping inputLayout
 * opens a unit dropdown that is built on first use; picking a unit rewrites unitMode, the unit
 * label and the field hint.
 */
package com.elretra.cameratranslator.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import app.ui.dialog.BindingPopupWindow
import app.ui.binding2.DialogInputAreaBinding
import app.core.common.ui.dialog.LengthInputCallback
import app.service.error.ContextProvider as KeyboardUtils
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.view.AreaUnit
import app.core.ui.view.setOnClick

class EditTextDialog(val context: Context) : BindingPopupWindow<DialogInputAreaBinding>(
    LayoutInflater.from(context).inflate(R.layout.dialog_input_area, null), false
) {
    var onSureListener: LengthInputCallback? = null
    var mode = 1
    var unitMode = AreaUnit.M

    /**
     * Built lazily, so the dropdown exists only after the first tap on inputLayout. While it is
     * showing, actionIcon is turned 180 degrees; on hide it is set back to 0 and focus returns to
     * inputField.
     */
    val mSelectUnitPop: SelectUnitPop by lazy {
        SelectUnitPop(context, true) {
            unitMode = it
            dataBinding.cancelText.text = it.des
            dataBinding.inputField.hint = "注意单位是${unitMode.unitStr}"
        }.apply {
            visibilityCallback = { show ->
                if (!show) {
                    this@EditTextDialog.dataBinding.inputField.requestFocus()
                }
                val angle = if (show) 180.0f else 0.0f
                this@EditTextDialog.dataBinding.actionIcon.rotation = angle
            }
        }
    }

    init {
        dataBinding.counterText.text = "请输入这条边现实里的实际长度"
        dataBinding.inputField.hint = "注意单位是米"
        dataBinding.hintText.setOnClick {
            KeyboardUtils.hideKeyboard(dataBinding.inputField)
            dismiss()
        }

        dataBinding.confirmText.setOnClick {
            KeyboardUtils.hideKeyboard(dataBinding.inputField)
            dismiss()
            // This runs after dismiss and receives the untrimmed Editable, not the trimmed copy
            // checked below.
            onSureListener?.onInput(dataBinding.confirmText, dataBinding.inputField.text, unitMode)
        }
        // The field starts empty, so the button starts in the same disabled, faded state as the
        // empty branch below.
        dataBinding.confirmText.isEnabled = false
        dataBinding.confirmText.alpha = 0.6f
        dataBinding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                val charSequence = s.toString()

                var start = 0
                var end = charSequence.length - 1
                var findValidChar = false

                // Two-phase trim: advance start past chars <= ' ', then pull end back the same
                // way. For "  12 " start stops at 2 and end at 3, giving "12". For "   " start
                // passes end, giving an empty range; for "" the loop never runs.
                while (start <= end) {
                    val char = if (findValidChar) charSequence[end] else charSequence[start]

                    if (!findValidChar) {
                        if (char <= ' ') start++ else {
                            findValidChar = true
                        }
                    } else if (char <= ' ') end-- else {
                        break
                    }
                }

                val text = charSequence.subSequence(start, end + 1).toString()

                if (text.isEmpty()) {
                    dataBinding.confirmText.isEnabled = false
                    dataBinding.confirmText.alpha = 0.6f
                } else {
                    dataBinding.confirmText.isEnabled = true
                    dataBinding.confirmText.alpha = 1f
                }
            }

        })

        dataBinding.inputLayout.setOnClick {
            // The dropdown is anchored at inputLayout with no offset.
            mSelectUnitPop.showAsDropDown(dataBinding.inputLayout, 0, 0, Gravity.CENTER)
        }
    }
}
