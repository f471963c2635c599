/*
 * View model exposing the shared ModelManager instance's model list; each read of models returns
 * modelList as it is at that moment.
 */
package app.main.feature.ui.di.scancount

import com.elretra.cameratranslator.imagecount.ModelManager
import com.elretra.frame.base.BaseViewModel

open class ModelListViewModel : BaseViewModel() {
    val modelManager = ModelManager.INSTANCE

    val models: ArrayList<ModelManager.ModelBean> get() = modelManager.modelList

}
