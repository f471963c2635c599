/*
 * Runs OCR over a batch of page images, or saves the pages as one PDF record, and reports
 * progress, loading and the current record through LiveData. batchOcr starts a coroutine that
 * sends each item to the OCR repository and posts progress through updateProgress. It folds each
 * result into the record held in recordLive via mergeOrInsert. The coroutine is kept in batchJob
 * so cancelBatch can stop it and post the finished state. batchSaveImage2Pdf saves every page,
 * inserts a record, writes its PDF and hands the record to the callback.
 */
package app.ocr.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.cameratranslator.model.local.LocalPicToPDF
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job

import app.analytics.EventTracker
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import app.prefs.UserSessionManager

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

open class OcrViewModel(
    mLocalRepository: LocalRepository,
    var mOcrRepository: OcrRepository
) : RecordViewModel(mLocalRepository) {
    /**
     * Progress of the PDF job; set to 100 when the job ends, or when request reports an exception.
     */
    val progressLive = MutableLiveData<Int>()


    /**
     * Runs the save job through request in viewModelScope; on an exception progress is still
     * forced to 100 so the bar completes.
     */
    fun batchSaveImage2Pdf(
        ocrResultList: List<RCOcrResultBean>, block: (RCOcrRecordBean) -> Unit
    ) {
        viewModelScope.launch {
            val result = request(false) { batchSaveImage2PdfBlock(ocrResultList, block) }
            result.exception?.let {
                progressLive.value = 100
            }
        }
    }

    val progress: LiveData<Int> = progressLive
    /**
     * Batch OCR progress: 10 at start, 10..90 per item, 100 at the end or on cancel.
     */
    val ocrProgressLive = MutableLiveData<Int>()
    val ocrProgress: LiveData<Int> = ocrProgressLive

    val recordLive = MutableLiveData<RCOcrRecordBean>()
    val record: LiveData<RCOcrRecordBean> = recordLive

    /**
     * Holds the most recently launched batch; each batchOcr call replaces it.
     */
    var batchJob: Job? = null
    val resultLive = MutableLiveData<RCOcrResultBean>()

    @Suppress("unused")
    val result: LiveData<RCOcrResultBean> = resultLive

    val loadingLive = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingLive

    /**
     * Does nothing when no batch was started or it is already cancelled; otherwise posts the
     * finished progress and loading state itself.
     */
    fun cancelBatch() {
        batchJob?.apply {
            if (!isCancelled) {
                cancel(CancellationException())
                ocrProgressLive.postValue(100)
                loadingLive.postValue(false)
            }
        }
    }

    companion object {
        // maps the processed count onto 10..90 percent
        fun updateProgress(viewModel: OcrViewModel, processed: Int, total: Int) {
            // Example: 3 of 10 gives 27, 1 of 20 gives 4 and is raised to 10, and 10 of 10 gives
            // 90.
            var p = (processed * 90f / total).toInt()
            if (p < 10) p = 10
            viewModel.ocrProgressLive.postValue(p)
        }

        fun batchOcr(
            viewModel: OcrViewModel,
            ocrResultList: List<RCOcrResultBean>,
            bean: RCOcrRecordBean? = null,
            isMain: Boolean = false,
            isSearch: Boolean = false,
        ) {
            var bean = bean
            ocrResultList.firstOrNull()?.let { EventTracker.startTask(it.ocrType.des) }
            viewModel.loadingLive.postValue(true)
            viewModel.ocrProgressLive.postValue(10)
            // Works on a copy so the removeAll below never changes the caller's list.
            val list1 = arrayListOf<RCOcrResultBean>()
            list1.addAll(ocrResultList)


            // Returns before any job is launched, so batchJob keeps its previous value.
            if (list1.isEmpty()) {
                viewModel.showMessage("image is empty")
                return
            }

            val handler = OcrErrorHandler(CoroutineExceptionHandler.Key, viewModel)
            val isObjectRecognition = list1[0].isObjectRecognition

            val ocrType = list1[0].component1()
            // False only for a single Image2Word item; for example, two Image2Word items or one
            // item of another type count as multiple.
            val isMultiple = ocrType != RCOcrType.Image2Word || list1.size != 1
            val isVip = UserSessionManager.getUserInfo().isVip()
            val langType = list1[0].component2()

            // With isSearch the job runs in GlobalScope, so clearing this ViewModel does not
            // cancel it.
            viewModel.batchJob = viewModel.launchCoroutine(
                handler,
                if (isSearch) GlobalScope else viewModel.viewModelScope,
            ) {
                val total = list1.size
                // Failures are caught here and shown through the handler, so progress 100 and loading
                // false below are still posted.
                kotlin.runCatching {
                    // Removes every item whose isObjectRecognition differs from the first item's; total
                    // was taken before this filtering.
                    if (((isObjectRecognition && !isVip) || isMain) && isMultiple) {
                        list1.removeAll {
                            if (isObjectRecognition)
                                !it.isObjectRecognition
                            else
                                it.isObjectRecognition
                        }
                    }
                    list1.forEachIndexed { index, wrapper ->
                        val enhance =
                            !isObjectRecognition && (!isMultiple || index == 0)
                        // The second argument is true only for Image2Excel and Image2Word.
                        val predict = viewModel.mOcrRepository.ocrResultCameraScan(
                            wrapper,
                            ocrType == RCOcrType.Image2Excel || ocrType == RCOcrType.Image2Word,
                            wrapper.originalFile,
                            true
                        )

                        // A null result ends the whole loop; the remaining items are skipped, and
                        // the final progress is still posted.
                        val result = predict ?: return@runCatching
                        result.cropFile = wrapper.cropFile
                        // Progress uses total from before filtering; for example, with 4 items of
                        // which 2 are removed, it peaks at 2*90/4 = 45.
                        updateProgress(viewModel, index + 1, total)
                        // The first result creates the record from a copy. Later results merge
                        // into it, and a copy of recordLive's record is posted so observers get a
                        // new object.
                        if (bean == null) {
                            bean = viewModel.mergeOrInsert(result.copy())
                        } else {
                            viewModel.mergeOrInsert(result)
                            val old = viewModel.recordLive.value ?: return@runCatching
                            viewModel.recordLive.postValue(old.copy())
                        }
                    }
                }.onFailure { if (it !is CancellationException) handler.handleException(coroutineContext, it) }

                viewModel.ocrProgressLive.postValue(100)
                viewModel.loadingLive.postValue(false)
            }
        }
    }

    /**
     * The crop screen's pages become one record and its PDF; block gets the record. Each page is first
     * cut, filtered and turned as the screen shows it (saveImage writes its cropFile, the page's shown
     * image), as the first commit's version of this job (`BatchSaveImage2Pdf`) does.
     */
    private suspend fun batchSaveImage2PdfBlock(ocrResultList: List<RCOcrResultBean>, block: (RCOcrRecordBean) -> Unit) {
        // Every page is saved before the record exists.
        ocrResultList.forEach { mLocalRepository.saveImage(it, false) }
        val first = ocrResultList[0]
        val record = RCOcrRecordBean(recordName = LocalHelper.dateFormatTime(first.ocrType.des), ocrType = first.ocrType,
            langtype = first.langType)
        // The record is inserted first; the PDF is then built from record.ocrResult, and the
        // stored path is saved with updateRecord.
        mLocalRepository.insertOrUpdateRecord(record, true, true, *ocrResultList.toTypedArray())
        record.pdfConfig.pdfPath = LocalPicToPDF.ocrResultList2Pdf(record.ocrResult, record.pdfConfig, record.recordName)
        mLocalRepository.updateRecord(record)
        progressLive.value = 100
        block(record)
    }

    /** The batch's first result makes the record; each later one joins the record shown (a page of it keeps its place). */
    suspend fun mergeOrInsert(result: RCOcrResultBean): RCOcrRecordBean {
        // With no record shown, saveImage creates one, which is posted to recordLive and returned.
        val record = recordLive.value
            ?: return mLocalRepository.saveImage(result, true).also { recordLive.postValue(it) }
        // A result whose id is already in the record is not added again, but the record is still
        // saved.
        if (record.ocrResult.none { it.id == result.id }) record.addOcrResultBean(result)
        mLocalRepository.insertOrUpdateRecord(record, false, true, *record.ocrResult.toTypedArray())
        return record
    }
}
