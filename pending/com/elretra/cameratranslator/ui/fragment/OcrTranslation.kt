/*
 * Runs an OCR translation request for uniqueName through the view model and, on success, publishes
 * the given record and full progress.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ocr(model:QuickTransformFragment.QuickTransformViewModel, tempList:ArrayList<*>, needDownload:Boolean, uniqueName:String, ocrType:RCOcrType, result:RCOcrRecordBean){
    model.request(false){
        ocrTranslationRequest(uniqueName)
    }.onSuccess {
        // postValue lets this run off the main thread; the record published is the caller's, not
        // one built from the response.
        model.recordLiveData.postValue(result)
        model.progressLiveData.postValue(100)
    }
}
