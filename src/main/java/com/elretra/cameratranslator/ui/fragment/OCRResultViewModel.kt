/*
 * View model for the OCR result screen that adds text correction, file sharing, image saving and
 * text clearing to OcrViewModel. Each result is written to a mutable LiveData and read through its
 * read-only twin. Correction and sharing run through the base's request wrapper with loading
 * shown, so observers get a value only on success.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.prefs.AppSettings
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import app.ocr.viewmodel.OcrViewModel
import com.elretra.cameratranslator.model.bean.RCCorrectionResponse
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCShareBean
import com.elretra.cameratranslator.model.bean.RCShareType
import com.elretra.cameratranslator.model.bean.RCTextList
import com.elretra.cameratranslator.utils.save2Gallery as saveImagesToGallery
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OCRResultViewModel(
    mLocalRepository: LocalRepository,
    mOcrRepository: OcrRepository,
): OcrViewModel(mLocalRepository, mOcrRepository) {
    // Loading is the base's (loadingLive/loading), which the result screen drives.

    val mutableText = MutableLiveData<String>()
    val text: LiveData<String> = mutableText

    val mutableShareBean = MutableLiveData<RCShareBean>()
    val shareBean: LiveData<RCShareBean> = mutableShareBean

    val mutableCorrection = MutableLiveData<RCCorrectionResponse>()
    val correction: LiveData<RCCorrectionResponse> = mutableCorrection

    val mutableFlag = MutableLiveData<Boolean>()

    fun errorCorrection(ocrResultBean: RCOcrResultBean) {
        // Already corrected results skip the repository and publish an empty response, so
        // observers still receive a value.
        if (ocrResultBean.isCorrected()) {
            mutableCorrection.value = RCCorrectionResponse("", ArrayList<RCTextList>())
            return
        }
        // The empty handler discards uncaught exceptions from this coroutine, so a failure posts
        // no correction.
        launch(CoroutineExceptionHandler { _, _ -> }) {
            request(showLoading = true) {
                mOcrRepository.correctError(ocrResultBean)
            }.onSuccess {
                // Only non-VIP users have this setting reset, and only after a successful
                // correction.
                if (!AppSettings.isVip()) {
                    AppSettings.isUsedCorrectFunction = false
                }
                mutableCorrection.value = it
            }
        }
    }

    fun shareToPath(name: String, type: RCShareType, content: String?, fileType: String) {
        // Non-suspending entry point: the share file is made inside request on viewModelScope.
        viewModelScope.launch {
            request<Unit>(true) {
                // Null content ends the block without creating a file, leaving shareBean
                // unchanged.
                content ?: return@request
                mutableShareBean.value = mLocalRepository.shareFile(name, type, content, fileType)
            }
        }
    }

    fun initPic() {
        viewModelScope.launch {
            // The text is cleared 200 ms after the call, not immediately.
            delay(200)
            mutableText.value = ""
        }
    }

    /** The ticket's A4 page to the album (the ticket screen's save). */
    fun saveOriginTicket(record: RCOcrRecordBean?) {
        // Passes this view model and the possibly null record to the two-argument overload, not
        // back into this method.
        launch { saveOriginTicket(this@OCRResultViewModel, record) }
    }

    /**
     * Converts the list to an array for the gallery utility.
     */
    private suspend fun save2Gallery(list: List<String>) = saveImagesToGallery(list.toTypedArray())
}
