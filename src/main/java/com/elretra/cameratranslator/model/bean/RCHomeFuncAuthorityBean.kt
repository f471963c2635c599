package com.elretra.cameratranslator.model.bean

/**
 * 首页功能的资源对象
 */
data class RCHomeFuncAuthorityBean(
    val icon: Int,
    val text: Int
)
