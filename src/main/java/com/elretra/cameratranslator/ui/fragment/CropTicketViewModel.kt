/*
 * Saves each OCR result of a record through the local repository inside the base request wrapper
 * on the view-model scope, then publishes the same record bean through the read-only record
 * LiveData when the request succeeds.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.LocalRepository
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.frame.base.BaseViewModel
import kotlinx.coroutines.launch

class CropTicketViewModel(
    private val localRepository: LocalRepository
) : BaseViewModel() {

    private val mutableRecord = MutableLiveData<RCOcrRecordBean>()
    val record: LiveData<RCOcrRecordBean> = mutableRecord

    fun saveResult(ocrResultBean: RCOcrRecordBean?, isCreateRecord: Boolean) {
        viewModelScope.launch {
            request(true) {
                // Results are saved one by one in list order, and every one gets the same
                // isCreateRecord flag.
                ocrResultBean?.ocrResult!!.forEach {
                    localRepository.saveResult(it, isCreateRecord)
                }
                // The block's value is the bean that was passed in, and onSuccess hands it to the
                // LiveData.
                ocrResultBean
            }.onSuccess {
                mutableRecord.value = it
            }
        }
    }
}
