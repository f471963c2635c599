package com.elretra.cameratranslator.ui.fragment

import android.os.ParcelFileDescriptor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import app.di.fragment.PdfOcrExceptionHandler
import app.prefs.OcrCallback
import app.prefs.PdfToJpegCallback
import app.service.error.ContextProvider
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.frame.base.BaseViewModel
import com.hudun.pdfkits.pdfiumwraper.PdfiumWraper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The PDF OCR page's work (written from its callers: the class stood nowhere): the pages of the PDF
 * become images, each is recognised in turn, and the record of all pages is saved. Progress runs
 * 0..100 (pages drawn up to 10, each recognised page its share up to 100); -1 means it failed.
 */
class PdfOcrViewModel(
    private val localRepository: LocalRepository,
    private val ocrRepository: OcrRepository
) : BaseViewModel() {
    val progressLiveData = MutableLiveData<Int>()
    val recordLiveData2 = MutableLiveData<RCOcrRecordBean>()
    var ocrJob: Job? = null

    fun splitAndOcr(path: String, ocrType: RCOcrType, password: String?) {
        ocrJob = viewModelScope.launch(PdfOcrExceptionHandler(CoroutineExceptionHandler, this)) {
            val record = RCOcrRecordBean(LocalHelper.dateFormatTime(ocrType.des), ocrType)
            val pages = withContext(Dispatchers.IO) { renderPages(path, password, record.id) }
            progressLiveData.value = 10
            val results = ArrayList<RCOcrResultBean>()
            pages.forEachIndexed { index, page ->
                results += ocrRepository.recognize(RCOcrResultBean(ocrType = ocrType, recordId = record.id, originalFile = page))
                progressLiveData.value = 10 + 90 * (index + 1) / pages.size
            }
            record.childSize = results.size
            record.ocrResult = results
            localRepository.updateRecord(record, false, true, results.toTypedArray())
            recordLiveData2.value = record
        }
    }

    /** The page images, drawn as the split page draws them; a wrong password fails. */
    private fun renderPages(path: String, password: String?, recordId: String): List<String> {
        val pages = ArrayList<String>()
        val listener = object : OcrCallback {
            override fun onError(message: String?) {}
            override fun onSuccess(list: ArrayList<String>) { pages.addAll(list) }
            override fun onProgress(progress: Int) {}
        }
        val wraper = PdfiumWraper(ContextProvider.application).apply { dpi = 180 }
        val dstPath = FileUtils.getCacheSubDirectory("pdf_ocr_$recordId").absolutePath
        wraper.renderAllPage2(ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY), password,
            PdfToJpegCallback(listener, Ref.IntRef(), dstPath, arrayListOf(), wraper))
        return pages
    }
}
