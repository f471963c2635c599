package com.elretra.cameratranslator.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.LocalRepository
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Searches the local records, either by key within a parent or by OCR type,
 * and exposes the result as LiveData.
 */

class RCSearchViewModel(mLocalRepository: LocalRepository):RecordViewModel(mLocalRepository) {
    private val mutableRecords:MutableLiveData<List<RCOcrRecordBean>> = MutableLiveData()
    /**
     * Read-only view; in this class only the two searchRecord overloads write to it.
     */
    val records: LiveData<List<RCOcrRecordBean>> = mutableRecords
    lateinit var searchCallback:Job
    fun searchRecord(searchKey:String,parentId:String){
        viewModelScope.launch {
            // BaseViewModel's launch, not the coroutine builder of this scope
            val result = this@RCSearchViewModel.request { mLocalRepository.searchRecord(searchKey,parentId) }
            // Only a successful search updates records; after a failure the previous list stays in
            // place.
            result.onSuccess {
                // viewModelScope runs on the main dispatcher, so value can be set directly rather
                // than posted.
                mutableRecords.value = it
            }
        }
    }
    fun searchRecord(ocrType: RCOcrType){
        viewModelScope.launch {
            // Same wrapped launch as the key search, so a failed type lookup also leaves records
            // unchanged.
            val result = this@RCSearchViewModel.request { mLocalRepository.searchRecord(ocrType) }
            result.onSuccess { mutableRecords.value = it }
        }
    }
}
