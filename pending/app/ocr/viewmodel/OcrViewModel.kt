package app.ocr.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elretra.frame.base.BaseViewModel
import kotlinx.coroutines.launch

open class OcrViewModel : BaseViewModel() {

    val progressLive = MutableLiveData<Int>()


    fun batchSaveImage2Pdf(
        ocrResultList: List<String>, block: (Long) -> Unit
    ) {
        viewModelScope.launch {
            val result = request(false) { batchSaveImage2PdfBlock(ocrResultList, block) }
            // On failure, progress is forced to 100 so observers still see the work end rather
            // than waiting.
            result.exception?.let {
                progressLive.value = 100
            }
        }
    }
}
