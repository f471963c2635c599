/*
 * Carries a task submission reply: status code, message and task id.
 */
package com.hd.trans.network.bean.aiTrans

data class AiTransTaskResponse(
    val code: Int,
    val message: String,
    val task_id: String
)
