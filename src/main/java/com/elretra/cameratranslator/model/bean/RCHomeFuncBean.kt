package com.elretra.cameratranslator.model.bean

/**
 * 首页功能的资源对象
 */
data class RCHomeFuncBean(
    val icon: Int,
    val text: Int
)
