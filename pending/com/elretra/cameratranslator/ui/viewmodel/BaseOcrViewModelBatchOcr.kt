/*
 * Runs a batch OCR request through the view model's request wrapper and reports the outcome
 * through its LiveData. On success it tracks an event keyed by the first item's OCR type, makes
 * sure the shared result holder holds a record, clears the busy flag and publishes that record. On
 * error it tracks the failure, pushes progress to 100 and clears the busy flag.
 */
package com.elretra.cameratranslator.ui.viewmodel

import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import app.ocr.core.analytics.EventTracker
import app.ocr.core.ui.viewmodel.OcrViewModel
import kotlin.jvm.internal.Ref

suspend fun OcrViewModel.batchOcrRun(
    tempList: java.util.ArrayList<RCOcrResultBean>,
    isObjectRecognition: Boolean,
    isVip: Boolean,
    needDownload: Boolean,
    ocrType: RCOcrType,
    result: Ref.ObjectRef<RCOcrRecordBean?>,
    isAgainOcr: Boolean,
    langType: RCLangType,
) {
    val apiResult = request(false) {
        batchOcrRequest(
            tempList,
            isObjectRecognition,
            isVip,
            needDownload,
            ocrType,
            isAgainOcr,
            langType,
        )
    }
    apiResult.onSuccess {
        EventTracker.track(tempList[0].ocrType.des)
        // Falls back to an empty record so this path never posts null to recordLive.
        if (result.element == null) {
            result.element = RCOcrRecordBean()
        }
        this@batchOcrRun.busyStateLive.postValue(false)
        this@batchOcrRun.recordLive.postValue(result.element)
    }.onError {
        EventTracker.trackError(tempList[0].ocrType.des, false)
        this@batchOcrRun.ocrProgressLive.postValue(100)
        this@batchOcrRun.busyStateLive.postValue(false)
    }
}
