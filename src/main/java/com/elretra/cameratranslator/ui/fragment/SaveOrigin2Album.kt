/*
 * Collects the displayImage path of each OCR result in a record, saves all of them to the gallery
 * in one call, then shows the saved-to-album toast.
 */
package com.elretra.cameratranslator.ui.fragment

import app.service.error.ContextProvider
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.utils.save2Gallery
import com.elretra.frame.base.ToastType

/**
 * 保存原片到相册
 */
suspend fun saveOrigin2Album(
    model: OCRResultViewModel,
    record: RCOcrRecordBean?
) {
    model.request(true, ToastType.NONE) {
        // A null record leaves the block early, so neither the save nor the toast runs.
        if (record == null) return@request
        val images=ArrayList<String>()
        for (bean in record.ocrResult) {
            // Paths keep the order of ocrResult, one per entry.
            images.add(bean.displayImage)
        }
        save2Gallery(images.toTypedArray())
        // Shown after the save, even when ocrResult is empty and images holds no paths.
        ContextProvider.showToast(ContextProvider.getContext().getString(R.string.saved_to_album_msg))
    }
}
