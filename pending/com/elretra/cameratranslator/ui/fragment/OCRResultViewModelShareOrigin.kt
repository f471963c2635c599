/*
 * Hands a record's original images to a callback for sharing: one distinct display image path is
 * passed directly, while several are zipped into the cache directory on the IO dispatcher, and the
 * archive path is passed only if zipping succeeds.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.lifecycle.viewModelScope
import app.core.coroutine.ext.ext.ext.dispatch.withIO
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.frame.base.ToastType
import kotlinx.coroutines.launch

fun OCRResultViewModel.shareOrigin(
    record: RCOcrRecordBean?,
    block: (String) -> Unit
) {
    viewModelScope.launch {
        request(true, ToastType.NONE) {
            // A null record ends the request without calling block.
            val recordBean = record ?: return@request
            val imagePaths = recordBean.run {
                // Three OCR results over two images give two paths here, so the zip branch runs.
                ocrResult.map { it.displayImage }.distinct()
            }
            if (imagePaths.size == 1) {
                block(imagePaths.first()!!)
            } else {
                // Several images are packed into one zip archive before sharing
                val zipSavePath = FileUtils.instance.getCacheDirectory() + '/' + record.recordName + "_原图.zip"
                var success = false
                withIO {
                    // If zipping fails, success stays false and block is never called.
                    success = imagePaths.createImageZip(zipSavePath)
                }
                if (success) {
                    block(zipSavePath)
                }
            }
        }
    }
}
