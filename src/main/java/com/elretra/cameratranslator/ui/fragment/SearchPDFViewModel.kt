/*
 * Builds the file list for a picker screen and filters it by name. getLocalFiles turns the task
 * type into a file category, gathers matches from five sources, merges them into the shared
 * allFiles cache sorted newest first, and posts the result. getMatchFiles searches only that
 * cache, so it finds nothing until a load has filled it. Both run inside executeTask, which raises
 * busyState for the whole task and lowers it even when the task throws.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.viewmodel.BasePdfEditViewModel
import com.elretra.cameratranslator.utils.LocalFileLoader
import com.elretra.cameratranslator.utils.LocalFileLoader.FileInfo
import com.elretra.cameratranslator.utils.getSDCardFiles
import com.elretra.cameratranslator.utils.getAppOutputFiles
import com.elretra.cameratranslator.utils.getQQFiles
import com.elretra.cameratranslator.utils.getWeChatFiles
import com.elretra.cameratranslator.utils.getImportFiles

class SearchPDFViewModel(
    localRepository: LocalRepository,
    ocrRepository: OcrRepository
) : BasePdfEditViewModel(localRepository, ocrRepository) {

    /**
     * Written only through postValue, which accepts calls from any thread, including the IO block
     * in getLocalFiles.
     */
    private val mutableResults = MutableLiveData<ArrayList<FileInfo>>()
    val results: LiveData<ArrayList<FileInfo>>
        get() = mutableResults

    /**
     * Cache of the last full load that getMatchFiles filters; every read or write holds its
     * monitor.
     */
    private val allFiles = ArrayList<FileInfo>()

    fun getLocalFiles(rcOcrType: RCOcrType) {
        launch {
            executeTask {
                // Conversion types use the category of their source format, so Word2Pdf lists WORD
                // files; any type not listed falls back to PDF.
                val categoryFormat = when (rcOcrType) {
                    RCOcrType.FILE_PDF_TRANS -> LocalFileLoader.CategoryFormat.PDF
                    RCOcrType.FILE_WORD_TRANS -> LocalFileLoader.CategoryFormat.WORD
                    RCOcrType.FILE_PPT_TRANS -> LocalFileLoader.CategoryFormat.PPT
                    RCOcrType.FILE_EXCEL_TRANS -> LocalFileLoader.CategoryFormat.EXCEL
                    RCOcrType.FILE_TXT_TRANS -> LocalFileLoader.CategoryFormat.TXT
                    RCOcrType.Excel2Pdf -> LocalFileLoader.CategoryFormat.EXCEL
                    RCOcrType.Word2Pdf -> LocalFileLoader.CategoryFormat.WORD
                    RCOcrType.Ppt2Pdf -> LocalFileLoader.CategoryFormat.PPT

                    RCOcrType.ImportAudio2Translate -> LocalFileLoader.CategoryFormat.AUDIO
                    RCOcrType.ImportAudio2Text -> LocalFileLoader.CategoryFormat.AUDIO
                    RCOcrType.DocumentsTranslate -> LocalFileLoader.CategoryFormat.DOCUMENT_TRANSLATE

                    else -> LocalFileLoader.CategoryFormat.PDF

                }
                val sdCardQueryFiles = LocalFileLoader.getSDCardFiles(categoryFormat)
                val appOutputsFiles = LocalFileLoader.getAppOutputFiles(categoryFormat)
                val qqFiles = LocalFileLoader.getQQFiles(categoryFormat)
                val weChatFiles = LocalFileLoader.getWeChatFiles(categoryFormat)
                val importFiles = LocalFileLoader.getImportFiles(categoryFormat)

                withContext(Dispatchers.IO) {
                    val tempList = ArrayList<FileInfo>()
                    // The sources are appended in a fixed order, but the hash set below drops that
                    // order, so the sort sets the final order.
                    tempList.addAll(sdCardQueryFiles)
                    tempList.addAll(appOutputsFiles)
                    tempList.addAll(importFiles)
                    tempList.addAll(qqFiles)
                    tempList.addAll(weChatFiles)
                    // The same file may come from several sources; keep one entry per file
                    val filterList = tempList.toHashSet()
                    synchronized(allFiles) {
                        allFiles.clear()
                        allFiles.addAll(filterList)
                        // A single entry needs no sorting. Modified times 300, 100 and 200 come
                        // out as 300, 200, 100.
                        if (allFiles.size > 1) {
                            allFiles.sortWith(DescendingFileComparator())
                        }
                    }
                    mutableResults.postValue(allFiles)
                }
            }
        }
    }


    /** Runs [block] with the busy state shown (the screen's loading mark). */
    private suspend fun executeTask(block: suspend () -> Unit) {
        busyState.postValue(true)
        try {
            block()
        } finally {
            busyState.postValue(false)
        }
    }

    fun getMatchFiles(text: String) {
        launch {
            executeTask {
                val list = ArrayList<FileInfo>()

                // contains is case-sensitive here, so "Report" does not match "report.pdf", and an
                // empty text matches every cached file. filter builds a new list under the lock,
                // so a later load does not change it.
                list += synchronized(allFiles) { allFiles.filter { it.name.contains(text) } }
                mutableResults.postValue(list)
            }
        }
    }


}
