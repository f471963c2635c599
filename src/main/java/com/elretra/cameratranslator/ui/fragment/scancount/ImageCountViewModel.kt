/*
 * Loads a stored OCR record by a bean's id and saves an image path to the gallery, each as a
 * coroutine in the view model scope wrapped by the inherited request helper.
 */
package com.elretra.cameratranslator.ui.fragment.scancount

import androidx.lifecycle.viewModelScope
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import app.ocr.viewmodel.OcrViewModel
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.utils.save2Gallery
import kotlinx.coroutines.launch

class ImageCountViewModel(
    mLocalRepository: LocalRepository,
    mOcrRepository: OcrRepository
) : OcrViewModel(
    mLocalRepository, mOcrRepository
) {

    fun loadData(bean: RCOcrRecordBean) {
        viewModelScope.launch {
            request(false) {
                // Only the bean's id is used; the record lookup is delegated to the inherited
                // getRecordById.
                getRecordById(bean.id)
            }
        }
    }

    fun save2Album(path: String, block: () -> Unit) {
        viewModelScope.launch {
            request {
                save2Gallery(arrayOf(path))
                // Runs only after save2Gallery returns normally, so if the save throws, the
                // callback is skipped.
                block()
            }
        }
    }
}
