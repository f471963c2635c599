package com.elretra.cameratranslator.model.repository.impl

import com.elretra.cameratranslator.model.bean.RCAddTransTaskResponse
import com.elretra.cameratranslator.model.bean.RCOcrFileDownload
import lib.network.repository.remote.api.ocr.ext.downloadFile

/**
 * 文件转换后下载合并的word
 */
internal suspend fun OcrRepositoryImpl.mergeWordDownload(response: RCAddTransTaskResponse): RCOcrFileDownload {
    // Only response.tasktag is sent; other response fields play no part here.
    return fileApi.downloadFile(tasktag = response.tasktag)
}
