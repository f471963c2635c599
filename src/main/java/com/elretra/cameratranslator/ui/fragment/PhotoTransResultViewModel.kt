/*
 * Holds the photo translation screen's chosen languages and translated text, and runs translation
 * and file reading in viewModelScope through request. translate reads both language LiveData
 * values with !!, so setSourceLang and setTargetLang must run first. When a record has exactly one
 * OCR result, translate writes the edited text, translation and languages into that result and
 * saves the record. Errors from translate are passed to showMessage.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import com.elretra.cameratranslator.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream

class PhotoTransResultViewModel(
    mLocalRepository: LocalRepository,
    val mOcrRepository: OcrRepository
) : RecordViewModel(mLocalRepository) {

    private val translatedTextData = MutableLiveData<String>()
    val translatedText: LiveData<String> = translatedTextData

    private val sourceLangData = MutableLiveData<RCTranLangType>()
    val sourceLang: LiveData<RCTranLangType> = sourceLangData

    private val targetLangData = MutableLiveData<RCTranLangType>()
    val targetLang: LiveData<RCTranLangType> = targetLangData

    fun setSourceLang(type: RCTranLangType) {
        sourceLangData.value = type
    }

    fun setTargetLang(type: RCTranLangType) {
        targetLangData.value = type
    }

    fun translate(content: String, ocrRecordBean: RCOcrRecordBean) {
        viewModelScope.launch {
            val result = request(true) {
                val translated = mOcrRepository.translate(
                    sourceLang.value!!.value,
                    targetLang.value!!.value,
                    content
                )
                // A record with a single result keeps the edited text and its translation
                if (ocrRecordBean.ocrResult.size == 1) {
                    val firstResult = ocrRecordBean.firstResult
                    if (firstResult != null) {
                        // isLine picks which text field takes the edit, so the other mode's text
                        // keeps its old value.
                        if (firstResult.isLine) {
                            firstResult.txtContentLine = content
                        } else {
                            firstResult.txtContentSmart = content
                        }
                        firstResult.translateContent = translated
                        firstResult.tranLangType = sourceLang.value!!
                        firstResult.translateLangType = targetLang.value!!
                        // For a recordName of "rec1" this gives the audio directory path followed
                        // by the separator and "rec1.wav".
                        firstResult.downloadFile = FileUtils.getAudioDir().absolutePath +
                                File.separator + ocrRecordBean.recordName + ".wav"
                    }
                    // Only single-result records are written back; records with several results
                    // are translated but not saved here.
                    mLocalRepository.saveOcrRecord(ocrRecordBean, true, true, ocrRecordBean.firstResult!!)
                }
                translated
            }.onSuccess {
                translatedTextData.value = it
            }
            // This runs apart from onSuccess, so on failure the message is shown and
            // translatedText keeps its previous value.
            result.exception?.let { showMessage(it.message) }
        }
    }

    /**
     * Reads the whole file on Dispatchers.IO, then calls block outside that withContext, back in
     * the launching coroutine's context; if reading throws, block is not called.
     */
    fun getTextFromFile(filePath: String, block: (String) -> Unit) {
        viewModelScope.launch {
            request(true) {
                var content = ""
                withContext(Dispatchers.IO) {
                    content = FileUtils.readStreamToString(FileInputStream(File(filePath)))
                }
                block(content)
            }
        }
    }

}
