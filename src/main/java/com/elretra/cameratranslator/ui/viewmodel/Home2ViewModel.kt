/*
 * Home view model that extends RecordViewModel and adds a LiveData slot that holds a list of OCR
 * records.
 */
package com.elretra.cameratranslator.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data.remote.LocalRepository
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

class Home2ViewModel(mLocalRepository: LocalRepository) : RecordViewModel(mLocalRepository) {

    val recordList = MutableLiveData<List<RCOcrRecordBean>>()
}
