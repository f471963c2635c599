/*
 * Loads or creates OCR records through the two repositories and publishes them on recordLiveData,
 * with loadingLiveData reporting when recognition has finished. getRecordById reads a stored
 * record, ocr recognises text and then builds, saves and publishes a new record, and saveResult
 * re-saves an edited record before opening a result screen. Each call runs in viewModelScope, so
 * its work is cancelled when the view model is cleared. None of the methods returns its result, so
 * callers must observe the LiveData.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.bean.RCWordsPosition
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.frame.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TextTranViewModel(private var mLocalRepository: LocalRepository,private var mOcrRepository: OcrRepository) : BaseViewModel() {

    var dataStore: Job? = null

    private val recordData= MutableLiveData<RCOcrRecordBean>()
    val recordLiveData: LiveData<RCOcrRecordBean> = recordData

    private val loadingData= MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loadingData


    /**
     * The loaded record is posted to recordData only on success, and no error handler is attached
     * here.
     */
    fun getRecordById(id: String,isLite: Boolean,listIds: List<String>) {
        viewModelScope.launch {
            request {
                mLocalRepository.loadRecord(id , isLite ,listIds)
            }.onSuccess {
                recordData.value=it
            }
        }

    }

    fun ocr(ocrResultBean: RCOcrResultBean){
        viewModelScope.launch {
            request(showLoading = false){
                val resultBean = mOcrRepository.recognize(ocrResultBean)
                // TextUtils.isEmpty is true for both null and "", so a result with no text or no
                // word boxes is rejected as an OcrException.
                if (TextUtils.isEmpty(resultBean.txtContentLine) || resultBean.wordsPosition.isEmpty()) {
                    throw OcrException(20013)
                } else {
                    // The destructuring is positional: it takes component1 and component2 of the
                    // result bean, whatever those properties are named.
                    val (ocrType, langType) = resultBean
                    val record=RCOcrRecordBean(LocalHelper.dateFormatTime(ocrType.des),ocrType,langType)
                    // If the detected language has no entry in the map, the translation target
                    // falls back to RCTranLangType.ZH.
                    resultBean.tranLangType= UIDataProvider.langToTranLangMap()[resultBean.langType]?:RCTranLangType.ZH
                    // The record is saved before it is posted, so observers only receive a record
                    // that has already been persisted.
                    mLocalRepository.saveRecordResults(record,true,true,resultBean)
                    recordData.value=record
                }
            }.onSuccess {
                loadingData.value=false
            }.onError {
                loadingData.value=false
                showMessage(it.message)
            }
        }

    }


    fun saveResult(ocrRecordBean: RCOcrRecordBean, context: Context){
        viewModelScope.launch {
            request(showLoading = true){
                // The old translation is blanked before saving, and the !! on the next line means
                // callers must pass a record whose firstResult is set.
                ocrRecordBean.firstResult?.translateContent=""
                mLocalRepository.saveRecordResults(ocrRecordBean,true,true,ocrRecordBean.firstResult!!)
            }.onSuccess {
                // ordinal 11 opens the camera translation result, 111 the photo translation result
                when(ocrRecordBean.ocrType.ordinal)
                {
                    11->{
                        AppRouter.build("/app/cameraTransResult").withParcelable("paramOne",ocrRecordBean).withBoolean("paramTwo",false)
                            .withBoolean("dialog",true)
                            .navigation(context)
                    }

                    111->{
                        val service=AppRouter.build("/app/photoTransResult")
                        service.withParcelable("paramOne",ocrRecordBean).withBoolean("paramTwo",false).navigation(context)
                    }

                    else ->{

                    }

                }
            }.onError {
                showMessage(it.message)
            }
        }

    }

    /**
     * Both fields are nullable but default to an empty string and an empty list.
     */
    class OcrTextResult(

        var txtContent: String? = "",

        var wordsPosition: List<RCWordsPosition>? = ArrayList()
        )
}
