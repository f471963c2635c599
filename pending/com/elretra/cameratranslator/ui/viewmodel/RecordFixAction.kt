/*
 * Loads a record by id and passes it to onResult, first building its A4 image with createA4 when
 * the record has no A4 image path. The work runs inside the model's request block with showLoading
 * set.
 */
package com.elretra.cameratranslator.ui.viewmodel

import android.text.TextUtils
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

private class RecordFixAction(private val model:RCPagesViewModel, private val id: String, private val onResult: (RCOcrRecordBean) -> Unit) {
    suspend fun run(){
        model.request(showLoading = true){
            val record = model.localRepository.getRecordById(id = id, useOld = false, includeOcrResults = arrayListOf());
            if (TextUtils.isEmpty(record.a4Image.imagePath)){
                // If createA4 returns null, the loaded record is passed on unchanged.
                val newResult = model.createA4(record.ocrResult, record = record) ?: record
                onResult(newResult)
            }else {
                onResult(record)
            }
        }
    }
}
