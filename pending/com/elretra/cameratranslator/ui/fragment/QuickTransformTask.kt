/*
 * Translates or converts a document through the OCR repository and streams progress to the view
 * model, then saves a history record and publishes it. On failure it shows the error message
 * instead.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.local.LocalHelper
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.quickTransForm(model:QuickTransformFragment.QuickTransformViewModel, ocrType:RCOcrType, path:String, passWord:String, preDocumentTranslateLanguage:RCTranLangType, postDocumentTranslateLanguage:RCTranLangType, pageNumbers:List<Int>, pdfOptions:List<Int>){
    model.request(true){
        // The same time-formatted name goes to translateDocument and to the record.
        val name = LocalHelper.dateFormatTime(ocrType.des)
        val results = model.ocrRepository.translateDocument(path, passWord, ocrType, name, preDocumentTranslateLanguage, postDocumentTranslateLanguage, pageNumbers, pdfOptions) {
            // Progress is truncated to Int and posted, so this callback may fire off the main
            // thread.
            model.progressLiveData.postValue( it.toInt())
        }
        // pageCount is the result count; three results give pageCount 3.
        val record = RCOcrRecordBean(name, ocrType, pageCount = results.size)
        // Office-to-PDF conversions keep the first result's downloaded file as the record's PDF
        if (ocrType== RCOcrType.Word2Pdf || ocrType== RCOcrType.Ppt2Pdf || ocrType== RCOcrType.Excel2Pdf){
            model.localRepository.saveResults(results)
            // This guard skips empty results or a missing file, leaving pdfPath at its default.
            if (results.isNotEmpty() && results[0].downloadFile!=null)
                record.pdfConfig.pdfPath = results[0].downloadFile!!
        }
        model.localRepository.saveRecord(record, false, true, *results.toTypedArray())
        record
    }.onSuccess {
        model.recordLiveData.value = it
    }.onFailure {
        model.showMessage(it.message)
    }
}
