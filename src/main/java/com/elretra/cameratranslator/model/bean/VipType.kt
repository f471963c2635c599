/*
 * Lists the membership states: monthly, yearly, lifetime, or none.
 */
package com.elretra.cameratranslator.model.bean

enum class VipType {
    Month,
    Year,
    Forever,
    NoVip
}
