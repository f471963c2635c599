/*
 * Sends chunk number index of a long quick-OCR upload to localCache.uploadFile, along with the
 * task's tag, timestamp and token.
 */
package com.elretra.cameratranslator.model.repository.impl

import com.elretra.cameratranslator.model.bean.RCApiData
import okhttp3.RequestBody

//上传第index个分片
internal suspend fun OcrRepositoryImpl.longQuickocrUpload(
    index: Int, body: RequestBody, tasktag: String,
    timestamp: String, tasktoken: String, files: ArrayList<*>
): RCApiData {
    // chunks comes from files.size alone. For example, five entries give chunks = 5 for every
    // call. fileindex stays 0.
    return localCache.uploadFile(
        tasktag = tasktag,
        timestamp = timestamp,
        tasktoken = tasktoken,
        chunk = index,
        chunks = files.size,
        fileindex = 0,
        file = body
    )
}
