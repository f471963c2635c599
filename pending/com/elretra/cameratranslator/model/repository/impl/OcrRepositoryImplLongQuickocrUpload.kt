package com.elretra.cameratranslator.model.repository.impl

import QmJoZBmj.QmJoZBmj_2
import com.elretra.cameratranslator.model.bean.RCApiData
import lib.network.repository.remote.api.ocr.ext.uploadPart

//上传第index个分片
internal suspend fun OcrRepositoryImpl.longQuickocrUpload(
    index: Int, body: QmJoZBmj_2, tasktag: String,
    timestamp: String, tasktoken: String, files: ArrayList<*>
): RCApiData {
    // Same request as handlerTaskUpload: timestamp is the shared upload tag and files.size sets
    // the part count.
    return localCache.uploadPart(
        tasktag = tasktag,
        uploadtag = timestamp,
        token = tasktoken,
        index = index,
        nums = files.size,
        body = body
    )
}
