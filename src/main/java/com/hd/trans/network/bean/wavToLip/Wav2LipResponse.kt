/*
 * Carries the code, message and task_id of a lip-sync reply.
 */
package com.hd.trans.network.bean.wavToLip

data class Wav2LipResponse(
    val code: Int,
    val message: String,
    val task_id: String
)
