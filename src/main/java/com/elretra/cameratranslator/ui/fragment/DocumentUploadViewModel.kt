/*
 * Holds the source and target translation languages for document upload. Private mutable holders
 * are exposed to observers as read-only LiveData.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.frame.base.BaseViewModel

class DocumentUploadViewModel : BaseViewModel() {

    private val _sourceLang = MutableLiveData<RCTranLangType>()
    val sourceLangLive: LiveData<RCTranLangType> = _sourceLang

    private val _targetLang = MutableLiveData<RCTranLangType>()
    val targetLangLive: LiveData<RCTranLangType> = _targetLang

    /**
     * The defaults are set during construction, so the first observer gets English to Chinese at
     * once.
     */
    init {
        _sourceLang.value = RCTranLangType.EN
        _targetLang.value = RCTranLangType.ZH
    }

}
