package com.elretra.cameratranslator.ui.fragment.scancount

import android.content.Context
import app.main.feature.ui.di.scancount.ModelListViewModel

class ImageCountModelsViewModel : ModelListViewModel() {

    fun requestModeList(context: Context) {
        // ModelManager loads on its own threads and reports to its listener on the main thread.
        modelManager.requestModelList(context)
    }

}
