/*
 * Loads a record by id through the repository and publishes the result to recordLiveData.
 */
package com.elretra.cameratranslator.ui.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun RecordViewModel.getRecordById(
    id: String, isLite: Boolean, listIds: List<String>,
) = viewModelScope.launch {
    request {
        repository.getRecordById(id, isLite, listIds)
    }.observe {
        recordLiveData.value = it
    }
}
