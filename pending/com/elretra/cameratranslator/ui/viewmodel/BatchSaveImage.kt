/*
 * Processes OCR results concurrently: each item is classified if needed, its record queried and
 * the result saved; jobs are joined every five items to post progress, and on success a record is
 * posted to recordLive.
 */
package com.elretra.cameratranslator.ui.viewmodel

import androidx.lifecycle.viewModelScope
import app.ocr.feature.ui.viewmodel.OcrViewModel
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun OcrViewModel.batchSaveImage(
    ocrResultList: List<RCOcrResultBean>,
    createRecordIfNeed: Boolean
) {
    // Shared by every job; it ends up holding the last record assigned by queryRecord, or null.
    var result: RCOcrRecordBean? = null
    viewModelScope.launch {
        request(false, block = {
            var ii = 0;
            var wait = mutableListOf<Job>();
            for (ocrResultBean in ocrResultList) {
                var job = launch {
                    if (ocrResultBean.classified.isNullOrEmpty()) {
                        ocrResultBean.classified = Classifier().classify(ocrResultBean.ocrDataList!!)
                    }
                    with(localRepository) {
                        result = queryRecord(ocrResultBean, createRecordIfNeed)

                        saveOCRResult(ocrResultBean)
                    }
                }
                wait.add(job)
                ii++
                if(ii % 5 == 0){
                    for (job in wait) {
                        job.join()

                        // Progress runs from 10 toward 100 by items started, e.g. 20 items after
                        // the fifth gives 10 + 22 = 32; 100 itself is posted in onSuccess.
                        var percent = 10 + (ii * 90.0 / ocrResultList.size).toInt()
                        if (percent in 10..99) {
                            busyStateLive.postValue(percent)
                        }
                    }
                    wait.clear()
                }

            }
            100
        }).onSuccess {
            busyStateLive.postValue(it)
            // When no record came back, one is built from the whole list so recordLive still
            // receives a value.
            if (result == null) {
                result = RCOcrRecordBean()
                result!!.setOcrResult(ocrResultList)
            }
            recordLive.postValue(result)
        }.onError {
            busyStateLive.postValue(100)
        }
    }
}
