/*
 * Fetches the converted office file for a task tag by delegating to ViewUtils.downloadOfficeFile
 * and returning its result as is.
 */
package com.elretra.cameratranslator.model.repository.impl

import app.network.api.OcrService
import app.util.ViewUtils
import com.elretra.cameratranslator.model.bean.RCOcrFileDownload

suspend fun pdfToOfficeDownload(fileService: OcrService, tasktag: String): RCOcrFileDownload? = ViewUtils.downloadOfficeFile(fileService, tasktag,)
