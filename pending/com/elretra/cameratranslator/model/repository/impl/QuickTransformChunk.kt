/*
 * Uploads one chunk of a quick-transform task, like pdfToOfficeChunk but taking nullable task
 * fields and any List.
 */
package com.elretra.cameratranslator.model.repository.impl

import app.network.api.OcrApi
import app.util.ViewUtils
import com.elretra.cameratranslator.model.bean.RCApiData
import http.RequestBody

suspend fun quickTransformChunk(
    index: Int,
    body: RequestBody?,
    fileService: OcrApi,
    taskTag: String?,
    timestamp: String?,
    taskToken: String?,
    files: List<*>
): RCApiData? {
    // Only the length of files is used, as the chunk total.
    return ViewUtils.uploadPdfChunk(
        fileService, taskTag, timestamp, taskToken,
        index, files.size, body = body
    )
}
