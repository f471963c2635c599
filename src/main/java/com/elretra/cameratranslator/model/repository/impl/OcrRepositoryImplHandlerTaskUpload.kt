/*
 * Uploads one chunk of a started task through localCache.uploadFile. The chunk is tied to its task
 * by the tag, timestamp and task token.
 */
package com.elretra.cameratranslator.model.repository.impl

import com.elretra.cameratranslator.model.bean.RCApiData
import okhttp3.RequestBody

//-----------------辅助方法---------------------
//task开始后上传分上传
internal suspend fun OcrRepositoryImpl.handlerTaskUpload(
    index: Int, body: RequestBody, taskTag: String,
    timestamp: String, taskToken: String, files: ArrayList<*>
): RCApiData {
    // files is used only for its size, as the total chunk count. With three entries, chunks is 3
    // whatever index is passed. fileindex is always 0.
    return localCache.uploadFile(
        tasktag = taskTag,
        timestamp = timestamp,
        tasktoken = taskToken,
        chunk = index,
        chunks = files.size,
        fileindex = 0,
        file = body
    )
}
