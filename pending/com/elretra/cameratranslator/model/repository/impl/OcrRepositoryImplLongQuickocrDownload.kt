package com.elretra.cameratranslator.model.repository.impl

import com.elretra.cameratranslator.model.bean.RCOcrFileDownload
import lib.network.repository.remote.api.ocr.ext.downloadFile

/**
 * 文件转换后下载
 * @param tasktag (key)
 */
internal suspend fun OcrRepositoryImpl.longQuickocrDownload(tasktag: String): RCOcrFileDownload {
    // Same request as handlerTaskDownload; only tasktag picks the file.
    return fileApi.downloadFile(tasktag = tasktag)
}
