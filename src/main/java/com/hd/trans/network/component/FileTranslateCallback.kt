package com.hd.trans.network.component

import com.hd.trans.share.UrlDownloadRequest

/**
 * The course of a photo/file translation task: started, its task id, its status while it waits and
 * runs ("pending", "running", "success", "downloading"), its texts when done, a failure, and the
 * download of its result files.
 */
interface FileTranslateCallback : UrlDownloadRequest.DownloadCallback {
    fun startTranslate()

    fun onTaskId(taskId: String?)

    /** startTime: estimated time left; waitingCount: tasks ahead; progress: 0-100. */
    fun onTaskStatus(status: String?, startTime: Long, waitingCount: Int, progress: Int = 0)

    fun onTranslateCompleted(taskId: String?, fileUrl: String?, fileName: String?, languageFrom: String?, isPdf: Boolean)

    fun onTranslateFailed(code: Int, message: String?)
}
