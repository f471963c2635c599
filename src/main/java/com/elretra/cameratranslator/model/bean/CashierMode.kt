/*
 * A source-retained annotation whose companion holds the integer code for each payment mode.
 */
package com.elretra.cameratranslator.model.bean

// 支付模式
@Retention(AnnotationRetention.SOURCE)
annotation class CashierMode {
    companion object {
        const val normal = 1
        const val twoYear = 3
        const val blueForever = 2
        const val newUser = 4
    }
}
