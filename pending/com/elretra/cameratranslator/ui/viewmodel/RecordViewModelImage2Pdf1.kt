/*
 * Converts the record and its OCR results to a PDF through the model's launch with loading shown,
 * then passes the completion value to block.
 */
package com.elretra.cameratranslator.ui.viewmodel

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

internal class RecordViewModelImage2Pdf1(private val model: RecordViewModel, private val record: RCOcrRecordBean, private val ocrResultList: List<*>, private val block: (Any?) -> Unit) {
    suspend operator fun invoke() {
        model.launch(block = {
            model.picToPDF(record, ocrResultList)
        }, loading = true).onComplete {
            block(it)
        }
    }
}
