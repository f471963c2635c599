/*
 * Lists six image filters, each with a name resource, a Chinese description and a type code from 1
 * to 6. The codes follow declaration order, so type equals ordinal plus one.
 */
package com.elretra.cameratranslator.model.bean

import com.elretra.cameratranslator.R

enum class RCFilter(val filterName: Int, val des: String, val type: Int) {
    Original(R.string.filter_name_1, "原图", 1),
    Gray(R.string.filter_name_2, "灰度", 2),
    LightAndSharpen(R.string.filter_name_3, "增亮并锐化", 3),
    Light(R.string.filter_name_4, "增亮", 4),
    WhiteAndBlack(R.string.filter_name_5, "黑白", 5),
    Economy(R.string.filter_name_6, "省墨", 6)
}
