/*
 * Downloads the merged Word document of a converted task, taking the task tag from an add-task
 * response.
 */
package com.elretra.cameratranslator.model.repository.impl

import com.elretra.cameratranslator.model.bean.RCAddTransTaskResponse
import com.elretra.cameratranslator.model.bean.RCOcrFileDownload
import app.prefs.AppSettings

/**
 * 文件转换后下载合并的word
 */
internal suspend fun OcrRepositoryImpl.mergeWordDownload(response: RCAddTransTaskResponse): RCOcrFileDownload {
    // Only response.tasktag is read from the response. Account and token come from AppSettings, as
    // in the other download helpers.
    return fileApi.getTaskDownload(tasktag = response.tasktag, account = AppSettings.getUserInfo().username, usertoken = AppSettings.getUserInfo().usertoken)
}
