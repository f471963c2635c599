package com.elretra.cameratranslator.model.repository.impl

import QmJoZBmj.QmJoZBmj_2
import com.elretra.cameratranslator.model.bean.RCApiData
import lib.network.repository.remote.api.ocr.ext.uploadPart

//-----------------辅助方法---------------------
//task开始后上传分上传
internal suspend fun OcrRepositoryImpl.handlerTaskUpload(
    index: Int, body: QmJoZBmj_2, taskTag: String,
    timestamp: String, taskToken: String, files: ArrayList<*>
): RCApiData {
    // nums is files.size and timestamp is the upload tag, so every part of one upload must pass
    // the same list and timestamp.
    return localCache.uploadPart(
        tasktag = taskTag,
        uploadtag = timestamp,
        token = taskToken,
        index = index,
        nums = files.size,
        body = body
    )
}
