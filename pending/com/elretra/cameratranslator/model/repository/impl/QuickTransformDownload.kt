package com.elretra.cameratranslator.model.repository.impl

import app.ext.file.base.core.impl.transfer.download
import com.elretra.cameratranslator.model.bean.RCOcrFileDownload

/**
 * Delegates straight to fileApi by task tag, adding no caching or retry.
 */
suspend fun OcrRepositoryImpl.quickTransformDownload(taskTag: String): RCOcrFileDownload =
    fileApi.download(taskTag)
