/*
 * Gathers local files of one category for the scan screen and exposes them through three LiveData
 * lists. getLocalFiles maps an OCR type to a file category, then asks LocalFileLoader for matches
 * from the SD card, the app's output folder, QQ, WeChat and imported files. The WeChat and QQ
 * results are posted as their own lists, and all five sources are posted as one merged list. Each
 * list is sorted newest first by time.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.viewmodel.BasePdfEditViewModel
import com.elretra.cameratranslator.utils.getSDCardFiles
import com.elretra.cameratranslator.utils.getAppOutputFiles
import com.elretra.cameratranslator.utils.getQQFiles
import com.elretra.cameratranslator.utils.getWeChatFiles
import com.elretra.cameratranslator.utils.getImportFiles
import com.elretra.cameratranslator.utils.LocalFileLoader
import kotlinx.coroutines.launch

class ScanViewModel(localRepository: LocalRepository, ocrRepository: OcrRepository) :
    BasePdfEditViewModel(localRepository, ocrRepository) {

    /**
     * Union of all five sources with duplicates dropped, posted by getLocalFiles.
     */
    private val _mergedFiles = MutableLiveData<ArrayList<LocalFileLoader.FileInfo>>()
    val mergedFilesLiveData: LiveData<ArrayList<LocalFileLoader.FileInfo>> = _mergedFiles

    private val _wxFiles = MutableLiveData<ArrayList<LocalFileLoader.FileInfo>>()
    val wxFilesLiveData: LiveData<ArrayList<LocalFileLoader.FileInfo>> = _wxFiles

    private val _qqFiles = MutableLiveData<ArrayList<LocalFileLoader.FileInfo>>()
    val qqFilesLiveData: LiveData<ArrayList<LocalFileLoader.FileInfo>> = _qqFiles

    /**
     * Each call posts fresh values to all three LiveData lists; the PDF category is the fallback
     * for any type not listed, so RCOcrType.Word2Pdf maps to WORD but an unlisted type maps to
     * PDF.
     */
    fun getLocalFiles(ocrType: RCOcrType) = viewModelScope.launch {
        this@ScanViewModel.launch {
            val format = when (ocrType) {
                RCOcrType.FILE_PDF_TRANS -> LocalFileLoader.CategoryFormat.PDF
                RCOcrType.FILE_WORD_TRANS, RCOcrType.Word2Pdf -> LocalFileLoader.CategoryFormat.WORD
                RCOcrType.FILE_PPT_TRANS, RCOcrType.Ppt2Pdf -> LocalFileLoader.CategoryFormat.PPT
                RCOcrType.FILE_EXCEL_TRANS, RCOcrType.Excel2Pdf -> LocalFileLoader.CategoryFormat.EXCEL
                RCOcrType.FILE_TXT_TRANS -> LocalFileLoader.CategoryFormat.TXT
                RCOcrType.ImportAudio2Translate, RCOcrType.ImportAudio2Text -> LocalFileLoader.CategoryFormat.AUDIO
                RCOcrType.DocumentsTranslate -> LocalFileLoader.CategoryFormat.DOCUMENT_TRANSLATE
                else -> LocalFileLoader.CategoryFormat.PDF
            }
            val sdFiles = LocalFileLoader.getSDCardFiles(format)
            val drawFiles = LocalFileLoader.getAppOutputFiles(format)
            val qqFiles = LocalFileLoader.getQQFiles(format)
            val wxFiles = LocalFileLoader.getWeChatFiles(format)
            val importFiles = LocalFileLoader.getImportFiles(format)

            run {
                // The copy is sorted, so the loader's list keeps its order; the merge below still
                // reads the outer, unsorted wxFiles and qqFiles, since these shadowing names end
                // with their run blocks.
                val wxFiles = ArrayList(wxFiles).apply { sortByDescending { it.time } }
                // postValue is used because it may be called off the main thread.
                _wxFiles.postValue(wxFiles)
            }
            run {
                val qqFiles = ArrayList(qqFiles).apply { sortByDescending { it.time } }
                _qqFiles.postValue(qqFiles)
            }
            run {
                val allFiles = ArrayList<LocalFileLoader.FileInfo>()
                allFiles.addAll(sdFiles)
                allFiles.addAll(importFiles)
                allFiles.addAll(drawFiles)
                allFiles.addAll(qqFiles)
                allFiles.addAll(wxFiles)

                //Remove duplicate data.
                val set: MutableSet<LocalFileLoader.FileInfo> = HashSet(allFiles)
                // The HashSet drops entries that FileInfo's equality treats as the same, but it
                // loses the source order, so the list is refilled from the set and sorted again.
                allFiles.clear()
                allFiles.addAll(set)
                // Lists of zero or one entry are already in order.
                if (allFiles.size > 1) allFiles.sortByDescending { it.time }

                _mergedFiles.postValue(allFiles)
            }
        }
    }

}
