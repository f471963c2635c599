package com.elretra.cameratranslator.ui.fragment.cashier

import com.elretra.cameratranslator.R

object DayThemesLambda : Function0<List<Int>> {
    /**
     * The weekday pictures of the cashier: index 0 holds day 1 (Monday) up to index 6 for day 7, so keep this order.
     */
    override fun invoke(): List<Int> = listOf(
        R.drawable.count_down_day1,
        R.drawable.count_down_day2,
        R.drawable.count_down_day3,
        R.drawable.count_down_day4,
        R.drawable.count_down_day5,
        R.drawable.count_down_day6,
        R.drawable.count_down_day7
    )
}
