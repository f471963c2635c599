/*
 * Declares creation of text-to-voice and wav2lip tasks plus result queries with optional re-query
 * and result callbacks.
 */
package com.hd.trans.network.component

import com.hd.trans.network.bean.TaskResultResponse

interface AiSparringComponent {
        fun createText2VoiceTask(text: String)

        fun createWav2LipTask(text: String)

        fun queryTaskResult(task_id: String?, queryAgain: (() -> Unit)? = null, resultBack: ((TaskResultResponse) -> Unit)? = null)

}
