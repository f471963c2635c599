/*
 * Fetches a task's download by its tag, passing the current user's name and token from
 * AppSettings.
 */
package com.elretra.cameratranslator.model.repository.impl

import app.prefs.AppSettings
import com.elretra.cameratranslator.model.bean.RCOcrFileDownload

suspend fun OcrRepositoryImpl.quickTransformDownload(taskTag: String): RCOcrFileDownload =
    fileApi.getTaskDownload(taskTag, AppSettings.getUserInfo().username, AppSettings.getUserInfo().usertoken)
