/*
 * Saves a record's single A4 image path to the gallery, then shows the saved-to-album toast, all
 * inside model.request.
 */
package com.elretra.cameratranslator.ui.fragment

import app.service.error.ContextProvider
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.utils.save2Gallery
import com.elretra.frame.base.ToastType

/**
 * 原票保存到相册
 *
 */
suspend fun saveOriginTicket(
    model: OCRResultViewModel,
    record: RCOcrRecordBean?
) {
    model.request(true, ToastType.NONE) {
        // A null record returns from the block before any save or toast.
        if (record == null) return@request
        save2Gallery(arrayOf(record.a4Image.imagePath))
        ContextProvider.showToast(ContextProvider.getContext().getString(R.string.saved_to_album_msg))
    }
}
