/*
 * Saves a list of OCR results as one record with a PDF: records are queried in concurrent batches
 * of five while progress is posted, then a record named from the first item is saved with all
 * results, its PDF is written into pdfConfig, and the updated record is passed to the callback.
 */
package com.elretra.cameratranslator.ui.viewmodel

import androidx.lifecycle.viewModelScope
import app.ocr.feature.ui.viewmodel.OcrViewModel
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.cameratranslator.model.local.LocalPicToPDF
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

fun OcrViewModel.batchSaveImage2Pdf(
    ocrResultList: List<RCOcrResultBean>,
    block: (bean: RCOcrRecordBean) -> Unit
) {
    viewModelScope.launch {
        request(false, block = {
            busyStateLive.value = 10
            val size = ocrResultList.size
            var handlerSize = 0;
            // query the records five at a time
            for (bars in ocrResultList.chunked(5)) {
                var array = bars.map {
                    async {
                        batchSaveImage2PdfItem(it, localRepository)
                    }
                }

                for (work in array) {
                    work.await()
                    // progress stays within 10..99 until the PDF is written
                    var percent = (++handlerSize * 100f / size).toInt()
                    // Clamped so the bar shows 10..99 while working, e.g. 1 of 20 done gives 5,
                    // raised to 10.
                    if (percent < 10) {
                        percent = 10
                    }
                    if (percent >= 100) {
                        percent = 99
                    }
                    busyStateLive.value = percent
                }
            }

            var first = ocrResultList[0];
            var record = RCOcrRecordBean(
                recordName = LocalHelper.dateFormatTime(first.type.des),
                type = first.type,
                langType = first.langType
            )

            localRepository.saveRecord(record, createIfNeed = true, delSame = true, *ocrResultList.toTypedArray())

            record.pdfConfig.apply {
                // pdfPath comes from the PDF written for all results under the record's name, and
                // is set before updateRecord persists the config.
                pdfPath = LocalPicToPDF.ocrResultList2Pdf(ocrResultList, this, record.recordName)
                record.pdfConfig = this
            }

            localRepository.updateRecord(record)
            busyStateLive.value = 100
            block(record)
        })
    }
}
