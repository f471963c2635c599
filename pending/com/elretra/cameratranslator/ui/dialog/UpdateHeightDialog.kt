package com.elretra.cameratranslator.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import app.service.error.ContextProvider
import app.ui.binding2.DialogInputAreaBinding
import app.ui.dialog.BindingPopupWindow
import app.ui.dialog2.LengthInputCallback
import common.ext.AppLog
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
     * Built lazily on the first unit click and then reused, so initUnit is preselected only once;
     * later picks persist inside the same popup.
     */
    val selectPop: SelectUnitPop by lazy {
        SelectUnitPop(context, false) { unit ->
            currentUnit = unit
            mDataBinding.tvUnit.text = unit.des
            mDataBinding.etFolderName.hint = "注意单位是${currentUnit.unitStr}"
        }.apply {
            this.selectUnit(initUnit)
            // When the popup closes, focus returns to the input; the unit arrow points up (180°)
            // while it is open.
            this.visibilityCallback = {
                if (!it) {
                    mDataBinding.etFolderName.requestFocus()
                }
                mDataBinding.ivUnit.rotation = if (it) 180f else 0f
            }
        }
    }

    init {
        mDataBinding.tvCrateFolder.text = "请修改您的身高"
        mDataBinding.etFolderName.hint = "注意单位是${initUnit.unitStr}"
        mDataBinding.tvUnit.text = initUnit.des

        AppLog.setOnClick(mDataBinding.tvCancel) {
            ContextProvider.hideSoftInput(mDataBinding.etFolderName)
            this.dismiss()
        }

        AppLog.setOnClick(mDataBinding.tvSure) {
            ContextProvider.hideSoftInput(mDataBinding.etFolderName)
            this.dismiss()
            // The raw, unparsed text and the unit chosen last go to the callback after dismissal.
            callback?.onConfirm(mDataBinding.tvSure, mDataBinding.etFolderName.text, currentUnit)
        }

        // Confirm starts disabled and dimmed, because the field starts empty and the watcher only
        // runs on the first edit.
        mDataBinding.tvSure.isEnabled = false
        mDataBinding.tvSure.alpha = 0.6f
        mDataBinding.etFolderName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Trimming every char up to ' ' means input of only spaces or control characters
                // keeps confirm disabled.
                if (s.toString().trim { it <= ' ' }.isEmpty()) {
                    mDataBinding.tvSure.isEnabled = false
                    mDataBinding.tvSure.alpha = 0.6f
                } else {
                    mDataBinding.tvSure.isEnabled = true
                    mDataBinding.tvSure.alpha = 1f
                }
            }
        })

        AppLog.setOnClick(mDataBinding.btnSelectUnit) {
            selectPop.showAsDropDown(mDataBinding.btnSelectUnit, 0, 0, Gravity.CENTER)
        }
    }
}
