/*
 * Looks for an HTML file directly inside an OCR record's unzipped result directory and posts its
 * absolute path to htmlPath for the preview page to load.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.LocalRepository
import com.elretra.cameratranslator.model.bean.RCFileType
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import kotlinx.coroutines.launch
import java.io.File

class Pdf2HtmlPreviewViewModel(mLocalRepository: LocalRepository) :
    RecordViewModel(mLocalRepository) {

    /**
     * Kept private so only this ViewModel writes the path; observers get the read-only htmlPath.
     */
    private val htmlPathData = MutableLiveData<String>()
    val htmlPath: LiveData<String> = htmlPathData

    /** The page is about to load the HTML found: the loading state ends. */
    fun resetState() = hideLoading()

    // Publishes the first HTML file found in the record's unzipped result directory.
    fun getHtmlPath(ocrRecordBean: RCOcrRecordBean) {
        viewModelScope.launch {
            request {
                val unZipDir = ocrRecordBean.firstResult?.unZipDir
                // With no first result or no unzip directory, nothing is posted and observers keep
                // any earlier path.
                if (unZipDir != null) {
                    val rootDir = File(unZipDir)
                    // listFiles gives null when the path is not a directory or cannot be read,
                    // which also posts nothing.
                    val files = rootDir.listFiles()
                    if (files != null) {
                        // Subdirectories are not searched, and listing order is not fixed, so with
                        // several HTML files the chosen one may vary.
                        for (file0 in files) {
                            if (file0.isFile && file0.absolutePath.endsWith(RCFileType.HTML.suffix)) {
                                htmlPathData.value = file0.absolutePath
                                return@request
                            }
                        }
                    }
                }
            }
        }
    }

}
