/*
 * Carries the code, message and task_id of a text-to-voice reply.
 */
package com.hd.trans.network.bean.textToVoice

data class Text2VoiceResponse(
    val code: Int,
    val message: String,
    val task_id: String
)
