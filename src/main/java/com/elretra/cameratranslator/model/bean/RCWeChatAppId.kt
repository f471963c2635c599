package com.elretra.cameratranslator.model.bean

/**
 * The answer of getappid: the WeChat app id the login and pay SDK register with.
 */
data class RCWeChatAppId(var appid: String = "") : RCApiData()
