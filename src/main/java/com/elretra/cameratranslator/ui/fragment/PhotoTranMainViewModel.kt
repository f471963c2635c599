/*
 * Keeps a source and a target language as LiveData. Each setter saves its value through
 * AppSettings.userSessionManager before setting the LiveData. Both LiveData stay without a value
 * until their setter first runs.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import app.prefs.AppSettings
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.frame.base.BaseViewModel

class PhotoTranMainViewModel(
    var mLocalRepository: LocalRepository,
    var mOcrRepository: OcrRepository
) : BaseViewModel() {

    private var startLangMutable = MutableLiveData<RCLangType>()
    var startLang: LiveData<RCLangType> = startLangMutable

    private var endLangMutable = MutableLiveData<RCTranLangType>()
    val endLang: LiveData<RCTranLangType> = endLangMutable

    /**
     * Uses setValue, so it must be called on the main thread; the same holds for setStartLang.
     */
    fun setEndLang(end: RCTranLangType) {
        AppSettings.userSessionManager.saveEndLang(end)
        endLangMutable.value = end
    }

    fun setStartLang(start: RCLangType) {
        AppSettings.userSessionManager.saveLangType(start)
        startLangMutable.value = start
    }
}
