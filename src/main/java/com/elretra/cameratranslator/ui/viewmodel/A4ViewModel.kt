/*
 * Exposes saveA4Image, which runs createA4 inside launch and request(true) and passes the
 * resulting record to a callback.
 */
package com.elretra.cameratranslator.ui.viewmodel

import app.data.remote.LocalRepository
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean

open class A4ViewModel(mLocalRepository: LocalRepository) : RecordViewModel(mLocalRepository) {

    fun saveA4Image(ocrResultBeans: MutableList<RCOcrResultBean>,ocrRecordBean: RCOcrRecordBean?,callback: (RCOcrRecordBean) -> Unit) {
        launch {
            request(true) {
                var createA4 = createA4(ocrResultBeans, ocrRecordBean)
                // The callback runs only for a non-null record, and a null result calls nothing.
                createA4?.let { callback(it) }
            }
        }
    }
}
