package com.hd.trans.network.bean.aiTrans

import java.io.Serializable

/**
 * Des: ai交互异常
 */
data class AiTransError(
    val code: Int,
    val message: String,
) :Serializable
