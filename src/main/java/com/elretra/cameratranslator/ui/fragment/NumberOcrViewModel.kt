/*
 * Loads a stored OCR record by its id and saves an image path to the gallery, launching each in
 * viewModelScope through the inherited request wrapper.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.lifecycle.viewModelScope
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import app.ocr.viewmodel.OcrViewModel
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.utils.save2Gallery
import kotlinx.coroutines.launch

class NumberOcrViewModel(mLocalRepository: LocalRepository, mOcrRepository: OcrRepository) :
    OcrViewModel(mLocalRepository, mOcrRepository) {

    /**
     * Only bean.id is read; the rest of the bean is not used here.
     */
    fun loadData(bean: RCOcrRecordBean) {
        viewModelScope.launch {
            request(false) {
                getRecordById(bean.id)
            }
        }
    }

    fun save2Album(path: String, block: () -> Unit) {
        viewModelScope.launch {
            request {
                save2Gallery(arrayOf(path))
                // The callback runs only after save2Gallery returns, so it is skipped if saving
                // throws.
                block.invoke()
            }
        }
    }
}
