/*
 * Shows a wheel of target languages built from containsAuto and conflictType, and scrolls it to
 * selectedType. Confirm passes the chosen item to block and then dismisses, while cancel dismisses
 * without a callback.
 */
package com.elretra.cameratranslator.ui.dialog

import app.ui.util.ViewUtils
import app.ui.core.dialog.BaseBindingFragment
import app.ui.binding2.LangPickerBase
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.bean.UIDataProvider

class TranslateLanguageWheel(
    private val selectedType: RCTranLangType,
    private val conflictType: RCTranLangType,
    private val containsAuto: Boolean,
    private val block: (RCTranLangType) -> Unit
) : BaseBindingFragment<LangPickerBase>(R.layout.dialog_wheel) {

    /**
     * Wheel position at open time, which confirm compares against to detect a change.
     */
    private var selectedIndex = 0

    override fun initView() {
        val wheel = UIDataProvider.getTranLangTypeList(containsAuto, conflictType)
        selectedIndex = wheel.indexOf(selectedType)
        // When selectedType is missing from the list, for example because it equals the excluded
        // conflict type, the wheel starts on the first item.
        if (selectedIndex == -1) {
            selectedIndex = 0
        }
        dataBinding.wheel.setData(wheel)
        dataBinding.wheel.selectedItemPosition = selectedIndex
        ViewUtils.setOnClick(dataBinding.tvCancel) {
            dismiss()
        }

        ViewUtils.setOnClick(dataBinding.tvConfirm) {
            // Only report a choice when the wheel was moved off the initial item or the current language is not in the list
            if (dataBinding.wheel.selectedItemPosition != selectedIndex || wheel.indexOf(selectedType) == -1) {
                // The wheel was filled with RCTranLangType items, so its selected data is cast
                // back to that type.
                block(dataBinding.wheel.selectedItemData as RCTranLangType)
            }
            dismiss()
        }
    }
}
