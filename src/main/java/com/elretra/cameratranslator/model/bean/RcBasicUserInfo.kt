package com.elretra.cameratranslator.model.bean

/**
 *
 * @desc 用户基本信息
 */
class RcBasicUserInfo(
    var basicinfo: BasicUserInfo? = null
) : RCApiData()
