package com.elretra.cameratranslator.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.coroutine.scope.context.ext.helper.runSuspend
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.viewmodel.BasePdfEditViewModel
import com.elretra.cameratranslator.utils.LocalFileLoader
import kotlinx.coroutines.launch

/**
 * Holds three file lists for the picker: WeChat, QQ, and one merged from every source, each newest
 * first.
 */
class ScanViewModel(localRepository: LocalRepository, ocrRepository: OcrRepository) :
    BasePdfEditViewModel(localRepository, ocrRepository) {

    private val _mergedFiles = MutableLiveData<ArrayList<LocalFileLoader.FileInfo>>()
    val mergedFilesLiveData: LiveData<ArrayList<LocalFileLoader.FileInfo>> = _mergedFiles

    private val _wxFiles = MutableLiveData<ArrayList<LocalFileLoader.FileInfo>>()
    val wxFilesLiveData: LiveData<ArrayList<LocalFileLoader.FileInfo>> = _wxFiles

    private val _qqFiles = MutableLiveData<ArrayList<LocalFileLoader.FileInfo>>()
    val qqFilesLiveData: LiveData<ArrayList<LocalFileLoader.FileInfo>> = _qqFiles

    fun getLocalFiles(ocrType: RCOcrType) = viewModelScope.launch {
        this@ScanViewModel.launch {
            // Several OCR types share one category, and any type not listed falls back to PDF.
            val format = when (ocrType) {
                RCOcrType.PDF_TO_WORD, RCOcrType.PDF_TO_PPT, RCOcrType.PDF_TO_EXCEL,
                RCOcrType.PDF_TO_TXT, RCOcrType.PDF_TO_EXCEL_OTHER,
                RCOcrType.PDF_TO_PPT_OTHER, RCOcrType.PDF_TO_WORD_OTHER -> LocalFileLoader.CategoryFormat.PDF

                RCOcrType.WORD_TO_PDF -> LocalFileLoader.CategoryFormat.DOCUMENT_TRANSLATE

                RCOcrType.LONG_AUDIO, RCOcrType.SMALL_AUDIO -> LocalFileLoader.CategoryFormat.AUDIO
                RCOcrType.FORMULA -> LocalFileLoader.CategoryFormat.PDF
                RCOcrType.WORD_OCR -> LocalFileLoader.CategoryFormat.WORD
                RCOcrType.PPT_OCR -> LocalFileLoader.CategoryFormat.PPT
                RCOcrType.EXCEL_OCR -> LocalFileLoader.CategoryFormat.EXCEL
                RCOcrType.PDF_TRANSLATE -> LocalFileLoader.CategoryFormat.PDF
                RCOcrType.EXCEL_TRANSLATE -> LocalFileLoader.CategoryFormat.EXCEL
                RCOcrType.WORD_TRANSLATE -> LocalFileLoader.CategoryFormat.WORD
                RCOcrType.PPT_TRANSLATE -> LocalFileLoader.CategoryFormat.PPT
                RCOcrType.TXT_TRANSLATE -> LocalFileLoader.CategoryFormat.TXT
                else -> LocalFileLoader.CategoryFormat.PDF
            }
            val sdFiles = LocalFileLoader.getSDCardFiles(format)
            val drawFiles = LocalFileLoader.getAppOutputFiles(format)
            val qqFiles = LocalFileLoader.getQQFiles(format)
            val wxFiles = LocalFileLoader.getWeChatFiles(format)
            val importFiles = LocalFileLoader.getImportFiles(format)

            runSuspend {
                (wxFiles as ArrayList<LocalFileLoader.FileInfo>).sortByDescending { it.time }
                // postValue is used because this block may run off the main thread. If several
                // posts arrive before dispatch, observers only get the latest.
                _wxFiles.postValue(wxFiles)
            }
            runSuspend {
                (qqFiles as ArrayList<LocalFileLoader.FileInfo>).sortByDescending { it.time }
                _qqFiles.postValue(qqFiles)
            }
            runSuspend {
                val allFiles = ArrayList<LocalFileLoader.FileInfo>()
                allFiles.addAll(sdFiles)
                allFiles.addAll(importFiles)
                allFiles.addAll(drawFiles)
                allFiles.addAll(qqFiles)
                allFiles.addAll(wxFiles)

                //Remove duplicate data.
                val set: MutableSet<LocalFileLoader.FileInfo> = HashSet(allFiles)
                // Which entries count as duplicates depends on FileInfo's equals and hashCode;
                // copying back through the HashSet loses the original order.
                allFiles.clear()
                allFiles.addAll(set)
                // The set leaves the order arbitrary, so the merged list is re-sorted newest
                // first; with zero or one entry there is nothing to order.
                if (allFiles.size > 1) allFiles.sortByDescending { it.time }

                _mergedFiles.postValue(allFiles)
            }
        }
    }

}
