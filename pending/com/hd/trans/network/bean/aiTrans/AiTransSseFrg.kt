package com.hd.trans.network.bean.aiTrans

/**
 * 流式的时候的回复内容
 */
data class AiTransSseFrg(
    var output: String = "",
    var index:Int = 0 ,
    var stop: Int = 0)
