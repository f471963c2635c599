/*
 * Runs an FFmpeg command through FFmpegCmd and sets the shared flag to true only when the end
 * callback reports error code 0.
 */
package com.elretra.cameratranslator.model.repository.impl

import com.hudun.mediakits.fftools.FFmpegCmd
import kotlin.jvm.internal.Ref

private fun runFfmpeg(cmd: Array<String>, success: Ref.BooleanRef) {
    FFmpegCmd.execute(cmd, object : FFmpegCmd.OnCmdListener {
        override fun onFfmpegHandlerBegin() {}
        override fun onProgress(handledCount: Int, allCount: Int) {}
        override fun onFfmpegHandlerEnd(errorCode: Int, errorMessage: String?) {
            success.element = errorCode == 0
        }
    })
}
