package app.main.feature.ui.di.scancount

import com.elretra.cameratranslator.imagecount.ModelManager
import com.elretra.frame.base.BaseViewModel

class ModelListViewModel : BaseViewModel() {
    /**
     * Every instance uses the single ModelManager.INSTANCE.
     */
    val modelManager = ModelManager.INSTANCE

    fun getModels(): ArrayList<ModelManager.ModelBean> {
        return modelManager.modelList
    }

}
