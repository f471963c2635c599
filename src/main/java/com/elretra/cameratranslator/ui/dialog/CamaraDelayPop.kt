/*
 * Shows a wrap-content popup with three choices, reports 0, 3 or 6 through delayBlock, and then
 * closes itself. The button properties come from extension imports in the fragment package.
 */
package com.elretra.cameratranslator.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.ui.view.setOnClick
import com.elretra.cameratranslator.ui.fragment.btnDelay3
import com.elretra.cameratranslator.ui.fragment.btnDelay6
import com.elretra.cameratranslator.ui.fragment.btnDelayClose
import app.ui.dialog.BindingPopupWindow
import app.ui.binding2.ThreeTextBinding2
import com.elretra.cameratranslator.R

class CamaraDelayPop constructor(context: Context, delayBlock:((delay:Int)->Unit) ): BindingPopupWindow<ThreeTextBinding2>(
    LayoutInflater.from(context).inflate(R.layout.pop_camara_delay,null), true
) {

    init {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        // The close button reports 0 through the same callback, so the caller handles every choice
        // in one place.
        dataBinding.btnDelayClose.setOnClick {
            delayBlock(0)
            dismiss()
        }
        // The callback runs before dismiss, so the caller sees the value while the popup is still
        // showing.
        dataBinding.btnDelay3.setOnClick {
            delayBlock(3)
            dismiss()
        }
        dataBinding.btnDelay6.setOnClick {
            delayBlock(6)
            dismiss()
        }
    }
}
