package com.elretra.cameratranslator.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import com.elretra.cameratranslator.utils.FileUtils
import kotlinx.coroutines.launch

class PdfTransformResultDecryptionViewModel(
    val localRepository: LocalRepository,
    val ocrRepository: OcrRepository,
) : RecordViewModel(localRepository) {

    val progressData = MutableLiveData<Int>()
    val progress: LiveData<Int> = progressData

    val doneData = MutableLiveData<Boolean>()
    val done: LiveData<Boolean> = doneData

    /** The record fixOldVersion last ran for: its result comes back through recordResult, whose observer calls it again. */
    private var fixedRecordId: String? = null

    /** Before a document's download listener is set: no loading shown (loading blocks rename and close). */
    fun loadingReset() = hideLoading()

    /** A document's download ended (done or failed): the loading state ends. */
    fun resetProgress() = hideLoading()


    // Re-runs OCR on the record's downloaded file and stores the refreshed results with the record.
    fun fixOldVersion(ocrRecordBean: RCOcrRecordBean) {
        // A record that already holds its page pictures (more than its one file) was drawn on an
        // earlier opening, whose pages are saved with it: drawing again would add a second set.
        // Only a PDF has pages to draw (a Word, table or picture result has none).
        if (ocrRecordBean.id == fixedRecordId || ocrRecordBean.ocrResult.size > 1
            || !FileUtils.isPdfFile(ocrRecordBean.firstResult?.downloadFile.orEmpty())) return
        fixedRecordId = ocrRecordBean.id
        viewModelScope.launch {
            request(true) {
                ocrRecordBean.run {
                    val ocrResults = ocrRepository.recognizePdf(
                        ocrType,
                        this.firstResult?.downloadFile!!,
                        "",
                        recordName,
                    )
                    localRepository.insertResults(ocrResults)
                    if (ocrResults.isNotEmpty() && ocrResults[0].downloadFile != null) {
                        // The PDF path changes only when the first new result has a download file;
                        // otherwise the record keeps its old path.
                        this.pdfConfig.pdfPath = ocrResults[0].downloadFile!!
                    }
                    localRepository.updateResults(listOf(this.firstResult!!))
                    localRepository.insertOrUpdateRecord(
                        this,
                        false,
                        true,
                        *ocrResults.toTypedArray()
                    )
                    // The block returns the record itself, so `onSuccess` receives the updated
                    // bean.
                    this
                }
            }.onSuccess {
                // `postValue` can be called from any thread.
                recordLiveData.postValue(it)
            }
        }
    }


}
