/*
 * A full-screen first-run guide popup. It sizes and places its image iv1 from the screen width and
 * closes when its close button is tapped. When a dismissal is reported, it clears
 * AppSettings.isFirstEnterRequest.
 */
package com.elretra.cameratranslator.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.prefs.AppSettings
import app.ui.binding2.ButtonIconBinding
import app.ui.dialog.BindingPopupWindow
import app.common.utils.ui.DimenUtils
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.R

class OcrFirstGuideDialog(context: Context) : BindingPopupWindow<ButtonIconBinding>(
    LayoutInflater.from(context).inflate(R.layout.dialog_ocr_first_guide, null), true
) {
    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        val xOffset = context.resources.getDimensionPixelOffset(R.dimen.single_size)
        val binding: ButtonIconBinding = dataBinding
        val lp: ViewGroup.MarginLayoutParams =
            binding.iv1.layoutParams as ViewGroup.MarginLayoutParams
        // With a screen width of 1080 and an xOffset of 30, the width is (1080 - 90) / 2 + 10 =
        // 505 and the height is 515. The left margin is 25, and the top margin adds xOffset - 5 to
        // the single_size_d3 dimension.
        lp.width = (DimenUtils.screenWidth - xOffset * 3) / 2 + 10
        lp.height = lp.width + 10
        lp.leftMargin = xOffset - 5
        lp.topMargin = context.resources.getDimensionPixelOffset(R.dimen.single_size_d3) + xOffset - 5
        binding.iv1.layoutParams = lp
        ViewUtils.setOnClick(binding.btnClose) { dismiss() }
    }

    override fun onDismissed() {
        AppSettings.isFirstEnterRequest = false
    }
}
