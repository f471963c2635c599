/*
 * Global mutable flags for history-record handling, shared process-wide through a singleton.
 */
package com.elretra.cameratranslator.model.bean

object RCRecordConstant {
    //当前历史记录的父级 id
    var CURRENT_PARENT_ID = ""

    var IS_VERTICAL_WORDS =
        false
}
