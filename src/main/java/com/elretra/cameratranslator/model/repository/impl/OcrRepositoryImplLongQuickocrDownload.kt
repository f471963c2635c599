/*
 * Downloads a long quick-OCR task's result by its tag, signed with the current user's account and
 * token.
 */
package com.elretra.cameratranslator.model.repository.impl

import com.elretra.cameratranslator.model.bean.RCOcrFileDownload
import app.prefs.AppSettings

/**
 * 文件转换后下载
 * @param tasktag (key)
 */
internal suspend fun OcrRepositoryImpl.longQuickocrDownload(tasktag: String): RCOcrFileDownload {
    // The request is identical to handlerTaskDownload's. Both call getTaskDownload.
    return fileApi.getTaskDownload(tasktag = tasktag, account = AppSettings.getUserInfo().username, usertoken = AppSettings.getUserInfo().usertoken)
}
