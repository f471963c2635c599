/*
 * Runs spec searches against the local repository and posts each result list to a private
 * MutableLiveData, which is exposed read-only as results.
 */
package com.elretra.cameratranslator.ui.fragment.identification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.remote.LocalRepository
import com.elretra.cameratranslator.model.bean.SpecInfo
import com.elretra.frame.base.BaseViewModel
import com.elretra.frame.base.ToastType

class SearchSpecViewModel(private val repository: LocalRepository) : BaseViewModel() {

    private val searchResults = MutableLiveData<List<SpecInfo>>()

    val results: LiveData<List<SpecInfo>> = searchResults

    fun searchByKey(key: String) {
        launch {
            request(false, ToastType.NONE) {
                // postValue can be called off the main thread, and when several posts arrive
                // before it runs, only the last list is delivered.
                searchResults.postValue(repository.searchSpecs(key))
            }
        }
    }
}
