/*
 * Holds a view model whose ocrResults live data publishes OCR result lists; the outer class only
 * serves as a namespace.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.lifecycle.MutableLiveData
import app.data.remote.LocalRepository
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.frame.base.BaseViewModel

class RCCropFragment {


    class CropViewModel(private val localRepository: LocalRepository) : BaseViewModel() {

        val ocrResults = MutableLiveData<List<RCOcrResultBean>>()

    }

}
