package com.elretra.cameratranslator.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.lib.base.core.util.coroutine.withIoContext
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.viewmodel.BasePdfEditViewModel
import com.elretra.cameratranslator.utils.LocalFileLoader
import com.elretra.cameratranslator.utils.LocalFileLoader.FileInfo

class SearchPDFViewModel(
    localRepository: LocalRepository,
    ocrRepository: OcrRepository
) : BasePdfEditViewModel(localRepository, ocrRepository) {

    private val mutableResults = MutableLiveData<ArrayList<FileInfo>>()
    val results: LiveData<ArrayList<FileInfo>>
        get() = mutableResults

    /**
     * Full result of the last load; searches filter this list so they never re-query the file
     * sources.
     */
    private val allFiles = ArrayList<FileInfo>()

    fun getLocalFiles(rcOcrType: RCOcrType) {
        launch {
            executeTask {
                // Several types share a category; any type not listed here falls back to PDF.
                val categoryFormat = when (rcOcrType) {
                    RCOcrType.ICON_DOCUMENT_PDF -> LocalFileLoader.CategoryFormat.PDF
                    RCOcrType.ICON_DOCUMENT_WORD -> LocalFileLoader.CategoryFormat.WORD
                    RCOcrType.ICON_DOCUMENT_PPT -> LocalFileLoader.CategoryFormat.PPT
                    RCOcrType.ICON_DOCUMENT_EXCEL -> LocalFileLoader.CategoryFormat.EXCEL
                    RCOcrType.ICON_DOCUMENT_TXT -> LocalFileLoader.CategoryFormat.TXT
                    RCOcrType.ICON_DOCUMENT_TO_PDF_EXCEL -> LocalFileLoader.CategoryFormat.EXCEL
                    RCOcrType.ICON_DOCUMENT_TO_PDF_WORD -> LocalFileLoader.CategoryFormat.WORD
                    RCOcrType.ICON_DOCUMENT_TO_PDF_PPT -> LocalFileLoader.CategoryFormat.PPT

                    RCOcrType.ICON_DOCUMENT_AUDIOBOOK -> LocalFileLoader.CategoryFormat.AUDIO
                    RCOcrType.ICON_DOCUMENT_VOICE_TO_TEXT -> LocalFileLoader.CategoryFormat.AUDIO
                    RCOcrType.ICON_DOCUMENT_TRANSLATE -> LocalFileLoader.CategoryFormat.DOCUMENT_TRANSLATE

                    else -> LocalFileLoader.CategoryFormat.PDF

                }
                val sdCardQueryFiles = LocalFileLoader.getSDCardFiles(categoryFormat)
                val appOutputsFiles = LocalFileLoader.getAppOutputFiles(categoryFormat)
                val qqFiles = LocalFileLoader.getQQFiles(categoryFormat)
                val weChatFiles = LocalFileLoader.getWeChatFiles(categoryFormat)
                val importFiles = LocalFileLoader.getImportFiles(categoryFormat)

                withIoContext {
                    // Source order here does not survive: the hash set drops it and the sort below
                    // sets the final order.
                    val tempList = ArrayList<FileInfo>()
                    tempList.addAll(sdCardQueryFiles)
                    tempList.addAll(appOutputsFiles)
                    tempList.addAll(importFiles)
                    tempList.addAll(qqFiles)
                    tempList.addAll(weChatFiles)
                    // The same file may come from several sources; keep one entry per file
                    val filterList = tempList.toHashSet()
                    // Each load replaces the previous set instead of adding to it.
                    allFiles.clear()
                    allFiles.addAll(filterList)
                    // Zero or one file needs no sorting; otherwise newest modified comes first.
                    if (allFiles.size > 1) {
                        allFiles.sortWith(DescendingFileComparator())
                    }
                    mutableResults.postValue(allFiles)
                }
            }
        }
    }


    fun getMatchFiles(text: String) {
        launch {
            executeTask {
                val list = ArrayList<FileInfo>()

                // Case-sensitive match on the name; an empty text matches every file, and before
                // any load finishes nothing matches.
                list += allFiles.filter { it.name.contains(text) }
                mutableResults.postValue(list)
            }
        }
    }


}
