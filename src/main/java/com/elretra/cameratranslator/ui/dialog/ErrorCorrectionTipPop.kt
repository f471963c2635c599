/*
 * A focusable popup built from a text-only layout, with a fixed width taken from a dimension
 * resource; it closes on outside touches. Tapping its text closes it and then runs clickCallback
 * if one is set.
 */
package com.elretra.cameratranslator.ui.dialog

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.translator.main.databinding.TextOnlyBinding
import app.ui.dialog.BindingPopupWindow
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.R

class ErrorCorrectionTipPop(context: AppCompatActivity) : BindingPopupWindow<TextOnlyBinding>(
    LayoutInflater.from(context).inflate(R.layout.abs_text_only, null), true) {
    var activity: AppCompatActivity = context

    init {
        width = activity.resources.getDimensionPixelSize(R.dimen.dimen_250)
        isFocusable = true
        isOutsideTouchable = true

        ViewUtils.setOnClick(dataBinding.textView) {
            dismiss()
            clickCallback?.invoke()
        }
    }

    /**
     * Declared after init, but the click listener reads it only at tap time, so a value assigned
     * after construction is the one used.
     */
    var clickCallback: (() -> Unit)? = null
}
