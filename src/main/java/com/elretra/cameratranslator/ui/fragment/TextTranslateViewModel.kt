/*
 * Keeps the state of a text translation screen: source and target languages, defaulting to EN and
 * ZH, and the latest translated text. translate sends content with both current languages to the
 * OCR repository and publishes non-empty output to result. share saves content through the local
 * repository as a system share and hands the resulting path to an optional callback. Failures from
 * either call are shown through showMessage.
 */
package com.elretra.cameratranslator.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.model.bean.RCShareType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.frame.base.BaseViewModel
import kotlinx.coroutines.launch

class TextTranslateViewModel(
    private val localRepository: LocalRepository,
    private val ocrRepository: OcrRepository
) : BaseViewModel() {

    private val mutableFromLang = MutableLiveData<RCTranLangType>()
    val fromLang: LiveData<RCTranLangType> = mutableFromLang

    private val mutableToLang = MutableLiveData<RCTranLangType>()
    val toLang: LiveData<RCTranLangType> = mutableToLang

    private val mutableResult = MutableLiveData<String>()
    val result: LiveData<String> = mutableResult

    /**
     * Setting both languages here is what keeps the !! reads in translate from failing, since the
     * update methods only accept non-null types.
     */
    init {
        mutableFromLang.value = RCTranLangType.EN
        mutableToLang.value = RCTranLangType.ZH
    }

    fun updatePreTranslateType(type: RCTranLangType) {
        mutableFromLang.value = type
    }

    fun updatePostTranslateType(type: RCTranLangType) {
        mutableToLang.value = type
    }

    /**
     * block runs only on success, receiving the path of the shared file; errors skip it.
     */
    fun share(name: String, content: String, fileType: String, block: ((path: String) -> Unit)? = null) {
        viewModelScope.launch {
            request(true) {
                localRepository.shareFile(name, RCShareType.SYSTEM, content, fileType)
            }.onSuccess { block?.invoke(it.path) }
                .onError { showMessage(it.message) }
        }
    }

    fun translate(content: String) {
        viewModelScope.launch {
            request(true) {
                // Each language is read when the request runs, so a change made before then is
                // used.
                ocrRepository.startTran(
                    fromLang.value!!.value,
                    toLang.value!!.value,
                    content
                ).also {
                    // An empty translation is reported as an OCR error
                    if (TextUtils.isEmpty(it)) throw OcrException(20013)
                }
            }.onSuccess { mutableResult.postValue(it) }
                .onError { showMessage(it.message) }
        }
    }

}
