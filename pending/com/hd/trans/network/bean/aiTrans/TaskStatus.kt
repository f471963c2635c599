/*
 * Maps each task state to the string value stored in its field.
 */
package com.hd.trans.network.bean.aiTrans

/**
 * 任务状态枚举
 */
enum class TaskStatus (
    var value: String
    ){
    WAIT("wait"),
    DONE("done"),
    ERROR("error")
}
