/*
 * Shows a popup where the user types a value and picks a unit, then hands both to a callback the
 * caller sets. The init block wires the buttons, a text watcher gates the confirm button, and
 * tapping the input row opens a lazily built unit picker whose choice updates currentUnit, which
 * confirm then reports.
 */
package com.elretra.cameratranslator.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import app.service.error.ContextProvider
import app.core.ui.view.setOnClick
import app.ui.binding2.DialogInputAreaBinding
import app.ui.dialog.BindingPopupWindow
import app.core.common.ui.dialog.LengthInputCallback
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.view.AreaUnit

class UpdateHeightDialog(val context: Context, initValue: Float, val initUnit: AreaUnit) :
    BindingPopupWindow<DialogInputAreaBinding>(
        LayoutInflater.from(context).inflate(R.layout.dialog_input_area, null), false
    ) {

    var scale: Int = 1
    var currentUnit: AreaUnit = initUnit
    var callback: LengthInputCallback? = null

    /**
     * Built on the first tap of the input row and starts on initUnit. Each pick updates
     * currentUnit, the unit label and the hint. When the picker hides, focus returns to the field,
     * and the arrow icon is turned 180 degrees only while the picker is open.
     */
    val selectPop: SelectUnitPop by lazy {
        SelectUnitPop(context, false) { unit ->
            currentUnit = unit
            dataBinding.cancelText.text = unit.des
            dataBinding.inputField.hint = "注意单位是${currentUnit.unitStr}"
        }.apply {
            this.selectUnit(initUnit)
            this.visibilityCallback = {
                if (!it) {
                    this@UpdateHeightDialog.dataBinding.inputField.requestFocus()
                }
                this@UpdateHeightDialog.dataBinding.actionIcon.rotation = if (it) 180f else 0f
            }
        }
    }

    init {
        dataBinding.counterText.text = "请修改您的身高"
        dataBinding.inputField.hint = "注意单位是${initUnit.unitStr}"
        dataBinding.cancelText.text = initUnit.des

        // Cancel path: closes the popup without calling the callback.
        dataBinding.hintText.setOnClick {
            ContextProvider.hideKeyboard(dataBinding.inputField)
            this.dismiss()
        }

        dataBinding.confirmText.setOnClick {
            ContextProvider.hideKeyboard(dataBinding.inputField)
            this.dismiss()
            // Passes the raw field text, unparsed; with no callback set, confirming only closes
            // the dialog.
            callback?.onInput(dataBinding.confirmText, dataBinding.inputField.text, currentUnit)
        }

        // Starts disabled because the field starts empty.
        dataBinding.confirmText.isEnabled = false
        dataBinding.confirmText.alpha = 0.6f
        dataBinding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Trimming every char up to a space means input such as three spaces keeps confirm
                // disabled.
                if (s.toString().trim { it <= ' ' }.isEmpty()) {
                    dataBinding.confirmText.isEnabled = false
                    dataBinding.confirmText.alpha = 0.6f
                } else {
                    dataBinding.confirmText.isEnabled = true
                    dataBinding.confirmText.alpha = 1f
                }
            }
        })

        dataBinding.inputLayout.setOnClick {
            selectPop.showAsDropDown(dataBinding.inputLayout, 0, 0, Gravity.CENTER)
        }
    }
}
