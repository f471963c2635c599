/*
 * Holds a serializable response whose numeric code decides success.
 */
package com.hd.trans.network.bean.aiTrans

import java.io.Serializable

data class AiTransResponse(
    val code: Int,
    var output: String,
    val message: String,
    val status: String
) : Serializable {


    /**
     * 根据状态码判断请求是否成功
     */
    fun isSuccess(): Boolean {
        return when (code) {
            // Only these two codes succeed; every other code returns false.
            10000, 2105 -> {
                true
            }
            else -> {
                false
            }
        }
    }
}
