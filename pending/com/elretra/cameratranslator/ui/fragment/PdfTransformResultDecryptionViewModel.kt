package com.elretra.cameratranslator.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.util.ocr.helper.ext.KeyboardUtils.ViewUtils
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import kotlinx.coroutines.launch

class PdfTransformResultDecryptionViewModel(
    val localRepository: LocalRepository,
    val ocrRepository: OcrRepository,
) : RecordViewModel(localRepository) {

    private val progressData = MutableLiveData<Int>()
    val progress: LiveData<Int> = progressData

    private val doneData = MutableLiveData<Boolean>()
    val done: LiveData<Boolean> = doneData


    // Re-runs OCR on the record's downloaded file and stores the refreshed results with the record.
    fun fixOldVersion(ocrRecordBean: RCOcrRecordBean) {
        viewModelScope.launch {
            request(true) {
                ocrRecordBean.run {
                    val ocrResults = ViewUtils.getOcrResults(
                        ocrRepository,
                        ocrType,
                        this.firstResult?.downloadFile!!,
                        "",
                        recordName,
                    )
                    localRepository.insertResults(ocrResults)
                    if (ocrResults.isNotEmpty() && ocrResults[0].downloadFile != null) {
                        // The PDF path changes only when the first new result has a download file;
                        // otherwise the record keeps its old path.
                        this.pdfConfig.setPdfPath(ocrResults[0].downloadFile!!)
                    }
                    localRepository.updateResults(this.firstResult!!)
                    localRepository.saveRecordWithResults(
                        this,
                        isInsert = false,
                        needOx = true,
                        ocrResults = *ocrResults.toTypedArray()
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
