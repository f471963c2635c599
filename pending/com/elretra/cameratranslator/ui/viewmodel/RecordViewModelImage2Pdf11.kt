/*
 * Builds a PDF from OCR results, stores its path in the record's PDF config, then saves the
 * record.
 */
package com.elretra.cameratranslator.ui.viewmodel

import com.elretra.cameratranslator.model.bean.OcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.local.LocalPicToPDF

/**
 * 处理转化pdf，转化成功保存pdf信息
 */
suspend fun RecordViewModel.image2PdfSave(record: RCOcrRecordBean, ocrResultList: List<OcrResultBean>?) :RCOcrRecordBean{
    val config = record.pdfConfig
    // A null list falls back to the record's own OCR results.
    val ocrResult = ocrResultList ?: record.ocrResult
    val path = LocalPicToPDF.ocrResultList2Pdf(ocrResult, config, record.recordName)

    // The path must be set before saving so the stored record carries it.
    config.pdfPath = path
    return repository.saveRecord(record)
}
