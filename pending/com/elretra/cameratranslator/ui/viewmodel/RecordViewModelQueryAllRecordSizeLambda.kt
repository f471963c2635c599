/*
 * Counts records of the given OCR type through viewModel.request and publishes the count.
 */
package com.elretra.cameratranslator.ui.viewmodel

import com.elretra.cameratranslator.model.bean.RCOcrType

class RecordViewModelQueryAllRecordSizeLambda(
    private val viewModel: RecordViewModel,
    private val rcOcrType: RCOcrType
) {

    suspend fun invoke() {
        viewModel.request {
            viewModel.repository.countRecords(rcOcrType)
        }.onSuccess {
            // postValue accepts calls from background threads.
            viewModel.recordSizeLiveData.postValue(it)
        }
    }
}
