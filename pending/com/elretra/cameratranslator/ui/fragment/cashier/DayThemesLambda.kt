package com.elretra.cameratranslator.ui.fragment.cashier

import com.elretra.cameratranslator.R

object DayThemesLambda : Function0<List<Int>> {
    /**
     * Index 0 holds CountDownDay1 up to index 6 for CountDownDay7, so keep this order.
     */
    override fun invoke(): List<Int> = listOf(
        R.style.CountDownDay1,
        R.style.CountDownDay2,
        R.style.CountDownDay3,
        R.style.CountDownDay4,
        R.style.CountDownDay5,
        R.style.CountDownDay6,
        R.style.CountDownDay7
    )
}
