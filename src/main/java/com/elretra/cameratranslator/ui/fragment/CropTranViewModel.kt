/*
 * Runs text recognition on one cropped result, builds a timestamped record from the recognized OCR
 * type and language, saves the record with that result locally, and publishes the record. The work
 * runs inside the base request wrapper on the view-model scope. Both the success and error
 * callbacks clear the loading flag, and the error callback also shows the failure message.
 */
package com.elretra.cameratranslator.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.frame.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CropTranViewModel(
    var mLocalRepository: LocalRepository,
    var mOcrRepository: OcrRepository,
) : BaseViewModel() {

    /**
     * Holds the most recently launched OCR job, and each ocr call overwrites it.
     */
    var translateRepository: Job? = null

    private val mutableRecord = MutableLiveData<RCOcrRecordBean>()
    val record: LiveData<RCOcrRecordBean> = mutableRecord

    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    fun ocr(ocrResultBean: RCOcrResultBean) {
        translateRepository = viewModelScope.launch {
            request(true) {
                val ret = mOcrRepository.recognizeText(ocrResultBean)
                // No text was recognized
                if (TextUtils.isEmpty(ret.txtContentLine)) {
                    // Throwing here stops the block before any record is built or saved.
                    throw OcrException(20013)
                }
                // Destructuring takes the first two components of the recognition result.
                val (ocrType, langType) = ret
                RCOcrRecordBean(
                    LocalHelper.dateFormatTime(ocrType.des),
                    ocrType,
                    langType
                ).let {
                    // A language with no entry in the map falls back to AUTO translation.
                    ret.tranLangType = UIDataProvider.langToTranLangMap()[ret.langType] ?: RCTranLangType.AUTO
                    mLocalRepository.saveRecordWithResults(
                        it,
                        save = true,
                        isLocal = true,
                        results = arrayOf(ret)
                    )
                    // The record is published only after saveRecordWithResults returns.
                    mutableRecord.value = it
                }
            }.onSuccess {
                mutableLoading.value = false
            }.onError {
                mutableLoading.value = false
                showMessage(it.message)
            }
        }
    }
}
