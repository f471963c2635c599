package com.elretra.cameratranslator.model.bean

/**
 * 文件bean
 */
data class RCFileBean(
    var id: Int,
    var name: String,
    var path: String,
    var isDirectory: Boolean,
    var image: Int
)
