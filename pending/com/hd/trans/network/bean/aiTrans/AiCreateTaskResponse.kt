/*
 * Task-creation response that adds a token, a timestamp and an optional task id to DataResponse.
 */
package com.hd.trans.network.bean.aiTrans

import com.hd.trans.network.bean.DataResponse

data class AiCreateTaskResponse(
    val tasktoken: String,
    val timestamp: String,
    var task_id: String? = "",
) : DataResponse()
