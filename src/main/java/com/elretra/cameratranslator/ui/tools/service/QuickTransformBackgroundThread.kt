/*
 * Runs a one-key conversion or translation of a file, or OCR of cropped pages, through a nested
 * view model, and saves the outcome as an OCR record. The outer thread builds one view model from
 * the two repositories. Callers start work on that view model and watch its progress and record
 * live data. For a conversion, the app-wide isRunning flag is set before the repository call and
 * cleared on success and on error. When the view model belongs to the app's background thread, it
 * also posts progress and the finished record on the event bus.
 */
package com.elretra.cameratranslator.ui.tools.service

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.RecognizeApp
import com.elretra.cameratranslator.model.bean.PdfOptions
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.frame.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 一键转换后台处理
 */
class QuickTransformBackgroundThread constructor(
    mLocalRepository: LocalRepository,
    mOcrRepository: OcrRepository,
    private var path: String,
    private var passWord: String?,
    private var ocrType: RCOcrType,
    private var preDocumentTranslateLanguage: RCTranLangType?,
    private var postDocumentTranslateLanguage: RCTranLangType?,
    private var pageNumbers: List<Int>?,
    private var pdfOptions: List<PdfOptions>?
) : Thread() {
    /**
     * One view model per thread instance; onBus compares against this exact object by identity.
     */
    val viewModel = QuickTransformViewModel(mLocalRepository, mOcrRepository)

    override fun run() {}

    class QuickTransformViewModel(
        val mLocalRepository: LocalRepository,
        val mOcrRepository: OcrRepository
    ) : BaseViewModel() {
        val recordLiveData = MutableLiveData<RCOcrRecordBean>()
        /**
         * Percent done: ocr posts 10 at start and 100 when saved, while quickTransForm passes on
         * the repository's callback values.
         */
        val progressLiveData = MutableLiveData<Int>()
        private var translateTask: Job? = null

        /** Only the app's background thread (a translation) tells its progress and record on the bus; a conversion in a screen's view model tells its screen alone. */
        private val onBus get() = RecognizeApp.instance.quickTransformThread?.viewModel === this

        /** OCR pages handed over from the crop screens (table, Word): each page is recognised, then saved as one record. */
        fun ocr(ocrResultList: List<RCOcrResultBean>) {
            progressLiveData.postValue(10)
            // Copies the pages, so later changes to the caller's list do not reach the coroutine.
            val newList = arrayListOf<RCOcrResultBean>().apply { addAll(ocrResultList) }
            // Type and language come from the first page only, so an empty list throws here before
            // anything is launched.
            val (ocrType, langType) = newList[0]
            // The record id is built from the type's des, so pages recognised together share one
            // id.
            val tempId = LocalHelper.dateFormatTime(ocrType.des)
            viewModelScope.launch {
                request(true) {
                    // map calls recognize page by page in list order, so results line up with the
                    // input pages.
                    val results = newList.map { mOcrRepository.recognize(it) }
                    val record = RCOcrRecordBean(tempId, ocrType, langType, childSize = results.size, ocrResult = results)
                    mLocalRepository.saveOcrRecord(record, true, true, *results.toTypedArray())
                    record
                }.onSuccess {
                    recordLiveData.value = it
                    progressLiveData.value = 100
                }
            }
        }

        fun quickTransForm(ocrType: RCOcrType, path: String,
                                   preDocumentTranslateLanguage: RCTranLangType?,
                                   postDocumentTranslateLanguage: RCTranLangType?,
                                   passWord: String?, pageNumbers: List<Int>?, pdfOptions: List<PdfOptions>?
        ) {
            viewModelScope.launch {
                request(true) {
                        // The same key is used for the in-translation placeholder and the final
                        // record, so both describe one record id.
                        val key = LocalHelper.dateFormatTime(ocrType.des)

                        // A placeholder is written only when no conversion is marked running;
                        // otherwise lastOcrRecord keeps its earlier value.
                        if (!RecognizeApp.instance.isRunning) {
                            // The placeholder holds one result pointing at the source file, with
                            // an empty string for any language left null.
                            RecognizeApp.instance.lastOcrRecord = RCOcrRecordBean(key, ocrType, ocrResult = arrayListOf(
                                RCOcrResultBean(ocrType, recordId = key, originalFile = path,
                                fromLanguage = preDocumentTranslateLanguage?.value ?: "",
                                toLanguage = postDocumentTranslateLanguage?.value ?: "")),
                                isInTranslation = true,
                                formLang = preDocumentTranslateLanguage?.value ?: "",
                                toLang = postDocumentTranslateLanguage?.value ?: "")
                            mLocalRepository.updateRecord(RecognizeApp.instance.lastOcrRecord!!, false, true, emptyArray())
                            RecognizeApp.instance.isRunning = true;
                        }
                        val resultList = mOcrRepository.quickTransform(path, passWord, ocrType, key,
                            preDocumentTranslateLanguage, postDocumentTranslateLanguage, pageNumbers, pdfOptions) {
                            // postValue is used because the callback's thread is not known here.
                            progressLiveData.postValue(it)
                            if (onBus) LiveEventBus.get<Any>("TRANSLATE_PROGRESS").post(it)
                        } ?: emptyList()
                        val progressCount = resultList.size
                        val recordToSave = RCOcrRecordBean(key, ocrType, childSize = progressCount, ocrResult = resultList,
                            formLang = preDocumentTranslateLanguage?.value ?: "",
                            toLang = postDocumentTranslateLanguage?.value ?: "")

                        // Office 转 PDF：先保存结果，再记录生成的 PDF 路径
                        if (ocrType == RCOcrType.Word2Pdf || ocrType == RCOcrType.Ppt2Pdf || ocrType == RCOcrType.Excel2Pdf) {
                            mLocalRepository.saveRecords(resultList)

                            if (resultList.isNotEmpty() && resultList[0].downloadFile != null)
                                recordToSave.pdfConfig.pdfPath = resultList[0].downloadFile!!
                        }

                        mLocalRepository.updateRecord(recordToSave, false, true, resultList.toTypedArray())
                        recordToSave
                    }.onSuccess {
                        recordLiveData.value = it
                        // A new IO scope is not cancelled when viewModelScope is, so the refresh
                        // can outlive this view model.
                        CoroutineScope(Dispatchers.IO).launch {
                            mLocalRepository.updateRecords(true)
                        }
                        // Cleared even when this call did not set it, because an earlier run was
                        // already marked running.
                        RecognizeApp.instance.isRunning = false
                        if (onBus) {
                            LiveEventBus.get<Any>("TRANSLATE_PROGRESS").post(100)
                            LiveEventBus.get<Any>("TRANSLATE_RECORD_LIVEDATA").post(it)
                        }
                    }.onError {
                        // On failure, no record is posted and progress is not set to 100, but the
                        // running flag is still cleared and the records are refreshed.
                        showMessage(it.message)
                        RecognizeApp.instance.isRunning = false
                        CoroutineScope(Dispatchers.IO).launch {
                            mLocalRepository.updateRecords(true)
                        }
                    }
            }
        }
    }
}
