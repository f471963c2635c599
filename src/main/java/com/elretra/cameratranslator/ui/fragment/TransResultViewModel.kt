/*
 * Backs a translation result screen by loading text from a file and translating text through the
 * OCR repository. Both methods run in viewModelScope through request(true). Only translate chains
 * onSuccess and onError. On success, translate publishes the translation through translateResult,
 * and it also writes text and translation into the stored record when that record holds one OCR
 * result.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import com.hd.trans.ui.bean.PictureTransModel
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import com.elretra.cameratranslator.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream

class TransResultViewModel(
    mLocalRepository: LocalRepository, private val mOcrRepository: OcrRepository
) : RecordViewModel(mLocalRepository) {
    private val mutableTranslateResult = MutableLiveData<String>()
    val translateResult: LiveData<String> = mutableTranslateResult
    val languageFrom = MutableLiveData<RCTranLangType>()
    val languageTo = MutableLiveData<RCTranLangType>()
    /**
     * The callback runs after the IO block finishes, back in viewModelScope's context, and
     * receives the whole file as one string.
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

    fun translate(
        mDataModel: PictureTransModel, content: String, ocrRecordBean: RCOcrRecordBean
    ) {
        viewModelScope.launch {
            request(true) {
                // Both languages on the passed model must already be set, since a null value makes
                // the !! throw before any translation is requested.
                val qStr = mDataModel.languageFrom.value!!.translateCode
                val zStr = mDataModel.languageTo.value!!.translateCode
                val result = mOcrRepository.translate(qStr,zStr, content)
                // a single result is stored back together with its translation
                if (ocrRecordBean.ocrResult.size == 1) {
                    ocrRecordBean.firstResult?.let {
                        // isLine decides which of the two text fields receives the edited content,
                        // leaving the other field unchanged.
                        if (it.isLine) {
                            it.txtContentLine = content
                        } else {
                            it.txtContentSmart = content
                        }
                        it.translateContent = result
                    }
                    mLocalRepository.updateRecord(
                        ocrRecordBean, true, true, arrayOf(ocrRecordBean.firstResult!!)
                    )
                }
                // The translation is returned whether or not the record was updated, so onSuccess
                // publishes it even when ocrResult holds zero or several entries.
                return@request result
            }.onSuccess {
                mutableTranslateResult.value = it
            }.onError {
                showMessage(it.message)
            }
        }
    }
}
