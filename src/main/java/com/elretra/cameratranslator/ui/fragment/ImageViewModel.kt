/*
 * Runs an image search for a query through the OCR repository and publishes the hits' web-format
 * URLs, skipping hits without one, as a list in imageUrls for observers.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.lifecycle.MutableLiveData
import app.data.remote.OcrRepository
import com.elretra.frame.base.BaseViewModel

class ImageViewModel(private val mOcrRepository: OcrRepository) : BaseViewModel() {

    val imageUrls = MutableLiveData<List<String>>()

    fun queryImageList(q:String) {
        launch {
            request(true) {
                imageUrls.value = mOcrRepository.searchImages(q = q)
                    .filter {
                        it.webformatURL != null
                    }.map {
                        // The filter above already drops null URLs, so the empty-string fallback
                        // only satisfies the non-null String type.
                        it.webformatURL ?: ""
                    }
            }
        }
    }
}
