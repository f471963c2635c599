package com.elretra.cameratranslator.ui.fragment.scancount

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.common.coroutines.scope.util.runner.runSuspend
import app.di.scancount.ModelListViewModel
import kotlinx.coroutines.launch

class ImageCountModelsViewModel : ModelListViewModel() {

    fun requestModeList(context: Context) {
        // Launched in viewModelScope, so the request is cancelled once this ViewModel is cleared.
        viewModelScope.launch {
            request(loadMore = false, action = {
                runSuspend {
                    modelManager.requestModelList(context)
                }
            })
        }
    }

}
