/*
 * Uploads one chunk of a PDF-to-office task through ViewUtils.uploadPdfChunk, passing the size of
 * files as the chunk total. The contents of files are never read here.
 */
package com.elretra.cameratranslator.model.repository.impl

import app.network.api.OcrApi
import app.util.ViewUtils
import com.elretra.cameratranslator.model.bean.RCApiData
import http.RequestBody
import java.util.ArrayList

suspend fun pdfToOfficeChunk(index: Int, body: RequestBody?, fileService: OcrApi, tasktag: String, timestamp: String, tasktoken: String, files: ArrayList<*>): RCApiData? =
    ViewUtils.uploadPdfChunk(
        fileService, tasktag, timestamp, tasktoken,
        index, files.size, body = body
    )
