/*
 * Reacts to a chosen delay value by showing a message, swapping the delay icon on the main page
 * binding, and storing the value as the fragment's countdown.
 */
package com.elretra.cameratranslator.ui.fragment

import app.service.error.KeyboardUtils
import app.ui.binding2.BaseMainPageBinding
import com.elretra.cameratranslator.R

class DelayPopSelectionHandler(
    private val initializer: DelayPopInitializer
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        if (value == 0) {
            KeyboardUtils.showMessage("延时已关闭")
        } else {
            KeyboardUtils.showMessage("延时${value}秒已开启")
        }
        // Only 0 and 3 have their own icons, so any other value, such as 6 or 10, shows the
        // delay_6 icon.
        val resId = when (value) {
            0 -> R.drawable.delay_0
            3 -> R.drawable.delay_3
            else -> R.drawable.delay_6
        }
        val fragment = initializer.fragment
        (fragment.binding as BaseMainPageBinding).delayIcon.setImageResource(resId)
        fragment.countdown = value
    }
}
