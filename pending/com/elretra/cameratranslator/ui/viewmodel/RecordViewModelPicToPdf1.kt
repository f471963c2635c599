/*
 * Builds a PDF from a record's OCR images and hands the resulting file path to the caller's block.
 * Loading is shown first, the file checks and conversion run on the IO dispatcher, and the UI
 * calls switch back to the main dispatcher.
 */
package com.elretra.cameratranslator.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun RecordViewModel.picToPDF(record: RCOcrRecordBean, block: (String) -> Unit) {
    viewModelScope.launch {
        showLoading()
        withContext(Dispatchers.IO) {
            // keep only the results whose display image is still on disk
            val list = ArrayList<RCOcrResultBean>()
            for (bean in record.ocrResult) {
                if (FileUtils.fileExists(File(bean.displayImage))) {
                    list.add(bean)
                }
            }
            // The filtered list only decides whether conversion happens at all; image2Pdf is given
            // the whole record.
            if (list.isEmpty()) {
                withContext(Dispatchers.Main) {
                    handleEmptyImages()
                }
            } else {
                image2Pdf(record) {
                    // The callback starts a new coroutine in viewModelScope, so the main-thread
                    // work stays tied to the view model's lifetime.
                    viewModelScope.launch {
                        val path = it.pdfConfig.pdfPath
                        withContext(Dispatchers.Main) {
                            hideLoading()
                            // A null or empty pdfPath is treated as failure, so block only ever
                            // receives a non-empty path.
                            if (TextUtils.isEmpty(path)) {
                                showMessageRes(R.string.image_not_found)
                            } else {
                                block.invoke(path)
                            }
                        }
                    }
                }
            }
        }
    }
}
