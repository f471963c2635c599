/*
 * Defines the Int ids 1 to 5 for the spec tabs; the IntDef annotation, kept only in source, lets
 * lint flag any other Int used where SpecTab is expected.
 */
package com.elretra.cameratranslator.model.bean

import androidx.annotation.IntDef

@IntDef(SpecTab.hot, SpecTab.normal, SpecTab.passport, SpecTab.test, SpecTab.other)
@Retention(AnnotationRetention.SOURCE)
annotation class SpecTab{
    companion object{
        /**
         * 热门
         */
        const val hot = 1
        /**
         * 通用
         */
        const val normal = 2
        /**
         * 证件
         */
        const val passport = 3
        /**
         * 考试
         */
        const val test = 4
        /**
         * 其他
         */
        const val other = 5
    }
}
