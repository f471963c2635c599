/*
 * Downloads a task's converted result by its tag through fileApi, signing the request with the
 * current user's account and token.
 */
package com.elretra.cameratranslator.model.repository.impl

import com.elretra.cameratranslator.model.bean.RCOcrFileDownload
import app.prefs.AppSettings

/**
 * 文件转换后下载
 * @param taskTag (key)
 */
internal suspend fun OcrRepositoryImpl.handlerTaskDownload(taskTag: String): RCOcrFileDownload {
    // getUserInfo() is called separately for username and for usertoken.
    return fileApi.getTaskDownload(tasktag = taskTag, account = AppSettings.getUserInfo().username, usertoken = AppSettings.getUserInfo().usertoken)
}
